/*
 * Stand-in for Fabric's Crashlytics: there is no crash-report service here, so the log lines and
 * keys go to android.util.Log.
 */
package com.crashlytics.android;

import android.util.Log;

public final class Crashlytics {

    private static final String LOG_TAG = "Crashlytics";

    private Crashlytics() {
    }

    public static void log(int priority, String tag, String msg) {
        Log.println(priority, tag, msg);
    }

    public static void setInt(String key, int value) {
        Log.d(LOG_TAG, key + " = " + value);
    }

    public static void setString(String key, String value) {
        Log.d(LOG_TAG, key + " = " + value);
    }
}
