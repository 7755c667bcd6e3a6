package com.adsmogo.interstitial;

import android.view.View;

import com.adsmogo.adapters.AdsMogoCustomEventPlatformEnum;

/**
 * Stand-in for the AdsMogo ad SDK's interstitial callbacks, those that mogostat implements.
 */
public interface AdsMogoInterstitialListener {
	Class getCustomEvemtPlatformAdapterClass(AdsMogoCustomEventPlatformEnum paramAdsMogoCustomEventPlatformEnum);

	boolean onInterstitialStaleDated(String paramString);

	void onInterstitialRealClickAd(String paramString);

	void onInterstitialCloseAd(boolean paramBoolean);

	void onInterstitialClickAd(String paramString);

	boolean onInterstitialClickCloseButton();

	void onInitFinish();

	void onShowInterstitialScreen(String paramString);

	View onInterstitialGetView();

	void onVideoReward(String paramString, double paramDouble);
}
