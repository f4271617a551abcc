/*
 * Shows recipes through a RecipesAdapter in a ViewPager, reading the ApplicationModel that
 * MainActivity saved after parsing. If the model reports no recipes, the pager gets an empty list.
 * The screen also shows a banner and the smartwall ad cached earlier.
 */
package com.talvilix.diet.library;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvilix.diet.library.model.ApplicationModel;
import com.talvilix.diet.library.model.RecipeModel;
import com.talvilix.diet.library.ui.RecipesAdapter;
import com.talvilix.diet.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class RecipesActivity extends BaseActivity {
	private static final String TAG = "RecipesActivity";
	private ViewPager mViewPager;
	
	private ApplicationModel mModel;
	private RecipesAdapter mAdapter;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		disableTitleBar();
		Log.d(TAG, "onCreate");
		setContentView(R.layout.recipes);
		setHeaderText(getString(R.string.recipes));
		Utils.addTypefaceOnView(this, (TextView) findViewById(R.id.header_title), Typeface.NORMAL);
		
		mModel = getSavedApplicationModel(this);
		mViewPager = (ViewPager) findViewById(R.id.viewpager);
		
		// Hides the recipes shortcut, which would only reopen this screen.
		hideViewById(R.id.action_recipe_holder, false);
		
		initialiseView();
		
		requestAd((ViewGroup) findViewById(R.id.ad), false);
		
		try {
			requestAirpushSmartwall();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	private void initialiseView() {
		List<RecipeModel> listData = new ArrayList<RecipeModel>();

		// The saved list is passed as it is; without recipes, the adapter gets the new empty list
		// instead.
		if (mModel.hasRecipes()) {
			listData = mModel.getRecipes();
		}
		
		mAdapter = new RecipesAdapter(this, listData);
		mViewPager.setAdapter(mAdapter);
		mViewPager.setCurrentItem(0);
	}
}
