/*
 * Pins an EditText to Open Sans Semibold: all three constructors finish by calling setFont,
 * whichever one the inflater or code uses.
 */
package com.welmerix.mobil.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * EditText that draws its text in Open Sans Semibold, read from the asset fonts/OpenSans-Semibold.ttf.
 */
public class EditTextOpenSansSemiBold extends EditText {

    public EditTextOpenSansSemiBold(Context context) {
        super(context);
        setFont(context);
    }

    public EditTextOpenSansSemiBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont(context);
    }

    public EditTextOpenSansSemiBold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFont(context);
    }

    /**
     * This overrides any typeface from XML attributes, since it runs after super; the Typeface
     * itself comes from the shared Fonts cache.
     */
    private void setFont(Context context) {
        setTypeface(Fonts.get(context, "fonts/OpenSans-Semibold.ttf"));
    }
}
