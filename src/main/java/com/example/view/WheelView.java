/*
 * A NumberPicker that forwards value changes to an OnWheelChangedListener and passes itself as the
 * wheel.
 */
package com.example.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.example.mInterface.OnWheelChangedListener;

/**
 * 数字滚轮：值改变时通知 OnWheelChangedListener
 */
public class WheelView extends NumberPicker {

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void addChangingListener(final OnWheelChangedListener listener) {
		// NumberPicker keeps only one value-change listener, so each call replaces the previous
		// listener instead of adding another.
		setOnValueChangedListener(new OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				listener.onChanged(WheelView.this, oldVal, newVal);
			}
		});
	}
}
