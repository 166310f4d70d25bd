/*
 * Stand-in for Fabric's DefaultLogger: writes to android.util.Log.
 */
package io.fabric.sdk.android;

import android.util.Log;

public class DefaultLogger {

    public void e(String tag, String text) {
        Log.e(tag, text);
    }
}
