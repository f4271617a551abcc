package com.appbrain;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the AppBrain ad SDK, which is not rebuilt here: there is no ad network, so no
 * interstitial is ever shown.
 */
public class AppBrain {
	private static final Ads ADS = new Ads();

	public static void init(Context context) {

	}

	public static Ads getAds() {
		return ADS;
	}

	public static class Ads {
		/** Returns whether an interstitial was shown; with no ad network, never. */
		public boolean showInterstitial(Activity activity) {
			return false;
		}
	}
}
