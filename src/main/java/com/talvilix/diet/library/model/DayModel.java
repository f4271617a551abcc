/*
 * Stores one day of a diet plan: a name and up to five meal texts. Each has-method is true only
 * for a non-null, non-empty string. ApplicationModel.printDiet calls printPlan on each day of the
 * first diet, and the object serializes through SerializedObject.
 */
package com.talvilix.diet.library.model;

import com.talvilix.diet.utils.Logcat;

public class DayModel extends SerializedObject{
    public static final String TAG = "DayModel";

    private static final long serialVersionUID = 4976315106868349088L;
    private String name;
    private String breakfast;
    private String lunch;
    private String dinner;
    private String snack1;
    private String snack2;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBreakfast() {
        return breakfast;
    }

    public void setBreakfast(String breakfast) {
        this.breakfast = breakfast;
    }

    /**
     * Treats null and "" alike, while a string of spaces still counts as present.
     */
    public boolean hasBreakfast() {
        return (breakfast != null && breakfast.length() > 0);
    }

    public String getSnack1() {
        return snack1;
    }

    public void setSnack1(String snack1) {
        this.snack1 = snack1;
    }

    public boolean hasSnack1() {
        return (snack1 != null && snack1.length() > 0);
    }

    public String getLunch() {
        return lunch;
    }

    public void setLunch(String lunch) {
        this.lunch = lunch;
    }

    public boolean hasLunch() {
        return (lunch != null && lunch.length() > 0);
    }

    public String getSnack2() {
        return snack2;
    }

    public void setSnack2(String snack2) {
        this.snack2 = snack2;
    }

    public boolean hasSnack2() {
        return (snack2 != null && snack2.length() > 0);
    }

    public String getDinner() {
        return dinner;
    }

    public void setDinner(String dinner) {
        this.dinner = dinner;
    }

    public boolean hasDinner() {
        return (dinner != null && dinner.length() > 0);
    }

    public void printPlan()
    {
        // Meals print in the order of a day, not in field order, and unset meals print as "null".
        // For example, a day "Mon" with only breakfast "Eggs" logs "Name: Mon", then "Eggs", then
        // four lines of "null".
        Logcat.LogInfo(TAG, "Name: " + name+"\n"+
                breakfast +"\n"+ snack1+"\n"+ lunch+"\n"+ snack2+"\n"+ dinner);
    }
}
