/*
 * Checks that AppController with AppParser fills an ApplicationModel from XML, reports success or
 * failure to a FileParseObserver, and that BaseActivity saves and reloads the model. Each test
 * parses a string through the parse helper, which feeds UTF-8 bytes to performTransaction and
 * returns the observer for inspection. Robolectric supplies the application context.
 */
package com.talvilix.diet.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.talvilix.commonlibrary.xml.FileParseObserver;
import com.talvilix.diet.library.BaseActivity;
import com.talvilix.diet.library.model.ApplicationModel;
import com.talvilix.diet.library.model.DayModel;
import com.talvilix.diet.library.model.RecipeModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppControllerTest {
	/**
	 * Mixes the cases the parser must handle: padded text, a breakfast nested in an unknown notes
	 * element, a day with only one meal, and a recipe outside recipes that must be dropped.
	 */
	private static final String PLAN = "<app version=\"3\">"
			+ "<diet name=\"Paleo\">"
			+ "<day name=\"Day 1\"><breakfast>\n  Eggs  </breakfast><snack1>Nuts</snack1><lunch>Fish</lunch>"
			+ "<dinner>Steak</dinner><notes><breakfast>Cake</breakfast></notes></day>"
			+ "<day name=\"Day 2\"><snack2>Berries</snack2></day>"
			+ "</diet>"
			+ "<recipe name=\"Loose\" serving=\"1\" category=\"1\">Not in recipes</recipe>"
			+ "<recipes><recipe name=\"Prawns\" serving=\"2 servings\" category=\"2\"> Fry them. </recipe></recipes>"
			+ "</app>";

	/** Remembers what AppController reported: "parsed", or the error. */
	private static class Observer implements FileParseObserver {
		/**
		 * Set on success and left null otherwise, so a test can tell which callback fired.
		 */
		String mParsed;
		Exception mError;

		@Override
		public void handleFileParsed(String url) {
			mParsed = "parsed";
		}

		@Override
		public void handleFileParseError(String url, Exception exception) {
			mError = exception;
		}
	}

	/**
	 * The asserts read the observer right after this returns, so they rely on performTransaction
	 * reporting before it returns.
	 */
	private static Observer parse(String xml, ApplicationModel model) throws Exception {
		Observer observer = new Observer();
		AppController.getInstance().performTransaction(RuntimeEnvironment.getApplication(), observer,
				new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), new AppParser(model));
		return observer;
	}

	@Test
	public void parsedPlanFillsTheModel() throws Exception {
		ApplicationModel model = new ApplicationModel();
		Observer observer = parse(PLAN, model);
		assertEquals("parsed", observer.mParsed);
		assertNull(observer.mError);
		// The version attribute "3" arrives as Integer 3.
		assertEquals(Integer.valueOf(3), model.getVersion());
		assertEquals(1, model.getDiets().size());

		List<DayModel> days = model.getDiets().get(0).getDietDays();
		assertEquals(2, days.size());
		DayModel first = days.get(0);
		assertEquals("Day 1", first.getName());
		// Trimmed, and the breakfast inside an unknown element is passed over.
		assertEquals("Eggs", first.getBreakfast());
		assertEquals("Nuts", first.getSnack1());
		assertEquals("Fish", first.getLunch());
		// Day 1 has snack1 but no snack2, so that field stays null.
		assertNull(first.getSnack2());
		assertEquals("Steak", first.getDinner());
		assertEquals("Day 2", days.get(1).getName());
		assertEquals("Berries", days.get(1).getSnack2());
		assertFalse(days.get(1).hasBreakfast());

		// The recipe outside <recipes> is not added.
		assertEquals(1, model.getRecipes().size());
		RecipeModel recipe = model.getRecipes().get(0);
		assertEquals("Prawns", recipe.getName());
		assertEquals("2 servings", recipe.getServing());
		assertEquals(2, recipe.getCategory());
		// The spaces around " Fry them. " are trimmed, as the breakfast padding was.
		assertEquals("Fry them.", recipe.getText());
	}

	@Test
	public void malformedDocumentReportsAnError() throws Exception {
		// The elements are never closed, so the SAX parser throws and only the error callback
		// fires.
		Observer observer = parse("<app version=\"1\"><diet name=\"x\">", new ApplicationModel());
		assertNull(observer.mParsed);
		assertNotNull(observer.mError);
	}

	@Test
	public void savedModelComesBackWholeAndAMissingFileGivesAnEmptyOne() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Nothing has been saved yet, so loading returns a model with no diets.
		assertFalse(BaseActivity.getSavedApplicationModel(context).hasDiets());

		ApplicationModel model = new ApplicationModel();
		parse(PLAN, model);
		BaseActivity.saveApplicationModel(context, model);
		// The reloaded copy is checked at each level: the version, a day's dinner and a recipe's
		// text.
		ApplicationModel saved = BaseActivity.getSavedApplicationModel(context);
		assertEquals(Integer.valueOf(3), saved.getVersion());
		assertEquals("Steak", saved.getDiets().get(0).getDietDays().get(0).getDinner());
		assertEquals("Fry them.", saved.getRecipes().get(0).getText());
	}
}
