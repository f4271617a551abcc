package com.wrumnxrigp.bpcxohxxme228174;

/**
 * Stand-in for the Airpush SDK's ad callbacks, which is not rebuilt here.
 */
public interface AdListener {
	void onIntegrationError(String message);

	void onCloseListener();

	void onAdShowing();

	void onAdLoadingListener();

	void onAdLoadedListener();

	void onAdExpandedListner();

	void onAdError(String message);

	void onAdClosed();

	void onAdClickedListener();

	void onAdCached(AdConfig.AdType adType);

	void noAdListener();
}
