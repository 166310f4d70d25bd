/*
 * An EditText whose typeface is fixed to Open Sans Regular, applied by every constructor through
 * setFont after the superclass has read its attributes.
 */
package com.welmerix.mobil.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * EditText that draws its text in Open Sans Regular, read from the asset fonts/OpenSans-Regular.ttf.
 */
public class EditTextOpenSansRegular extends EditText {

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

    /**
     * Fonts.get loads the asset once and then returns the same cached Typeface to every view.
     */
    private void setFont(Context context) {
        setTypeface(Fonts.get(context, "fonts/OpenSans-Regular.ttf"));
    }
}
