/*
 * Runs the plug-in from start to end and prints what happens instead of asserting. It sets
 * UnityPlayer.currentActivity before any plug-in call, schedules two local notifications, then
 * fires each scheduled alarm by sending its PendingIntent and prints the notification it posts. It
 * then drives mogostat through the same steps a game would: banner, interstitial before and after
 * set-up, a move to the background, resume, cancel and removal.
 */
package com.zensalix.LeaveHeroPlus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.box.stat.mogostat;
import com.unity3d.player.UnityPlayer;
import com.zensalix.localnotifyplugin.localNotification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

/**
 * The start of the plug-in: does what the game's scripts do, on an activity built as Unity's
 * would be. Run it with: mvn test -Dtest=UnityHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
	@Test
	public void run() throws Exception {
		// Sends every Log line to stdout, so the AdsMogo log lines appear between the printed
		// lines.
		ShadowLog.stream = System.out;
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		UnityPlayer.currentActivity = activity;

		// local notifications
		new localNotification().sendNotification("The hero is back from the quest", 60, 1);
		// A different key from the first, so both notifications stay. The tests show that a
		// repeated key replaces the earlier one.
		new localNotification().sendNotification("Your party has levelled up", 3600, 2);
		AlarmManager am = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
		NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(am).getScheduledAlarms()) {
			Intent intent = shadowOf(alarm.operation).getSavedIntent();
			// The delay is in whole seconds and truncated: a 60 s alarm prints 60, or 59 once a
			// millisecond has passed.
			System.out.println("scheduled: type=" + alarm.type + " in " + (alarm.triggerAtTime - System.currentTimeMillis()) / 1000
					+ "s key=" + intent.getIntExtra("PRIMARY_KEY", 0) + " message=" + intent.getStringExtra("MESSAGE"));
			// the alarm's time has come: Android sends its PendingIntent
			alarm.operation.send();
			// The receiver runs on the main looper, so it must be idled before the notification
			// can be looked up.
			shadowOf(Looper.getMainLooper()).idle();
			// Notifications are posted under PRIMARY_KEY as their id. A missing key gives 0.
			int id = intent.getIntExtra("PRIMARY_KEY", 0);
			Notification n = shadowOf(nm).getNotification(id);
			System.out.println("posted: id=" + id + " title=" + n.extras.getString(Notification.EXTRA_TITLE)
					+ " text=" + n.extras.getString(Notification.EXTRA_TEXT)
					+ " tap opens=" + shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
		}

		// ads
		mogostat.showBanner(activity);
		System.out.println("before set-up: showInsterstitial");
		// Nothing is held yet, so this shows nothing. After InitInterstitial the same call shows
		// once the looper idles.
		mogostat.showInsterstitial();
		shadowOf(Looper.getMainLooper()).idle();
		mogostat.InitInterstitial(activity);
		mogostat.showInsterstitial();
		shadowOf(Looper.getMainLooper()).idle();
		// the game goes to the background, then comes back
		ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
		process.processName = activity.getPackageName();
		// Cached importance makes isRunningBackground set the flag, which the resume calls need
		// before they act.
		process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
		shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
		mogostat.isRunningBackground(activity);
		mogostat.resumeBanner(activity);
		mogostat.resumeShowInsterstitial(activity);
		mogostat.cancelShow();
		ViewGroup content = activity.findViewById(android.R.id.content);
		for (int i = 0; i < content.getChildCount(); i++) {
			System.out.println("content holds: " + content.getChildAt(i).getClass().getName());
		}
		// A banner was made above, so removal also logs clearThread as well as dropping the
		// default interstitial.
		mogostat.removeInterstitial();
	}
}
