/*
 * A TextView held to Open Sans Semibold by a setFont call at the end of each constructor, after
 * the attributes are applied.
 */
package com.welmerix.mobil.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that draws its text in Open Sans Semibold, read from the asset fonts/OpenSans-Semibold.ttf.
 */
public class TextViewOpenSansSemiBold extends TextView {

    public TextViewOpenSansSemiBold(Context context) {
        super(context);
        setFont(context);
    }

    public TextViewOpenSansSemiBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont(context);
    }

    public TextViewOpenSansSemiBold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFont(context);
    }

    /**
     * Fonts keys its cache by asset path, so this view shares one Typeface with
     * EditTextOpenSansSemiBold.
     */
    private void setFont(Context context) {
        setTypeface(Fonts.get(context, "fonts/OpenSans-Semibold.ttf"));
    }
}
