/*
 * Schedules a one-shot alarm that delivers a message and key to NotificationReceiver after a
 * delay, using the application context of Unity's current activity.
 */
package com.zensalix.localnotifyplugin;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import java.util.Calendar;

public class localNotification {

	/**
	 * seconds is a delay from now, not an absolute time. For example, 3600 fires one
	 * hour later.
	 */
	public void sendNotification(String message,int seconds,int primary_key) {
		Log.i("Unity", "SendNotificationStart");
		//カレントコンテキストを取得(UnityのActivityを取得)
		Activity activity = UnityPlayer.currentActivity;
		Context context = activity.getApplicationContext();

		//インテント設定
		Intent intent = new Intent(context, NotificationReceiver.class);
		intent.putExtra("MESSAGE", message);
		intent.putExtra("PRIMARY_KEY", primary_key);
		//タイマー設定
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(System.currentTimeMillis());
		// A seconds value of zero or less gives a trigger time that is not in the future.
		cal.add(Calendar.SECOND, seconds);

		//タイマーセット
		PendingIntent sender = PendingIntent.getBroadcast(context, primary_key, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		// The PendingIntent uses primary_key as its request code with FLAG_UPDATE_CURRENT, so
		// scheduling again with the same key updates its extras, and set replaces the earlier
		// alarm instead of adding a second one.
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		am.set(AlarmManager.RTC_WAKEUP,
				cal.getTimeInMillis(), sender);
	}

}
