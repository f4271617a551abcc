/*
 * Provides shared activity behavior: filling a container with a banner ad, configuring and
 * launching full-screen ads, showing a yes/no dialog with overridable callbacks, delayed show and
 * hide of views, starting activities, and saving or loading the ApplicationModel in a private
 * file. requestAd stores its container so the ad listener can call requestAd again on error and
 * replace a failed banner with an AppBrain one. The file written by saveApplicationModel is the
 * one read back by getSavedApplicationModel, which lets one screen share parsed data with another.
 */
package com.talvilix.diet.library;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.appbrain.AppBrainBanner;
import com.talvilix.diet.library.model.ApplicationModel;
import com.talvilix.diet.library.model.SerializedObject;
import com.talvilix.diet.utils.Logcat;
import com.wrumnxrigp.bpcxohxxme228174.AdConfig;
import com.wrumnxrigp.bpcxohxxme228174.AdListener;
import com.wrumnxrigp.bpcxohxxme228174.AdView;
import com.wrumnxrigp.bpcxohxxme228174.Main;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Random;

public class BaseActivity extends Activity {
	private static final String TAG = "BaseActivity";
	
	private ViewGroup mAdContainer;
	private Main mMainAirpush;
	
	/**
	 * Clears the container first so that repeated calls, including the retry from onAdError, leave
	 * a single banner. A null parent is only logged and leaves the stored container unchanged.
	 */
	public void requestAd(ViewGroup parent, boolean showAppBrain) {
		Logcat.LogInfo(TAG, "requestAd:appBrain " + showAppBrain);
		if (parent == null) {
			Logcat.LogError(TAG, "parent is NULL");
		} else {
			mAdContainer = parent;
			mAdContainer.removeAllViews();
			if (showAppBrain || shouldShowAppBrain()) {
				AppBrainBanner adView = new AppBrainBanner(this);
				mAdContainer.addView(adView);
				adView.requestAd();
			} else {
				AdView adView = new AdView(this);
				adView.setBannerType("inappad");
				adView.setBannerAnimation("fade");
				adView.showMRinInApp(false);
				adView.setNewAdListener(mAirpushListener );
				adView.loadAd();
				mAdContainer.addView(adView);
			}
		}
	}
	
	/**
	 * Picks 1 to 10 uniformly and returns true for 4, 6 and 7, so about 3 calls in 10 choose the
	 * AppBrain banner when requestAd is not forced to it.
	 */
	public boolean shouldShowAppBrain() {
		Random rand = new Random();
		int i= rand.nextInt(10) + 1;

		if (i == 4 || i == 6 || i == 7) {
			return true;
		}
		
		return false;
	}
	
	public void setupAirpush() {
		int pid = 0;
		String sPID = getString(R.string.airpush_app_id);
		
		// If the app id string is not an integer, the exception is printed and pid stays 0, which
		// is then passed to AdConfig.
		try {
			pid = Integer.parseInt(sPID);
		} catch(Exception ex) {
			ex.printStackTrace();
		}
		
	    AdConfig.setAppId(pid);
        AdConfig.setApiKey("YOUR_AIRPUSH_API_KEY");
        AdConfig.setAdListener(mAirpushListener);
        AdConfig.setCachingEnabled(true);
        AdConfig.setPlacementId(0);
	}
	public void requestAirpush360() {
		mMainAirpush = new Main(this); 
		mMainAirpush.start360BannerAd(this);
	}
	
	/**
	 * Starts loading a smartwall ad into the cache. requestAirpushSmartwall later shows the cached
	 * ad; MainActivity calls this method, and RecipesActivity shows the result.
	 */
	public void requestAirpushCacheSmartWall() {
		mMainAirpush = new Main(this); 
		mMainAirpush.startInterstitialAd(AdConfig.AdType.smartwall);
	}
	
	public void requestAirpushSmartwall() throws Exception {
		mMainAirpush = new Main(this);
		mMainAirpush.showCachedAd(AdConfig.AdType.smartwall);
	}
	
	protected void showYesNoDialog(final int dialogId, String title, String text, String yesButton, String noButton) {
		AlertDialog dialog = new AlertDialog.Builder(this).create();
		dialog.setTitle(title);
		dialog.setMessage(text);
		dialog.setButton(AlertDialog.BUTTON_POSITIVE, yesButton,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(
							DialogInterface dialogInterface, int i) {
						dialogInterface.dismiss();
						onDialogYesPressed(dialogId);
					}
				});
		// A null label leaves only the positive button, as used for information dialogs.
		if (noButton != null) {
			dialog.setButton(AlertDialog.BUTTON_NEGATIVE, noButton,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(
								DialogInterface dialogInterface, int i) {
							dialogInterface.dismiss();
							onDialogNoPressed(dialogId);
						}
					});
		}
		dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialogInterface,
					int keyCode, KeyEvent keyEvent) {
				boolean keyHandled = false;
				// Back dismisses the dialog and reports it as a No press. Other keys are left
				// unhandled so the dialog's default handling applies.
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					dialogInterface.dismiss();
					keyHandled = true;
					onDialogNoPressed(dialogId);
				}
				return keyHandled;
			}
		});
		dialog.show();
	}
	
	AdListener mAirpushListener = new AdListener() {

		@Override
		public void onIntegrationError(String arg0) {
			Logcat.LogError(TAG, "onIntegrationError");
			
		}

		@Override
		public void onCloseListener() {
			Logcat.LogError(TAG, "onCloseListener");
			
		}

		@Override
		public void onAdShowing() {
			Logcat.LogError(TAG, "onAdShowing()");
			
		}

		@Override
		public void onAdLoadingListener() {
			Logcat.LogError(TAG, "onAdLoadingListener()");
			
		}

		@Override
		public void onAdLoadedListener() {
			Logcat.LogError(TAG, "onAdLoadedListener()");
			
		}

		@Override
		public void onAdExpandedListner() {
			Logcat.LogError(TAG, "onAdExpandedListner()");
			
		}

		@Override
		public void onAdError(String arg0) {
			// Runs requestAd on the UI thread with AppBrain forced, because views can only be
			// changed there. It reuses the container stored by the last requestAd.
			Logcat.LogError(TAG, "onAdError(): " + arg0);
			// reload appbrain
			runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					requestAd(mAdContainer, true);
				}
			});

		}

		@Override
		public void onAdClosed() {
			Logcat.LogError(TAG, "onAdClosed()");
			
		}

		@Override
		public void onAdClickedListener() {
			Logcat.LogError(TAG, "onAdClickedListener()");
			
		}

		@Override
		public void onAdCached(AdConfig.AdType arg0) {
			Logcat.LogError(TAG, "onAdCached()");
			
		}

		@Override
		public void noAdListener() {
			Logcat.LogError(TAG, "noAdListener()");
			
		}
		
	};
	
	/**
	 * Empty hooks for subclasses. The dialog id passed to showYesNoDialog comes back here so
	 * callers can tell dialogs apart.
	 */
	protected void onDialogYesPressed(int dialogId) {
		
	}
	
	protected void onDialogNoPressed(int dialogId) {
		
	}
	
	public void disableTitleBar() {
		// Window features must be requested before setContentView, so callers run this first in
		// onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}
	
	public void setHeaderText(String string) {
		TextView text = (TextView) findViewById(R.id.header_title);
		if (text != null) {
			text.setText(string);
		}
	}

	
	public void showViewById(int resourceId, boolean animation) {
		final View view = findViewById(resourceId);
		if (view != null) {
			// The animation flag only delays the change by 500 ms on a Handler; no animation is
			// applied. The view is looked up at call time, so it must already be in the layout.
			if (animation) {
				Handler h = new Handler();
				h.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						view.setVisibility(View.VISIBLE);
					}
				}, 500);
			} else {
				view.setVisibility(View.VISIBLE);
			}
		}
	}

	
	public void hideViewById(int resourceId, boolean animation) {
		final View view = findViewById(resourceId);
		if (view != null) {
			if (animation) {
				Handler h = new Handler();
				h.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						view.setVisibility(View.GONE);
					}
				}, 500);
			} else {
				view.setVisibility(View.GONE);
			}
		}
	}
	
	
	public void showActivity(Class<?> classLaunched, Bundle extras) {
		Intent j = new Intent(this, classLaunched);
		if (extras != null) {
			j.putExtras(extras);
		}
		
		startActivity(j);
	}
	
	public void showActivityForResult(Class<?> classLaunched, int requestcode, Bundle extras){
		Intent j = new Intent(this, classLaunched);
		if (extras != null) {
			j.putExtras(extras);
		}
		
		startActivityForResult(j, requestcode);
	}
	
	public static void saveApplicationModel(Context context, ApplicationModel model) {
		FileOutputStream fos;
		try {
			// MODE_PRIVATE replaces any existing file of this name. Failures are printed and
			// swallowed, so the caller gets no signal when saving fails.
			fos = context.openFileOutput("ApplicationModel", Context.MODE_PRIVATE);
			model.write(fos);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	public static ApplicationModel getSavedApplicationModel(Context context) {
		ApplicationModel model;
		try {
			FileInputStream fis = context.openFileInput("ApplicationModel");
			model = (ApplicationModel) SerializedObject.read(fis);
		} catch (FileNotFoundException e) {
			model = new ApplicationModel();
		} catch (Exception ex) {
			ex.printStackTrace();
			model = new ApplicationModel();
		}
		
		return model;
	}
}
