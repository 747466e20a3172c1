/*
 * Draws one circle for each item in the attached ViewFlow's adapter, filling the circle at the
 * current position and outlining the rest. ViewFlow hands itself over through setViewFlow and
 * reports every switch through onSwitched, which records the position and asks for a redraw.
 * onDraw reads the adapter count again on every pass.
 */
package com.example.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.example.util.FlowIndicator;

/**
 * 轮播指示器：每项一个圆圈，当前项为实心
 */
public class CircleFlowIndicator extends View implements FlowIndicator {

	private ViewFlow viewFlow;
	/**
	 * current starts at 0, so until the first switch the first circle is filled.
	 */
	private int current;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public CircleFlowIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.WHITE);
		paint.setStrokeWidth(2);
	}

	@Override
	public void setViewFlow(ViewFlow view) {
		viewFlow = view;
		invalidate();
	}

	@Override
	public void onScrolled(int h, int v, int oldh, int oldv) {
		invalidate();
	}

	@Override
	public void onSwitched(View view, int position) {
		current = position;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// With no flow or no adapter the count is 0, and nothing is drawn.
		int count = viewFlow == null || viewFlow.getAdapter() == null ? 0 : viewFlow.getAdapter().getCount();
		float radius = getHeight() / 4f;
		// Each circle is 2r wide with a gap of r between circles, so n circles span (3n-1)r, and
		// halving the leftover width centres the row. For example, height 20 gives r = 5, and with
		// width 100 and 3 circles the row spans 40, so left = 30.
		float left = (getWidth() - (count * 3 - 1) * radius) / 2;
		for (int i = 0; i < count; i++) {
			paint.setStyle(i == current ? Paint.Style.FILL : Paint.Style.STROKE);
			// Circle i is centred at left + r + 3ri, halfway down the view.
			canvas.drawCircle(left + radius + i * 3 * radius, getHeight() / 2f, radius, paint);
		}
	}
}
