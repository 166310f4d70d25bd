package com.welmerix.mobil.component;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that draws its text in Open Sans Semibold, read from the asset fonts/OpenSans-Semibold.ttf.
 */
public class TextViewOpenSansSemiBold extends TextView {

    /**
     * Loaded from the assets on first use and shared by every instance.
     */
    private static Typeface typeface;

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

    private void setFont(Context context) {
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans-Semibold.ttf");
        }
        setTypeface(typeface);
    }
}
