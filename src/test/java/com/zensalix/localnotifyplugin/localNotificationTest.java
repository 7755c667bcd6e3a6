/*
 * Checks both halves of a local notification. First, sendNotification sets an RTC_WAKEUP broadcast
 * alarm aimed at NotificationReceiver, carrying MESSAGE and PRIMARY_KEY extras. Second, delivering
 * that broadcast posts a notification whose id is the key. schedule() reads back the intent saved
 * in the next alarm's PendingIntent. fire() broadcasts that intent and idles the main looper so
 * the receiver has run before the notification is looked up.
 */
package com.zensalix.localnotifyplugin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import com.zensalix.LeaveHeroPlus.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class localNotificationTest {
	private Context context;
	private AlarmManager am;
	private NotificationManager nm;

	@Before
	public void setUp() {
		// The plug-in's context comes from this activity, so it must be set before any
		// sendNotification call.
		UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
		context = UnityPlayer.currentActivity.getApplicationContext();
		am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	private Intent schedule(String message, int seconds, int key) {
		new localNotification().sendNotification(message, seconds, key);
		return shadowOf(shadowOf(am).getNextScheduledAlarm().operation).getSavedIntent();
	}

	private Notification fire(Intent intent) {
		context.sendBroadcast(intent);
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(nm).getNotification(intent.getIntExtra("PRIMARY_KEY", 0));
	}

	@Test
	public void sendNotificationSetsWakeUpAlarmToTheReceiver() {
		long before = System.currentTimeMillis();
		new localNotification().sendNotification("back", 3600, 7);
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(am).getNextScheduledAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
		// The trigger must be the call time plus 3600 × 1000 ms. It is bounded by the clock read
		// before and after the call.
		assertTrue(alarm.triggerAtTime >= before + 3600_000L && alarm.triggerAtTime <= System.currentTimeMillis() + 3600_000L);
		assertTrue(shadowOf(alarm.operation).isBroadcastIntent());
		Intent intent = shadowOf(alarm.operation).getSavedIntent();
		assertEquals(NotificationReceiver.class.getName(), intent.getComponent().getClassName());
		assertEquals("back", intent.getStringExtra("MESSAGE"));
		assertEquals(7, intent.getIntExtra("PRIMARY_KEY", -1));
	}

	@Test
	public void alarmBroadcastPostsNotificationUnderItsKey() {
		Notification n = fire(schedule("back", 60, 7));
		assertEquals(1, shadowOf(nm).size());
		// The title is fixed and does not come from the intent. Only the text carries MESSAGE.
		assertEquals("放置勇者プラス", n.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("back", n.extras.getString(Notification.EXTRA_TEXT));
		assertEquals(R.drawable.app_icon, n.getSmallIcon().getResId());
		assertNotNull(n.getLargeIcon());
		// FLAG_AUTO_CANCEL removes the notification when it is tapped.
		assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);
		// a tap opens the game
		assertTrue(shadowOf(n.contentIntent).isActivityIntent());
		assertEquals(UnityPlayerActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

		// same key: the second replaces the first
		n = fire(schedule("again", 60, 7));
		// Still one notification: key 7 was posted again, so the new one replaced the old under
		// the same id.
		assertEquals(1, shadowOf(nm).size());
		assertEquals("again", n.extras.getString(Notification.EXTRA_TEXT));

		// no PRIMARY_KEY: id 0
		Intent noKey = new Intent(context, NotificationReceiver.class).putExtra("MESSAGE", "nokey");
		assertEquals("nokey", fire(noKey).extras.getString(Notification.EXTRA_TEXT));
		assertEquals(2, shadowOf(nm).size());
		// and leaves the tap of the one under key 7 working
		assertFalse(shadowOf(n.contentIntent).isCanceled());
	}
}
