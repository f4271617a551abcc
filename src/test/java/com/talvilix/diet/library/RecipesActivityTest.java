/*
 * Tests RecipesActivity: opening it from MainActivity's recipes action, one ViewPager page per
 * saved recipe, an empty pager when nothing is saved, and the image chosen from each recipe's
 * category. open builds the activity from an intent and drains the main looper. page finds a page
 * view by its horizontal position instead of its child index.
 */
package com.talvilix.diet.library;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvilix.diet.library.model.ApplicationModel;
import com.talvilix.diet.library.model.RecipeModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecipesActivityTest {

	private static RecipesActivity open(Intent intent) {
		RecipesActivity activity = Robolectric.buildActivity(RecipesActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private static View page(ViewPager pager, int position) {
		for (int i = 0; i < pager.getChildCount(); i++) {
			View child = pager.getChildAt(i);
			// Page n is laid out at n times the pager width, so its left edge identifies it; null
			// means that page is not a child right now.
			if (child.getLeft() == position * pager.getWidth()) {
				return child;
			}
		}
		return null;
	}

	@Test
	public void recipesActionOpensOnePagePerSavedRecipe() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		main.findViewById(R.id.action_recipe_holder).performClick();
		// The click only records the next activity to start; the test then builds it from that
		// intent.
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(RecipesActivity.class.getName(), intent.getComponent().getClassName());

		RecipesActivity activity = open(intent);
		assertEquals("Recipes", ((TextView) activity.findViewById(R.id.header_title)).getText());
		// The recipes screen hides its own recipes action.
		assertEquals(View.GONE, activity.findViewById(R.id.action_recipe_holder).getVisibility());
		ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
		// Four pages, one for each recipe the main screen saved.
		assertEquals(4, pager.getAdapter().getCount());
		View first = page(pager, 0);
		assertEquals("Lemon herb chicken", ((TextView) first.findViewById(R.id.recipe_row_title)).getText());
		assertEquals("2 servings", ((TextView) first.findViewById(R.id.recipe_row_serving)).getText());
	}

	@Test
	public void nothingSavedLeavesThePagerEmpty() {
		// Nothing is saved in this test's storage, so the adapter has zero pages.
		ViewPager pager = (ViewPager) open(null).findViewById(R.id.viewpager);
		assertEquals(0, pager.getAdapter().getCount());
	}

	@Test
	public void categoryPicksTheImageAndAnyOtherValueChicken() {
		ApplicationModel model = new ApplicationModel();
		// Category 2 maps to the seafood image; 7 has no image of its own and falls back to
		// chicken.
		for (int category : new int[] {2, 7}) {
			RecipeModel recipe = new RecipeModel();
			recipe.setCategory(category);
			model.addRecipe(recipe);
		}
		// Saved before opening, since the activity reads the saved model when it starts.
		BaseActivity.saveApplicationModel(RuntimeEnvironment.getApplication(), model);

		ViewPager pager = (ViewPager) open(null).findViewById(R.id.viewpager);
		assertEquals(R.drawable.recipe_seafood, imageOf(page(pager, 0)));
		assertEquals(R.drawable.recipe_chicken, imageOf(page(pager, 1)));
	}

	private static int imageOf(View page) {
		ImageView image = (ImageView) page.findViewById(R.id.recipe_row_image);
		// getCreatedFromResId tells which drawable resource the image was loaded from.
		return shadowOf(image.getDrawable()).getCreatedFromResId();
	}
}
