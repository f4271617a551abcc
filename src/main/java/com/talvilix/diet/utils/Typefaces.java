/*
 * Loads fonts from the app's assets by file name and keeps each in a static table, so later calls
 * for that name return the same Typeface.
 */
package com.talvilix.diet.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

/**
 * Fonts from the assets, each loaded once and kept for later calls.
 */
public class Typefaces {
    private static final String TAG = "Typefaces";
    private static final Hashtable<String, Typeface> cache = new Hashtable<String, Typeface>();

    public static Typeface get(Context context, String name)
    {
        // Locking the whole lookup makes the check and the put one step, so two threads cannot
        // both load the same font.
        synchronized (cache)
        {
            if (!cache.containsKey(name))
            {
                try
                {
                    cache.put(name, Typeface.createFromAsset(context.getAssets(), name));
                }
                catch (Exception e)
                {
                    Logcat.LogError(TAG, "Could not get typeface '" + name + "': " + e.getMessage());
                    // A failed load is logged and returns null without caching anything, so the
                    // next call tries again.
                    return null;
                }
            }
            return cache.get(name);
        }
    }
}
