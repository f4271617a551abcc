/*
 * Shows the main diet-plan screen. It loads diet_plans.xml from the app assets and parses it into
 * a new ApplicationModel; when parsing completes, it saves the model and fills a ListView with the
 * first diet's days and meals. The activity is its own FileParseObserver, so control returns
 * through handleFileParsed, which moves the work onto the UI thread before touching views. Ads and
 * a +1 button are set up around this in onCreate, and the saved model is what RecipesActivity
 * later reads.
 */
package com.talvilix.diet.library;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appbrain.AppBrain;
import com.google.android.gms.plus.PlusOneButton;
import com.talvilix.commonlibrary.xml.FileParseObserver;
import com.talvilix.diet.controller.AppController;
import com.talvilix.diet.controller.AppParser;
import com.talvilix.diet.library.model.ApplicationModel;
import com.talvilix.diet.library.model.DayModel;
import com.talvilix.diet.library.model.DietModel;
import com.talvilix.diet.library.model.DietPlanAdapterData;
import com.talvilix.diet.library.ui.DietPlanAdapter;
import com.talvilix.diet.utils.Logcat;
import com.talvilix.diet.utils.Utils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements FileParseObserver {
	private static final String TAG = "MainActivity";

	private ApplicationModel mModel;
	private ListView mListview;
	private DietPlanAdapter mAdapter;
	
	/**
	 * Prefix that, joined with the package_name string, gives the store page URL handed to the +1
	 * button.
	 */
	private String APP_URL = "https://market.android.com/details?id=";
    private static final int REQUEST_CODE_RESOLVE_ERR = 9000;
    private PlusOneButton mPlusOneButton;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// AdConfig is configured before any ad request in this method uses it. disableTitleBar
		// must also come before setContentView.
		setupAirpush();
		disableTitleBar();
		setContentView(R.layout.activity_main);
		
		AppBrain.init(this);
		requestAd((ViewGroup) findViewById(R.id.ad), false);
		Utils.addTypefaceOnView(this, (TextView) findViewById(R.id.header_title), Typeface.NORMAL);

		mListview = (ListView) findViewById(R.id.listview);
		
		// The parser fills a new instance, which then replaces the saved one, so diets and
		// recipes are not added again on each start.
		mModel = new ApplicationModel();
		
		LayoutInflater inflater = getLayoutInflater();
		// Passing the list as parent with attachToRoot false gives the header correct layout
		// params without adding it directly.
		ViewGroup header = (ViewGroup) inflater.inflate(R.layout.image, mListview, false);
		mListview.addHeaderView(header);
		
		downloadFromAssets();
		
		handleGooglePlus();
		
		requestAirpushCacheSmartWall();
		requestAirpush360();
	}
	
	@Override
    public void onResume() {
    	super.onResume();

    	// Refresh the state of the +1 button each time the activity receives focus.
    	if (mPlusOneButton != null) {
    		mPlusOneButton.initialize(APP_URL+getString(R.string.package_name), REQUEST_CODE_RESOLVE_ERR);
    	}
    }
	
	private void handleGooglePlus() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
	    	mPlusOneButton = (PlusOneButton) findViewById(R.id.plus_one_button);
	 
	    	if (mPlusOneButton != null) {
		    	mPlusOneButton.setAnnotation(PlusOneButton.ANNOTATION_NONE);
	    	}
	        // The +1 holder is made visible only at or above this API level; below it, the holder
	        // keeps the visibility set in the layout.
	        showViewById(R.id.action_googleplus_holder, false);
	    }
	}
	
	private void downloadFromAssets() {
		AssetManager assetManager= getBaseContext().getAssets();
	    try {
			InputStream ims = assetManager.open("diet_plans.xml");
			// The activity is both the context and the observer. An exception while opening the
			// asset is printed, and the screen stays without list data.
			AppController.getInstance().performTransaction(this, this, ims, new AppParser(mModel));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	private void initialiseViews() {
		RelativeLayout recipeAction = (RelativeLayout) findViewById(R.id.action_recipe_holder);
		recipeAction.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showActivity(RecipesActivity.class, null);
			}
		});
		
		RelativeLayout helpAction = (RelativeLayout) findViewById(R.id.action_help_holder);
		helpAction.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showYesNoDialog(-1, getString(R.string.how_does_work), getString(R.string.general_info_text), "Ok", null);			
			}
		});

		List<DietPlanAdapterData> listData = new ArrayList<DietPlanAdapterData>();
		
		// Expects at least one parsed diet; only the first is shown, even if the XML holds
		// several.
		DietModel model = mModel.getDiets().get(0);
		for (DayModel dayModel : model.getDietDays()) {
			Logcat.LogInfo(TAG, "DietDay: " + dayModel.getName());
			
			// Each day becomes a header row followed by one row per meal it has, so a day with
			// only breakfast and dinner yields three rows: header, breakfast, dinner.
			DietPlanAdapterData data = new DietPlanAdapterData(true, dayModel.getName(), null);
			listData.add(data);
			if (dayModel.hasBreakfast()) {
				DietPlanAdapterData item = new DietPlanAdapterData(false, getString(R.string.breakfast), dayModel.getBreakfast());
				listData.add(item);
			}
			if (dayModel.hasSnack1()) {
				DietPlanAdapterData item = new DietPlanAdapterData(false, getString(R.string.snack), dayModel.getSnack1());
				listData.add(item);
			}
			if (dayModel.hasLunch()) {
				DietPlanAdapterData item = new DietPlanAdapterData(false, getString(R.string.lunch), dayModel.getLunch());
				listData.add(item);
			}
			if (dayModel.hasSnack2()) {
				// Both snacks share the same label string.
				DietPlanAdapterData item = new DietPlanAdapterData(false, getString(R.string.snack), dayModel.getSnack2());
				listData.add(item);
			}
			if (dayModel.hasDinner()) {
				DietPlanAdapterData item = new DietPlanAdapterData(false, getString(R.string.dinner), dayModel.getDinner());
				listData.add(item);
			}
		}
		
		mAdapter = new DietPlanAdapter(this, listData);
		mListview.setAdapter(mAdapter);
	}
	
	@Override
	public void handleFileParseError(String url, Exception exception) {
		
	}

	@Override
	public void handleFileParsed(String url) {
		Logcat.LogError(TAG, "FileParsed: " + mModel.getVersion() + "\nhas diet: " + mModel.hasDiets());
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// Saving here, after parsing has finished, is what gives RecipesActivity a model
				// with recipes to load.
				saveApplicationModel(MainActivity.this, mModel);
				mModel.printDiet();
				mModel.printRecipes();

				initialiseViews();
			}
		});
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Logcat.LogInfo(TAG, "onBackPressed()");
		// The interstitial is requested after super.onBackPressed has started finishing the
		// activity.
		AppBrain.getAds().showInterstitial(this);
		
		finish();
	}
}
