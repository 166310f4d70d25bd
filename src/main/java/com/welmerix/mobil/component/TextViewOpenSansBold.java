/*
 * A TextView fixed to Open Sans Bold; each constructor ends with setFont, so the font is set
 * however the view is created.
 */
package com.welmerix.mobil.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that draws its text in Open Sans Bold, read from the asset fonts/OpenSans-Bold.ttf.
 */
public class TextViewOpenSansBold extends TextView {

    public TextViewOpenSansBold(Context context) {
        super(context);
        setFont(context);
    }

    public TextViewOpenSansBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont(context);
    }

    public TextViewOpenSansBold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFont(context);
    }

    /**
     * The cached Typeface from Fonts replaces any typeface the XML style or attributes gave,
     * because this runs after super.
     */
    private void setFont(Context context) {
        setTypeface(Fonts.get(context, "fonts/OpenSans-Bold.ttf"));
    }
}
