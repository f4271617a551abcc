package com.talvilix.diet.library.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One diet plan: a name and its days, in the order they were added.
 */
public class DietModel extends SerializedObject{
    private static final long serialVersionUID = 2710947735120183314L;
    private String name;
    private List<DayModel> dietDays;

    public DietModel()
    {
        dietDays = new ArrayList<DayModel>();
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<DayModel> getDietDays() {
        return dietDays;
    }

    public void addDietDay(DayModel day) {
        this.dietDays.add(day);
    }

    public boolean hasDietDays() {
        return (dietDays != null && dietDays.size() > 0);
    }
}
