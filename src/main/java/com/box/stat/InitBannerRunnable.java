/*
 * Runs mogostat.initBanner for the held activity; mogostat.showBanner posts it to the UI thread.
 */
package com.box.stat;

import android.app.Activity;

class InitBannerRunnable implements Runnable {
	private final Activity mainActivity;
	
	InitBannerRunnable(Activity _mainActivity){
		mainActivity = _mainActivity;
	}
	
	@Override
	public void run() {
		mogostat.initBanner(mainActivity);
	}
}
