/*
 * Shows the default interstitial when run, and does nothing if the manager reports none; mogostat
 * posts it to the main thread.
 */
package com.box.stat;

import com.adsmogo.interstitial.AdsMogoInterstitialManager;

class ShowInterstitialRunnable implements Runnable {
	@Override
	public void run() {
		if (AdsMogoInterstitialManager.shareInstance().containDefaultInterstitia()) {
			AdsMogoInterstitialManager.shareInstance().defaultInterstitial().interstitialShow(true);
		}
	}
}
