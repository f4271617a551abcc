package com.talvilix.diet.library.model;

/**
 * One row of the diet list: a day header (title only) or a meal (title and body).
 */
public class DietPlanAdapterData {
    private boolean isDay;
    private String title;
    private String body;

    public DietPlanAdapterData(boolean isDay, String title, String body)
    {
        this.isDay = isDay;
        this.title = title;
        this.body = body;
    }

    public boolean isDay() {
        return isDay;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }
}
