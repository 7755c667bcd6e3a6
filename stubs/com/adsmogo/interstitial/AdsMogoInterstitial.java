package com.adsmogo.interstitial;

import android.util.Log;

/**
 * Stand-in for the AdsMogo ad SDK's interstitial: it loads no ads and writes what it is asked
 * to do to the log under the tag AdsMogo. On show it asks its listener for the view.
 */
public class AdsMogoInterstitial {
	private final AdsMogoInterstitialListener listener;

	AdsMogoInterstitial(AdsMogoInterstitialListener listener) {
		this.listener = listener;
	}

	public void interstitialShow(boolean isWait) {
		Log.i("AdsMogo", "interstitialShow view=" + listener.onInterstitialGetView());
	}

	public void interstitialCancel() {
		Log.i("AdsMogo", "interstitialCancel");
	}

	public void closeAdsMogoInterstitial() {
		Log.i("AdsMogo", "closeAdsMogoInterstitial");
	}
}
