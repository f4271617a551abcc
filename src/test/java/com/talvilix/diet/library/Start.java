/*
 * Runs as a plain program from main: it runs its one Robolectric test through JUnitCore, prints
 * any failure traces and exits 0 only on success. The test starts MainActivity. The screen system
 * property then picks what is printed: the recipe pages, the help dialog or the diet list. PNG
 * pictures of what was drawn go under target/. picture measures a view 480 pixels wide and at most
 * 800 high before drawing it into a bitmap.
 */
package com.talvilix.diet.library;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start: opens the real MainActivity under Robolectric, prints what the screen shows and writes
 * its picture under target/. With -Dscreen=recipes or -Dscreen=help it taps that action first.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	public static void main(String[] args) {
		// Going through JUnitCore lets RobolectricTestRunner build the Android environment that a
		// bare main would lack.
		Result result = JUnitCore.runClasses(Start.class);
		for (Failure failure : result.getFailures()) {
			System.err.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() throws IOException {
		// Any value other than recipes or help shows the main list.
		String screen = System.getProperty("screen", "main");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();

		if (screen.equals("recipes")) {
			main.findViewById(R.id.action_recipe_holder).performClick();
			RecipesActivity recipes = Robolectric.buildActivity(RecipesActivity.class,
					shadowOf(main).getNextStartedActivity()).setup().get();
			shadowOf(Looper.getMainLooper()).idle();
			System.out.println(((TextView) recipes.findViewById(R.id.header_title)).getText());
			ViewPager pager = (ViewPager) recipes.findViewById(R.id.viewpager);
			for (int i = 0; i < pager.getAdapter().getCount(); i++) {
				// Without smooth scrolling the page moves at once, so it is in place before the
				// picture is taken.
				pager.setCurrentItem(i, false);
				picture(recipes.getWindow().getDecorView(), "recipes-" + (i + 1));
				for (int j = 0; j < pager.getChildCount(); j++) {
					View page = pager.getChildAt(j);
					// The page whose left edge equals the pager's scroll offset is the one on
					// screen; pages kept beside it are skipped.
					if (page.getLeft() == pager.getScrollX()) {
						System.out.println("\n[page " + (i + 1) + "] " + text(page, R.id.recipe_row_title)
								+ " (" + text(page, R.id.recipe_row_serving) + ")\n" + text(page, R.id.recipe_row_text));
					}
				}
			}
		} else if (screen.equals("help")) {
			main.findViewById(R.id.action_help_holder).performClick();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			System.out.println(shadowOf(dialog).getTitle() + "\n" + shadowOf(dialog).getMessage()
					+ "\n[" + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText() + "]");
			// The dialog draws in its own window, so its decor view is pictured instead of the
			// activity's.
			picture(dialog.getWindow().getDecorView(), "help");
		} else {
			System.out.println(text(main.getWindow().getDecorView(), R.id.header_title));
			for (String row : MainActivityTest.rows((ListView) main.findViewById(R.id.listview))) {
				// Meal rows contain ": " and are indented; each day header gets a blank line
				// before it.
				System.out.println(row.contains(": ") ? "  " + row : "\n" + row);
			}
			picture(main.getWindow().getDecorView(), "main");
		}
	}

	private static CharSequence text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText();
	}

	private static void picture(View view, String name) throws IOException {
		// EXACTLY fixes the width at 480, while AT_MOST lets the height shrink to the content, up
		// to 800.
		view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
		view.layout(0, 0, 480, view.getMeasuredHeight());
		// The bitmap height follows the measured height, so a short screen gives a short image.
		Bitmap bitmap = Bitmap.createBitmap(480, view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		// The path is relative to the working directory; if target/ is missing, FileOutputStream
		// throws and the test fails.
		try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("(picture: target/" + name + ".png)");
	}
}
