/*
 * Static helpers that place a banner ad layout on an activity and drive the ad manager's default
 * interstitial. Banner creation and interstitial display are posted to the main thread through
 * InitBannerRunnable and ShowInterstitialRunnable, so callers may be on other threads.
 * InitInterstitial registers the interstitial before it is shown, and removeInterstitial tears
 * down both ads. isRunningBackground(Context) records in a shared static flag that the app left
 * the foreground, and the resume methods re-show ads only while that flag is set.
 */
package com.box.stat;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.adsmogo.adapters.AdsMogoCustomEventPlatformEnum;
import com.adsmogo.adview.AdsMogoLayout;
import com.adsmogo.interstitial.AdsMogoInterstitial;
import com.adsmogo.interstitial.AdsMogoInterstitialListener;
import com.adsmogo.interstitial.AdsMogoInterstitialManager;

import java.util.Iterator;
import java.util.List;

public class mogostat {
	//adsmogo
	private static AdsMogoLayout adview;
	/**
	 * View handed to the interstitial through onInterstitialGetView; nothing in this class assigns
	 * it, so it stays null unless set from outside.
	 */
	public static Button showBt;
	/**
	 * Set true by isRunningBackground(Context) and read by both resume methods; no method in this
	 * class sets it back to false.
	 */
	public static boolean isRunningBackground = false;
	
	//mogolab
	private static String mogoID = "YOUR_ADSMOGO_APP_ID";
	
	AdsMogoInterstitial interstitial;

	/**
	 * Returns true only when a running process whose name equals this package name has foreground
	 * importance; a null process list gives false. A process named with the package plus a suffix
	 * such as ":remote" does not match, because the comparison is exact.
	 */
	public static boolean isAppOnForeground(Context context) {
        boolean isOnForeground = false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        String packageName = context.getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        if (appProcesses != null) {
            Iterator<ActivityManager.RunningAppProcessInfo> iterator = appProcesses.iterator();
            while (iterator.hasNext()) {
                ActivityManager.RunningAppProcessInfo appProcess = iterator.next();
                String processName = appProcess.processName;
                // 自パッケージのプロセスがフォアグラウンドにあるか
                if (processName.equals(packageName)
                        && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    isOnForeground = true;
                    break;
                }
            }
        }
        return isOnForeground;
    }
	
	public static void showBanner(final Activity mainActivity){
		mainActivity.runOnUiThread(new InitBannerRunnable(mainActivity));
	}

	public static void isRunningBackground(Context context) {
		if (!isAppOnForeground(context)) {
			isRunningBackground = true;
		}
	}
	
	/**
	 * Each call creates a new layout and adds it over the existing content at full width and
	 * content height; adview keeps only the latest one, which removeInterstitial stops.
	 */
	public static void initBanner(final Activity mainActivity) {
		adview = new AdsMogoLayout(mainActivity, mogoID);
		mainActivity.addContentView(adview, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}
	
	public static void InitInterstitial(final Activity mainActivity) {
		AdsMogoInterstitialManager.shareInstance().initDefaultInterstitial(mainActivity, mogoID, adsMogoInterstitialListener);
	}

	public static void showInsterstitial() {
		new Handler(Looper.getMainLooper()).post(new ShowInterstitialRunnable());
	}
	
	static AdsMogoInterstitialListener adsMogoInterstitialListener = new AdsMogoInterstitialListener() {
		@Override
		public Class getCustomEvemtPlatformAdapterClass(AdsMogoCustomEventPlatformEnum paramAdsMogoCustomEventPlatformEnum) {
			return null;
		}

		@Override
		public boolean onInterstitialStaleDated(String paramString) {
			return false;
		}

		@Override
		public void onInterstitialRealClickAd(String paramString) {
		}

		@Override
		public void onInterstitialCloseAd(boolean paramBoolean) {
		}

		@Override
		public void onInterstitialClickAd(String paramString) {
		}

		@Override
		public boolean onInterstitialClickCloseButton() {
			if (AdsMogoInterstitialManager.shareInstance().defaultInterstitial() != null) {
				AdsMogoInterstitialManager.shareInstance().defaultInterstitial().closeAdsMogoInterstitial();
			}
			return false;
		}

		@Override
		public void onInitFinish() {
		}

		@Override
		public void onShowInterstitialScreen(String paramString) {

		}

		@Override
		public View onInterstitialGetView() {
			return showBt;
		}

		@Override
		public void onVideoReward(String paramString, double paramDouble) {
		}
	};
	
	//キャンセル時処理
	public static void cancelShow() {
		if (AdsMogoInterstitialManager.shareInstance().containDefaultInterstitia()) {
			AdsMogoInterstitialManager.shareInstance().defaultInterstitial().interstitialCancel();
		}
	}
	//全画面削除
	public static void removeInterstitial() {
				// Removes the interstitial first, then stops the banner's thread only if a banner
				// was ever built, then clears the layout's shared state.
				AdsMogoInterstitialManager.shareInstance().removeDefaultInterstitialInstance();
				if(adview!=null)
					adview.clearThread();
				AdsMogoLayout.clear();
	}

	public static void resumeBanner(final Activity mainActivity){
		if (isRunningBackground) {
			showBanner(mainActivity);
		}
	}
	
	public static void resumeShowInsterstitial(final Activity mainActivity){
		if (isRunningBackground) {
			mainActivity.runOnUiThread(new ShowInterstitialRunnable());
		}
	}
}
