/*
 * A flipper that shows one adapter item at a time and, once an indicator is attached, reports
 * every change of displayed child to it.
 */
package com.example.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterViewFlipper;

import com.example.util.FlowIndicator;

/**
 * 图片轮播控件：一次显示适配器中的一项，并告诉指示器当前是哪一项
 */
public class ViewFlow extends AdapterViewFlipper {

	private FlowIndicator indicator;

	public ViewFlow(Context context) {
		super(context);
	}

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setFlowIndicator(FlowIndicator flowIndicator) {
		indicator = flowIndicator;
		// The link back lets the indicator read this flow's adapter count when it draws.
		indicator.setViewFlow(this);
	}

	public void setTimeSpan(long timeSpan) {
		// The interval is in milliseconds and is passed on to the flipper's own flip interval.
		setFlipInterval((int) timeSpan);
	}

	@Override
	public void setDisplayedChild(int whichChild) {
		// Automatic flips and explicit calls both pass through setDisplayedChild, so the indicator
		// follows either kind of change.
		super.setDisplayedChild(whichChild);
		if (indicator != null) {
			// This runs after super, so getDisplayedChild already returns the new, wrapped index.
			indicator.onSwitched(getCurrentView(), getDisplayedChild());
		}
	}

	public interface ViewSwitchListener {
		void onSwitched(View view, int position);
	}
}
