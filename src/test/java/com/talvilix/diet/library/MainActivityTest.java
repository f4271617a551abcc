/*
 * Drives the real MainActivity under Robolectric. It checks the diet list rows built from the
 * bundled plan and that a second start does not duplicate saved diets or recipes. It also checks
 * the help dialog and its two ways to close, the ad slot, Back, and the +1 holder. setUp builds
 * the activity and drains the main looper, so posted work has run before each test. Start reuses
 * the rows helper to print the list.
 */
package com.talvilix.diet.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.appbrain.AppBrainBanner;
import com.talvilix.diet.library.model.ApplicationModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity mActivity;

	@Before
	public void setUp() {
		mActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Each list row as the user reads it: a day header alone, or "meal: what to eat". */
	static List<String> rows(ListView list) {
		// The list has a header view, so its adapter is a HeaderViewListAdapter; unwrapping it
		// skips the header, and index 0 is the first day.
		ListAdapter adapter = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, list);
			TextView day = (TextView) row.findViewById(R.id.diet_row_day);
			TextView title = (TextView) row.findViewById(R.id.diet_row_item_title);
			TextView body = (TextView) row.findViewById(R.id.diet_row_item_body);
			// A row with a visible day text is a header; otherwise title and body are joined, e.g.
			// "Lunch: Beef and vegetable stir-fry".
			rows.add(day.getVisibility() == View.VISIBLE ? day.getText().toString() : title.getText() + ": " + body.getText());
		}
		return rows;
	}

	@Test
	public void dietPlanListsEachDayWithTheMealsItHas() {
		ListView list = (ListView) mActivity.findViewById(R.id.listview);
		// Exactly one header view sits above the rows, which is why rows() unwraps the adapter.
		assertEquals(1, list.getHeaderViewsCount());
		List<String> rows = rows(list);
		// The first eleven rows cover two days: Monday with five meals and Tuesday with four,
		// since only the meals a day has get a row.
		assertEquals(Arrays.asList("Monday",
				"Breakfast: Two scrambled eggs with spinach and a handful of blueberries",
				"Snack: An apple and a few almonds",
				"Lunch: Grilled chicken breast with a green salad and olive oil",
				"Snack: Carrot and cucumber sticks",
				"Dinner: Baked salmon with steamed broccoli",
				"Tuesday",
				"Breakfast: Omelette with tomatoes and mushrooms",
				"Snack: A pear and a few walnuts",
				"Lunch: Beef and vegetable stir-fry",
				"Dinner: Roast chicken thighs with sweet potato"), rows.subList(0, 11));
		// Seventeen rows in all: the eleven above plus six after them.
		assertEquals(17, rows.size());
		// The first start has already saved the parsed model, with four recipes.
		assertEquals(4, BaseActivity.getSavedApplicationModel(mActivity).getRecipes().size());

		// A second start, after the first saved the model, leaves one copy of each diet and recipe.
		Robolectric.buildActivity(MainActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		ApplicationModel saved = BaseActivity.getSavedApplicationModel(mActivity);
		// The counts stay at one diet and four recipes instead of doubling.
		assertEquals(1, saved.getDiets().size());
		assertEquals(4, saved.getRecipes().size());
	}

	@Test
	public void helpShowsDialogThatOkAndBackClose() {
		mActivity.findViewById(R.id.action_help_holder).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// Title and message come from string resources; only the positive Ok button shows, and the
		// negative one is GONE.
		assertEquals(mActivity.getString(R.string.how_does_work), shadowOf(dialog).getTitle());
		assertEquals(mActivity.getString(R.string.general_info_text), shadowOf(dialog).getMessage());
		assertEquals("Ok", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
		assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling the looper lets the dismiss run before isShowing is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());

		mActivity.findViewById(R.id.action_help_holder).performClick();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		// A key-down for Back alone is enough to close the dialog.
		dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void adRequestsEndWithOneAppBrainBanner() {
		ViewGroup ad = (ViewGroup) mActivity.findViewById(R.id.ad);
		// Either banner may be picked; an Airpush error is replaced by an AppBrain banner.
		for (int i = 0; i < 10; i++) {
			assertEquals(1, ad.getChildCount());
			assertTrue(ad.getChildAt(0) instanceof AppBrainBanner);
			// After each request and idle, the slot must again hold exactly one AppBrainBanner, so
			// a replacement never stacks views.
			mActivity.requestAd(ad, false);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void backFinishesTheMainScreen() {
		mActivity.onBackPressed();
		// isFinishing shows that Back ended the main screen.
		assertTrue(mActivity.isFinishing());
	}

	@Test
	public void plusOneHolderShows() {
		assertEquals(View.VISIBLE, mActivity.findViewById(R.id.action_googleplus_holder).getVisibility());
		// The +1 button must exist inside the visible holder.
		assertNotNull(mActivity.findViewById(R.id.plus_one_button));
	}
}
