/*
 * Builds an ApplicationModel from diet-plan XML by registering a tree of element handlers under
 * the app root: diet, then day, then five meal elements, and separately recipes, then recipe.
 * Start handlers create a fresh model object in a shared field, character-data handlers fill it,
 * and end handlers attach it to its parent. The shared fields therefore point at the innermost
 * open diet, day or recipe. The XML must nest day inside diet and meals inside day for each piece
 * to reach the right parent.
 */
package com.talvilix.diet.controller;

import com.talvilix.commonlibrary.xml.ElementHandler;
import com.talvilix.diet.library.model.ApplicationModel;
import com.talvilix.diet.library.model.DayModel;
import com.talvilix.diet.library.model.DietModel;
import com.talvilix.diet.library.model.RecipeModel;

import org.xml.sax.SAXException;

public class AppParser extends ElementHandler {
	private ApplicationModel mModel;
	private DietModel mDietModel;
	private DayModel mDayModel;
	private RecipeModel mRecipeModel;
	
	public AppParser(ApplicationModel model) {
		super("app");
		mModel = model;
		addSubElementHandler(dietParser());
		addSubElementHandler(recipeParser());
	}
	
	@Override
	public void handleStartElement() throws SAXException {
		// The root version attribute is read once, as an integer, when the app element opens.
		mModel.setVersion(getIntegerAttribute("version"));
	}
	
	private ElementHandler dietParser() {
		
		ElementHandler dietParser = new ElementHandler("diet") {
			@Override
			public void handleStartElement() throws SAXException {
				mDietModel = new DietModel();
				mDietModel.setName(getStringAttribute("name"));
			}
			
			@Override
			public void handleEndElement() throws SAXException {
				// The diet is added only at its end tag, after every nested day has been attached
				// to it.
				mModel.addDiet(mDietModel);
			}
		};
		dietParser.addSubElementHandler(dayParser());
		return dietParser;
	}
	
	private ElementHandler dayParser() {
		
		ElementHandler dayParser = new ElementHandler("day") {

			@Override
			public void handleStartElement() throws SAXException {
				mDayModel = new DayModel();
				mDayModel.setName(getStringAttribute("name"));
			}

			@Override
			public void handleEndElement() throws SAXException {
				// Appends to the diet opened most recently, since mDietModel is not reset between
				// diets, so the nesting in the XML decides which diet receives the day.
				mDietModel.addDietDay(mDayModel);
			}
		};
		ElementHandler breakfastParser = new ElementHandler("breakfast") {

			@Override
			public void handleCharacterData(String value) throws SAXException {
				// Character data is trimmed before it is stored, so surrounding whitespace and
				// line breaks inside the element are dropped.
				if (value != null) {
					mDayModel.setBreakfast(value.trim());
				}
			}
		};
		ElementHandler snack1Parser = new ElementHandler("snack1") {

			@Override
			public void handleCharacterData(String value) throws SAXException {
				if (value != null) {
					mDayModel.setSnack1(value.trim());
				}
			}
		};
		ElementHandler lunchParser = new ElementHandler("lunch") {

			@Override
			public void handleCharacterData(String value) throws SAXException {
				if (value != null) {
					mDayModel.setLunch(value.trim());
				}
			}
		};
		ElementHandler snack2Parser = new ElementHandler("snack2") {

			@Override
			public void handleCharacterData(String value) throws SAXException {
				if (value != null) {
					mDayModel.setSnack2(value.trim());
				}
			}
		};
		ElementHandler dinnerParser = new ElementHandler("dinner") {

			@Override
			public void handleCharacterData(String value) throws SAXException {
				if (value != null) {
					mDayModel.setDinner(value.trim());
				}
			}
		};
		dayParser.addSubElementHandler(breakfastParser);
		dayParser.addSubElementHandler(snack1Parser);
		dayParser.addSubElementHandler(lunchParser);
		dayParser.addSubElementHandler(snack2Parser);
		dayParser.addSubElementHandler(dinnerParser);
		return dayParser;
	}
	
	private ElementHandler recipeParser() {
		
		// The recipes wrapper has no behavior of its own; it only scopes the recipe handler so
		// recipe elements are recognised inside it.
		ElementHandler recipesParser = new ElementHandler("recipes");
		ElementHandler recipeParser = new ElementHandler("recipe") {

			@Override
			public void handleStartElement() throws SAXException {
				mRecipeModel = new RecipeModel();
				mRecipeModel.setName(getStringAttribute("name"));
				mRecipeModel.setServing(getStringAttribute("serving"));
				mRecipeModel.setCategory(getIntegerAttribute("category"));
			}

			@Override
			public void handleEndElement() throws SAXException {
				mModel.addRecipe(mRecipeModel);
			}
			
			@Override
			public void handleCharacterData(String value) throws SAXException {
				if (value != null) {
					mRecipeModel.setText(value.trim());
				}
			}
		};
		recipesParser.addSubElementHandler(recipeParser);
		return recipesParser;
	}
}
