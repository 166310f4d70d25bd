package com.welmerix.mobil.component;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * EditText that draws its text in Open Sans Regular, read from the asset fonts/OpenSans-Regular.ttf.
 */
public class EditTextOpenSansRegular extends EditText {

    /**
     * Loaded from the assets on first use and shared by every instance.
     */
    private static Typeface typeface;

    public EditTextOpenSansRegular(Context context) {
        super(context);
        setFont(context);
    }

    public EditTextOpenSansRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont(context);
    }

    public EditTextOpenSansRegular(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFont(context);
    }

    private void setFont(Context context) {
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans-Regular.ttf");
        }
        setTypeface(typeface);
    }
}
