package com.wrumnxrigp.bpcxohxxme228174;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Stand-in for the Airpush banner view, which is not rebuilt here. There is no ad network, so
 * loadAd answers its listener with onAdError on the main thread, after loadAd has returned.
 */
public class AdView extends View {
	private AdListener mListener;

	public AdView(Context context) {
		super(context);
	}

	public void setBannerType(String bannerType) {

	}

	public void setBannerAnimation(String animation) {

	}

	public void showMRinInApp(boolean show) {

	}

	public void setNewAdListener(AdListener listener) {
		mListener = listener;
	}

	public void loadAd() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {

			@Override
			public void run() {
				if (mListener != null) {
					mListener.onAdError("no ad network");
				}
			}
		});
	}
}
