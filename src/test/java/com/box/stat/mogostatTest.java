/*
 * Tests mogostat's static banner, interstitial and background helpers under Robolectric, observing
 * the AdsMogo classes through the lines they log under the tag AdsMogo. Because mogostat keeps its
 * state in static fields and the interstitial manager is one shared instance, setUp resets both
 * before each test, then clears the log so each check sees only that test's lines. Foreground
 * checks are driven by the process list set on the ActivityManager shadow. Interstitial shows are
 * posted, so they appear only after the main looper is idled.
 */
package com.box.stat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;

import com.adsmogo.adview.AdsMogoLayout;
import com.adsmogo.interstitial.AdsMogoInterstitialManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class mogostatTest {
	private Activity activity;

	@Before
	public void setUp() throws Exception {
		// setup() runs the activity through create, start and resume, so android.R.id.content
		// exists for the banner to be added to.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		Field adview = mogostat.class.getDeclaredField("adview");
		adview.setAccessible(true);
		// A banner from an earlier test would otherwise survive in this static field. The null
		// receiver works only because adview is static.
		adview.set(null, null);
		mogostat.isRunningBackground = false;
		// This logs removeDefaultInterstitialInstance, which is why ShadowLog.clear comes after
		// it.
		AdsMogoInterstitialManager.shareInstance().removeDefaultInterstitialInstance();
		ShadowLog.clear();
	}

	/**
	 * Each message ends in a newline, so a check for "clear\n" matches the line "clear" but not
	 * "clearThread".
	 */
	private String adsMogoLog() {
		StringBuilder sb = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdsMogo")) {
			sb.append(item.msg).append('\n');
		}
		return sb.toString();
	}

	private ViewGroup content() {
		return activity.findViewById(android.R.id.content);
	}

	/**
	 * No arguments gives an empty process list, the case where no process matches at all.
	 */
	private void setProcesses(ActivityManager.RunningAppProcessInfo... processes) {
		shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Arrays.asList(processes));
	}

	private ActivityManager.RunningAppProcessInfo process(String name, int importance) {
		ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
		info.processName = name;
		info.importance = importance;
		return info;
	}

	@Test
	public void showBannerAddsLayoutForMogoIdToContent() {
		mogostat.showBanner(activity);
		assertEquals(1, content().getChildCount());
		assertTrue(content().getChildAt(0) instanceof AdsMogoLayout);
		// The banner logs "banner " plus the key it was built with, so this proves which app key
		// mogostat passes.
		assertTrue(adsMogoLog().contains("banner YOUR_ADSMOGO_APP_ID"));
	}

	@Test
	public void initInterstitialMakesDefaultWithListener() {
		// Set first because a show asks the listener for its view, and the logged view must be
		// this button.
		mogostat.showBt = new Button(activity);
		mogostat.InitInterstitial(activity);
		assertTrue(AdsMogoInterstitialManager.shareInstance().containDefaultInterstitia());
		assertTrue(adsMogoLog().contains("initDefaultInterstitial YOUR_ADSMOGO_APP_ID for " + activity));
		// Showing the stored interstitial directly proves the listener that InitInterstitial
		// registered returns mogostat.showBt.
		AdsMogoInterstitialManager.shareInstance().defaultInterstitial().interstitialShow(true);
		assertTrue(adsMogoLog().contains("interstitialShow view=" + mogostat.showBt));
	}

	@Test
	public void showInterstitialPostsToMainThreadOnlyWhenHeld() {
		// With no default interstitial held, nothing is shown even after the looper runs.
		mogostat.showInsterstitial();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(adsMogoLog().contains("interstitialShow"));

		mogostat.InitInterstitial(activity);
		mogostat.showInsterstitial();
		// The show is posted to the main thread rather than run at once, so it is logged only
		// after idle().
		assertFalse(adsMogoLog().contains("interstitialShow"));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(adsMogoLog().contains("interstitialShow"));
	}

	@Test
	public void cancelShowCancelsOnlyWhenHeld() {
		mogostat.cancelShow();
		assertFalse(adsMogoLog().contains("interstitialCancel"));
		mogostat.InitInterstitial(activity);
		mogostat.cancelShow();
		assertTrue(adsMogoLog().contains("interstitialCancel"));
	}

	@Test
	public void listenerClosesHeldInterstitial() {
		// Before InitInterstitial the close-button callback returns false and closes nothing.
		assertFalse(mogostat.adsMogoInterstitialListener.onInterstitialClickCloseButton());
		assertFalse(adsMogoLog().contains("closeAdsMogoInterstitial"));
		mogostat.InitInterstitial(activity);
		mogostat.adsMogoInterstitialListener.onInterstitialClickCloseButton();
		assertTrue(adsMogoLog().contains("closeAdsMogoInterstitial"));
	}

	@Test
	public void removeInterstitialStopsBannerThreadOnlyIfBannerMade() {
		mogostat.InitInterstitial(activity);
		mogostat.removeInterstitial();
		assertFalse(AdsMogoInterstitialManager.shareInstance().containDefaultInterstitia());
		assertFalse(adsMogoLog().contains("clearThread"));
		// AdsMogoLayout.clear always runs, but clearThread only runs once a banner exists, as the
		// second half shows.
		assertTrue(adsMogoLog().contains("clear\n"));

		mogostat.showBanner(activity);
		mogostat.removeInterstitial();
		assertTrue(adsMogoLog().contains("clearThread"));
	}

	@Test
	public void foregroundOnlyForThisPackageAtForegroundImportance() {
		String pkg = activity.getPackageName();
		int foreground = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
		setProcesses(process(pkg, foreground));
		assertTrue(mogostat.isAppOnForeground(activity));
		// Foreground importance for this package leaves the static flag false.
		mogostat.isRunningBackground(activity);
		assertFalse(mogostat.isRunningBackground);

		// Three cases that all count as not in the foreground: another process name, no processes
		// at all, and this package at cached importance.
		setProcesses(process("other.app", foreground));
		assertFalse(mogostat.isAppOnForeground(activity));
		setProcesses();
		assertFalse(mogostat.isAppOnForeground(activity));
		setProcesses(process(pkg, ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED));
		assertFalse(mogostat.isAppOnForeground(activity));
		mogostat.isRunningBackground(activity);
		assertTrue(mogostat.isRunningBackground);

		setProcesses(process(pkg, foreground));
		// The flag stays true after a return to the foreground; this call does not reset it.
		mogostat.isRunningBackground(activity);
		assertTrue(mogostat.isRunningBackground);
	}

	@Test
	public void resumeActsOnlyAfterBackground() {
		mogostat.InitInterstitial(activity);
		// isRunningBackground is false here (reset in setUp), so both resume calls do nothing.
		mogostat.resumeBanner(activity);
		mogostat.resumeShowInsterstitial(activity);
		assertEquals(0, content().getChildCount());
		assertFalse(adsMogoLog().contains("interstitialShow"));

		setProcesses(process(activity.getPackageName(), ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED));
		mogostat.isRunningBackground(activity);
		mogostat.resumeBanner(activity);
		mogostat.resumeShowInsterstitial(activity);
		assertEquals(1, content().getChildCount());
		// No idle() is needed here, unlike showInsterstitial, so the resumed show is expected to
		// be logged at once.
		assertTrue(adsMogoLog().contains("interstitialShow"));
	}
}
