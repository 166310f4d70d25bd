/*
 * A TextView drawn in Open Sans Regular; all constructors call setFont once the superclass
 * constructor has applied the attributes.
 */
package com.welmerix.mobil.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that draws its text in Open Sans Regular, read from the asset fonts/OpenSans-Regular.ttf.
 */
public class TextViewOpenSansRegular extends TextView {

    public TextViewOpenSansRegular(Context context) {
        super(context);
        setFont(context);
    }

    public TextViewOpenSansRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont(context);
    }

    public TextViewOpenSansRegular(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFont(context);
    }

    /**
     * Typeface attributes from XML are overridden, since this runs after super; Fonts reads the
     * asset only on its first request.
     */
    private void setFont(Context context) {
        setTypeface(Fonts.get(context, "fonts/OpenSans-Regular.ttf"));
    }
}
