package com.welmerix.mobil.component;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * The typefaces of the font views, each read from the assets on first use and shared by every
 * view that draws in it.
 */
final class Fonts {

    private static final Map<String, Typeface> TYPEFACES = new HashMap<>();

    private Fonts() {
    }

    /** The typeface of the asset at the given path, e.g. fonts/OpenSans-Bold.ttf. */
    static Typeface get(Context context, String asset) {
        Typeface typeface = TYPEFACES.get(asset);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), asset);
            TYPEFACES.put(asset, typeface);
        }
        return typeface;
    }
}
