package com.example.mInterface;

import com.example.view.WheelView;

public interface OnWheelChangedListener {
	/**
	 * public interface OnWheelChangedListener
	 * 滚轮改变时,调用此方法
	 * void onChanged(WheelView wheel, int oldValue, int newValue)
	 * 参数：滚轮WheelView;滚动前的值;滚动后的值
	 * 
	 */

	void onChanged(WheelView wheel, int oldValue, int newValue);
}
