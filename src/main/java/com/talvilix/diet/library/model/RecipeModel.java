/*
 * Holds one recipe's name, serving text, numeric image category and body as plain get/set pairs;
 * the serialVersionUID ties stored copies to this class layout.
 */
package com.talvilix.diet.library.model;

/**
 * One recipe: name, serving, image category and its text.
 */
public class RecipeModel extends SerializedObject{
    private static final long serialVersionUID = 6013887425791632056L;
    private String name;
    private String serving;
    /**
     * Picks the recipe image; the recipes test shows 2 giving the seafood image and 7 falling back
     * to chicken.
     */
    private int category;
    private String text;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getServing() {
        return serving;
    }

    public void setServing(String serving) {
        this.serving = serving;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
