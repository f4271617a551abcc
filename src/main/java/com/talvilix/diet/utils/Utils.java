/*
 * Applies the app's own fonts to text widgets. Each addTypefaceOnView overload gets the font from
 * getAppTypeface and sets it only when both the font and the widget are non-null, so a missing
 * font leaves the widget's current typeface in place. All these widgets extend TextView, and Java
 * picks the most specific overload at compile time.
 */
package com.talvilix.diet.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.TextView;

public class Utils {
    public static void addTypefaceOnView(final Context context, final TextView textView,
                                         final int type)
    {
        Typeface tpFace = getAppTypeface(context, type);
        if (tpFace != null && textView != null)
        {
            textView.setTypeface(tpFace);
        }
    }

    public static void addTypefaceOnView(final Context context, final Button button,
                                         final int type)
    {
        Typeface tpFace = getAppTypeface(context, type);
        if (tpFace != null && button != null)
        {
            button.setTypeface(tpFace);
        }
    }

    public static void addTypefaceOnView(final Context context, final EditText et,
                                         final int type)
    {
        Typeface tpFace = getAppTypeface(context, type);
        if (tpFace != null && et != null)
        {
            et.setTypeface(tpFace);
        }
    }

    public static void addTypefaceOnView(final Context context, final CheckBox cb,
                                         final int type)
    {
        Typeface tpFace = getAppTypeface(context, type);
        if (tpFace != null && cb != null)
        {
            cb.setTypeface(tpFace);
        }
    }

    public static void addTypefaceOnView(final Context context, final Chronometer cm,
                                         final int type)
    {
        Typeface tpFace = getAppTypeface(context, type);
        if (tpFace != null && cm != null)
        {
            cm.setTypeface(tpFace);
        }
    }

    /**
     * BOLD selects roboto_regular. Every other style, including ITALIC and BOLD_ITALIC, falls back
     * to roboto_light, so bold text uses the regular weight and normal text the lighter one.
     * Callers check the result of Typefaces.get for null.
     */
    private static Typeface getAppTypeface(final Context ctx, final int type)
    {
        Typeface tpFace;
        switch(type)
        {
            case Typeface.BOLD:
                tpFace = Typefaces.get(ctx, "roboto_regular.ttf");
                break;
            case Typeface.NORMAL:
            default:
                tpFace = Typefaces.get(ctx, "roboto_light.ttf");
                break;
        }

        return tpFace;
    }
}
