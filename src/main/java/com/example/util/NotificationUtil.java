/*
 * Posts a new-order alert with sound and vibration that opens MainActivity when tapped. It always
 * uses id 1, so each call replaces the alert that is already showing.
 */
package com.example.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.example.Activity.MainActivity;
import com.gartalix.zjbs.emp.R;

public class NotificationUtil {

	public static void Notify(Context context) {
		NotificationManager notificationm = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// The legacy fields set sound, vibration and auto-cancel. recoverBuilder then carries
		// these into a builder, which adds the title, text and tap intent.
		Notification notification = new Notification();

		notification.tickerText = "来了一条订单通知";
		notification.icon = R.drawable.ic_launcher11;
		notification.defaults = Notification.DEFAULT_SOUND;
		notification.defaults |= Notification.DEFAULT_VIBRATE;

		notification.flags = Notification.FLAG_AUTO_CANCEL;
		notification.audioStreamType = Notification.STREAM_DEFAULT;

		Intent intent = new Intent(context, MainActivity.class);

		// FLAG_ONE_SHOT lets this PendingIntent be sent only once.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
				intent, PendingIntent.FLAG_ONE_SHOT);
		notification = Notification.Builder.recoverBuilder(context, notification).setContentTitle("订单提示")
				.setContentText("你来了一条新的订单，请查看").setContentIntent(pendingIntent).build();

		notificationm.notify(1, notification);
	}
}
