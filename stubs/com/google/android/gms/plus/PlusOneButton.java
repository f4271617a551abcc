package com.google.android.gms.plus;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Stand-in for Google's +1 button, which is not rebuilt here: a small button with "+1" that
 * signs in to nothing.
 */
public class PlusOneButton extends Button {
	public static final int ANNOTATION_NONE = 0;

	public PlusOneButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setText("+1");
	}

	public void setAnnotation(int annotation) {

	}

	public void initialize(String url, int requestCode) {

	}
}
