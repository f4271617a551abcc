/*
 * Wraps Android's Log at the debug, info, warning and error levels behind one compile-time flag;
 * while DEBUG is false, every call writes nothing.
 */
package com.talvilix.diet.utils;

import android.util.Log;

public class Logcat {
    public static final boolean DEBUG = false;

    public static void LogDebug(String tag, String message)
    {
        if (DEBUG) Log.d(tag, message);
    }

    public static void LogInfo(String tag, String message)
    {
        if (DEBUG) Log.i(tag, message);
    }

    public static void LogWarning(String tag, String message)
    {
        if (DEBUG) Log.w(tag, message);
    }

    public static void LogError(String tag, String message)
    {
        if (DEBUG) Log.e(tag, message);
    }
}
