package com.wrumnxrigp.bpcxohxxme228174;

import android.app.Activity;

/**
 * Stand-in for the Airpush SDK's smartwall and 360 banner, which is not rebuilt here: with no ad
 * network nothing is cached or shown.
 */
public class Main {

	public Main(Activity activity) {

	}

	public void start360BannerAd(Activity activity) {

	}

	public void startInterstitialAd(AdConfig.AdType adType) {

	}

	public void showCachedAd(AdConfig.AdType adType) {

	}
}
