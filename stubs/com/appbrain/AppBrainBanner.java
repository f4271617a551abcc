package com.appbrain;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the AppBrain banner, which is not rebuilt here: a solid bar with the word "Ad".
 */
public class AppBrainBanner extends TextView {

	public AppBrainBanner(Context context) {
		super(context);
		setText("Ad");
		setGravity(Gravity.CENTER);
		setTextColor(Color.WHITE);
		setBackgroundColor(Color.rgb(0x45, 0x5A, 0x64));
		setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
	}

	public void requestAd() {
		// No ad network here: the placeholder bar stays.
	}
}
