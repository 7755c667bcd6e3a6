package com.adsmogo.interstitial;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the AdsMogo ad SDK's interstitial manager: one shared instance that holds at
 * most one default interstitial. It writes what it is asked to do under the tag AdsMogo.
 */
public class AdsMogoInterstitialManager {
	private static final AdsMogoInterstitialManager instance = new AdsMogoInterstitialManager();
	private AdsMogoInterstitial defaultInterstitial;

	public static AdsMogoInterstitialManager shareInstance() {
		return instance;
	}

	public void initDefaultInterstitial(Activity activity, String appKey, AdsMogoInterstitialListener listener) {
		Log.i("AdsMogo", "initDefaultInterstitial " + appKey + " for " + activity);
		defaultInterstitial = new AdsMogoInterstitial(listener);
	}

	public boolean containDefaultInterstitia() {
		return defaultInterstitial != null;
	}

	public AdsMogoInterstitial defaultInterstitial() {
		return defaultInterstitial;
	}

	public void removeDefaultInterstitialInstance() {
		Log.i("AdsMogo", "removeDefaultInterstitialInstance");
		defaultInterstitial = null;
	}
}
