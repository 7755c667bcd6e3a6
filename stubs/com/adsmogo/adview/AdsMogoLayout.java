package com.adsmogo.adview;

import android.app.Activity;
import android.util.Log;
import android.view.View;

/**
 * Stand-in for the AdsMogo ad SDK's banner: a plain view that loads no ads. What it is asked
 * to do it writes to the log under the tag AdsMogo.
 */
public class AdsMogoLayout extends View {
	public AdsMogoLayout(Activity activity, String appKey) {
		super(activity);
		Log.i("AdsMogo", "banner " + appKey);
	}

	public void clearThread() {
		Log.i("AdsMogo", "clearThread");
	}

	public static void clear() {
		Log.i("AdsMogo", "clear");
	}
}
