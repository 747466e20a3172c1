package com.example.mInterface;

import com.example.view.WheelView;

/**

 * 滚轮滚动停止或者开始时候,调用此方法
 * void onScrollingStarted(WheelView wheel); //滚动开始
 * void onScrollingFinished(WheelView wheel);//滚动结束
 * 参数:对应的操作滚轮	
 */
public interface OnWheelScrollListener {
	
	void onScrollingStarted(WheelView wheel);

	void onScrollingFinished(WheelView wheel);
}
