package com.talvilix.diet.paleo;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
