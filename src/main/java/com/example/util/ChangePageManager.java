/*
 * Auto-advances a ViewFlow on a timer. init stores the page count, view and interval. changePage
 * posts MyRunnable after that interval, and the runnable sends message 0 while isStart is true.
 * The handler then selects the next page and calls changePage2 to schedule the next tick, so the
 * cycle repeats until stop or removeCallBack. isStart and myRunnable are static and shared by
 * every instance. The Handler binds to the looper of the thread that builds the instance.
 */
package com.example.util;

import android.os.Handler;
import android.os.Message;

import com.example.view.ViewFlow;

/**
 * 
 * @Description:图片轮播工具类
 */
public class ChangePageManager {
	public static ChangePageManager pageManager;
	ViewFlow pager;
	 private String name;
	/**
	 * 子页面总数 
	 */
	private int totalPage; 
	/**
	 * 自动滚动间隔时间
	 */
	private int duration;
	
	public static MyRunnable myRunnable; 
	public static ChangePageManager getInstance(){
		if (pageManager==null) {
			pageManager = new ChangePageManager();
		}
		return pageManager;
	}
	
	/**
	 * Call this before changePage. pager is used without a null check whenever a tick arrives with
	 * totalPage above zero.
	 */
	public void init(int totalPage,ViewFlow pager, int duration){
		this.pager=pager;
		this.totalPage=totalPage;
		this.duration=duration;
		myRunnable = new MyRunnable(); 
	}
	/**
	 * 改变当前页面
	 * @Title changePage 
	 * @Return void
	 */
	public void changePage() {
		 // isStart stops a second runnable from being posted while one is already pending.
		 if(!isStart){
			 myRunnable = new MyRunnable(); 
			 isStart = true;
			 handler.postDelayed(myRunnable, duration);
		 }
	}
	/**
	 * 改变当前页面
	 */
	public void changePage2() {
		//先设置界面为停止滚动状态
		stop();
		// stop() clears any pending callback first, so only one tick is ever queued. After
		// removeCallBack has nulled myRunnable, nothing is posted and the loop ends.
		isStart = true;
		if (myRunnable != null)
			handler.postDelayed(myRunnable, duration);
	}
	
	/**
	 * 界面停止滚动
	* @Title: stop
	* @Return void
	 */
	public void stop() {
		 isStart = false;
		 handler.removeCallbacks(myRunnable);
	}
	
	/**
	 * 移除轮播回调
	* @Title: removeCallBack
	* @Return void
	 */
	public void removeCallBack(){
		if (myRunnable!=null) {
			handler.removeCallbacks(myRunnable); 
			myRunnable=null;
		}
	}
	
	public ChangePageManager(){
		
	}
	public int myPage = 0;
	public static boolean isStart = false;
	
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				// The modulo wraps the index: with totalPage 3, myPage 0,1,2,3 selects pages
				// 0,1,2,0.
				if (totalPage > 0) {
					System.out.println("轮播第"+myPage
							% totalPage+"张");
					pager.setSelection(myPage % totalPage);
					myPage++;
					isStart = false;
				}
				//安排下一次轮播
				changePage2();
				break;
			case 1:
				break;
			}
		}
	};
	
	public int getMyPage() {
		return myPage;
	}

	public void setMyPage(int myPage) {
		this.myPage = myPage;
	}

	public boolean isStart() {
		return isStart;
	}

	public void setStart(boolean isStart) {
		ChangePageManager.isStart = isStart;
	}

	public class MyRunnable implements Runnable { 
	    @Override 
	    public void run() {
	        // Once stop() has cleared isStart, the runnable sends message 1, which the handler
	        // ignores, so no further tick is scheduled.
	        if(isStart){
	        	Message.obtain(handler, 0, name).sendToTarget();
	        }else{
	        	Message.obtain(handler, 1, name).sendToTarget();
	        }
	    }
	}
}
