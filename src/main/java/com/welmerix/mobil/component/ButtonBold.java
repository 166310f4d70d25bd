/*
 * Gives Button a fixed Open Sans Bold typeface; each constructor calls the shared setFont, which
 * takes the typeface from the Fonts cache.
 */
package com.welmerix.mobil.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Button that draws its text in Open Sans Bold, read from the asset fonts/OpenSans-Bold.ttf.
 */
public class ButtonBold extends Button {

    public ButtonBold(Context context) {
        super(context);
        setFont(context);
    }

    public ButtonBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont(context);
    }

    public ButtonBold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFont(context);
    }

    /**
     * Called after super, so it replaces any typeface set by XML attributes or the style.
     */
    private void setFont(Context context) {
        setTypeface(Fonts.get(context, "fonts/OpenSans-Bold.ttf"));
    }
}
