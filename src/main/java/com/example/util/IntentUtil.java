/*
 * Shows a confirm dialog and, when the user confirms, dials the fixed service number directly. The
 * one-argument form uses the default title.
 */
package com.example.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

public class IntentUtil {

	/**
	 * 联系客服电话
	 */
	public static void callServicePhone(Activity activity) {
		callServicePhone("拨打客服电话", activity);
	}

	/**
	 * 联系客服电话
	 */
	public static void callServicePhone(String msgStr, final Activity activity) {
		String showText = "拨打客服电话";
		if (!TextUtils.isEmpty(msgStr)) {
			showText = msgStr;
		}

		AlertDialog.Builder ab = new AlertDialog.Builder(activity);
		ab.setTitle(showText)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						try {
							String num = "0000-00000000";
							// The CALL action dials without a further user step and needs the call
							// permission. If startActivity throws, for example on a missing
							// permission, a toast explains this instead.
							Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + num));
							activity.startActivity(intent);
						} catch (Exception e) {
							e.printStackTrace();
							Toast.makeText(activity, "无法拨打客服电话，请确认您是否给予应用拨打电话权限.", Toast.LENGTH_LONG).show();
						}
					}
				}).setNeutralButton("取消", null).show();
	}
}
