/*
 * Abstract base for the app's screens: onCreate hides the title bar, records the screen size in
 * static fields, registers the activity with TApplication and prepares an HTTP client and a shared
 * callback. Responses sent through post() come back on the activity's Handler as TAG_SUCCESS or
 * TAG_FAILURE messages. They reach the subclass's handleMsg on the thread that created the
 * activity. Subclasses must call super.onCreate before setContentView, and must let these onPause
 * and onResume overrides run so JPush is told about both events.
 */
package com.example.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Window;

import cn.jpush.android.api.JPushInterface;

import com.example.homejob.TApplication;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

public abstract class BaseActivity extends Activity {
	protected static final String CLICK = "onClick";
	public static final int TAG_SUCCESS = 1;
	public static final int TAG_FAILURE = 2;
	public static int SCREEN_W;
	public static int SCREEN_Y;
	public static boolean isForeground = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must run before any setContentView in a subclass, because a window feature cannot
		// be requested once content is set.
		setFullScreen();
		SCREEN_W = getResources().getDisplayMetrics().widthPixels;
		SCREEN_Y = getResources().getDisplayMetrics().heightPixels;
		
		TApplication.openActivity(this);
		
		if(callBack == null){
			callBack = new BaseCallBack();
		}
		
		if(finalHttp == null)
			finalHttp = new FinalHttp();
		
	}

	public void setFullScreen() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	BaseCallBack callBack = null;

	FinalHttp finalHttp;
	Handler handler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			handleMsg(msg);
		}
	};

	public abstract void initView();

	public abstract void findView();

	public abstract void handleMsg(Message msg);

	class BaseCallBack extends AjaxCallBack<String> {

		@Override
		public void onSuccess(String t) {
			Log.d("vivi", "onsuccess==" + t);
			Message msg = handler.obtainMessage();
			msg.what = TAG_SUCCESS;
			msg.obj = t;
			handler.sendMessage(msg);
		}

		@Override
		public void onFailure(Throwable t, int errorNo, String strMsg) {
			Log.d("vivi", "onFailure==" + strMsg);
			Message msg = handler.obtainMessage();
			msg.what = TAG_FAILURE;
			msg.obj = strMsg;
			handler.sendMessage(msg);

		}
	}

	/**
	 * This works only after onCreate has set finalHttp and callBack, and the reply arrives later
	 * through handleMsg.
	 */
	public void post(String url, AjaxParams params) {
		finalHttp.post(url, params, callBack);
	}
	
	@Override
	protected void onPause() {
		JPushInterface.onPause(this);
		super.onPause();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		JPushInterface.onResume(this);
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
}
