/*
 * Stand-in for the JPush push service's JPushInterface (a push service is not rebuilt here): the
 * calls are accepted and do nothing.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

	public static void setDebugMode(boolean debug) {
	}

	public static void init(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void onResume(Context context) {
	}
}
