/*
 * Holds the app's data root: a version number plus lists of diets and recipes, built up through
 * the add methods and written or read as one object through SerializedObject. The print methods
 * walk this data and send it to Logcat, which writes nothing while its DEBUG flag is false.
 */
package com.talvilix.diet.library.model;

import com.talvilix.diet.utils.Logcat;

import java.util.ArrayList;
import java.util.List;

public class ApplicationModel extends SerializedObject{
    public static final String TAG = "ApplicationModel";

    private static final long serialVersionUID = 5566880937633449657L;
    private Integer version;
    private List<DietModel> diets;
    private List<RecipeModel> recipes;

    public ApplicationModel()
    {
        // The lists start empty rather than null, so addDiet and addRecipe can append right after
        // construction. Deserialization does not run this constructor, so the lists come from the
        // stream.
        diets = new ArrayList<DietModel>();
        recipes = new ArrayList<RecipeModel>();
    }

    public Integer getVersion() {
        return version;
    }
    public void setVersion(Integer version) {
        this.version = version;
    }

    public List<DietModel> getDiets() {
        return diets;
    }

    public void addDiet(DietModel diet) {
        this.diets.add(diet);
    }

    public boolean hasDiets() {
        return (diets != null && diets.size() > 0);
    }

    public List<RecipeModel> getRecipes() {
        return recipes;
    }

    public void addRecipe(RecipeModel recipe) {
        this.recipes.add(recipe);
    }

    public boolean hasRecipes() {
        return (recipes != null && recipes.size() > 0);
    }

    public void printDiet()
    {
        if (hasDiets())
        {
            // Only the first diet is printed, and any later diets are skipped.
            DietModel model = diets.get(0);
            if (model.hasDietDays())
            {
                for(DayModel day : model.getDietDays())
                {
                    day.printPlan();
                }
            }
        }
    }

    public void printRecipes()
    {
        if (hasRecipes())
        {
            for (RecipeModel recipe : recipes)
            {
                // Appending "" turns a null name into the text "null".
                Logcat.LogInfo(TAG, recipe.getName()+"");
            }
        }
    }
}
