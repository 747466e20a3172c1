/*
 * Builds a date-and-time picker from five wheels found in a given view, keeps the day wheel's
 * maximum in step with the chosen year and month, and formats the selection as text.
 * initDateTimePicker must run before getTime or invalidate, because it looks up the wheels those
 * methods use.
 */
package com.example.view;

import android.view.View;

import com.example.mInterface.OnWheelChangedListener;
import com.gartalix.zjbs.emp.R;

import java.util.Calendar;

/**
 * 年、月、日、时、分五个滚轮组成的时间选择
 */
public class WheelMian {

	private final View view;
	private WheelView wv_year, wv_month, wv_day, wv_hours, wv_mins;
	public int screenheight;

	public WheelMian(View view, int type) {
		this.view = view;
	}

	/**
	 * @param month 从 0 开始，同 Calendar.MONTH
	 */
	public void initDateTimePicker(int year, int month, int day, int hour, int min) {
		wv_year = (WheelView) view.findViewById(R.id.year);
		wv_month = (WheelView) view.findViewById(R.id.month);
		wv_day = (WheelView) view.findViewById(R.id.day);
		wv_hours = (WheelView) view.findViewById(R.id.hour);
		wv_mins = (WheelView) view.findViewById(R.id.min);
		// The year range covers ten years on either side of the starting year.
		setRange(wv_year, year - 10, year + 10, year);
		// The wheel shows months 1 to 12 while the argument is 0-based, hence the +1 here and the
		// -1 in updateDays.
		setRange(wv_month, 1, 12, month + 1);
		setRange(wv_day, 1, 31, day);
		setRange(wv_hours, 0, 23, hour);
		setRange(wv_mins, 0, 59, min);
		OnWheelChangedListener listener = new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				updateDays();
			}
		};
		wv_year.addChangingListener(listener);
		wv_month.addChangingListener(listener);
		// Runs once now so the day maximum already fits the starting month. For example, a
		// February start in a non-leap year lowers it from 31 to 28.
		updateDays();
	}

	/**
	 * Min and max are set before the value, so the value is clamped against the new range.
	 */
	private void setRange(WheelView wheel, int min, int max, int value) {
		wheel.setMinValue(min);
		wheel.setMaxValue(max);
		wheel.setValue(value);
	}

	private void updateDays() {
		Calendar c = Calendar.getInstance();
		// clear() drops the current time fields, so only the year, the month and day 1 remain set.
		c.clear();
		c.set(wv_year.getValue(), wv_month.getValue() - 1, 1);
		// NumberPicker clamps a current day that exceeds the new maximum. For example, day 31
		// becomes 30 when the month wheel moves from March to April.
		wv_day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
	}

	/**
	 * @return "yyyy-MM-dd HH:mm"
	 */
	public String getTime() {
		// Fields are zero-padded, so an hour of 5 and a minute of 7 print as 05:07.
		return String.format("%04d-%02d-%02d %02d:%02d", wv_year.getValue(), wv_month.getValue(),
				wv_day.getValue(), wv_hours.getValue(), wv_mins.getValue());
	}

	public void invalidate() {
		wv_year.invalidate();
		wv_month.invalidate();
		wv_day.invalidate();
		wv_hours.invalidate();
		wv_mins.invalidate();
	}
}
