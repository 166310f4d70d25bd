/*
 * Stand-in for the Facebook SDK's FacebookSdk: there is no Facebook service here, so there is
 * nothing to initialize.
 */
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private FacebookSdk() {
    }

    /** Does nothing: the stand-ins need no set-up. */
    public static void sdkInitialize(Context context) {
    }
}
