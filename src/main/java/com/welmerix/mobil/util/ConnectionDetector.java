package com.welmerix.mobil.util;

import android.content.Context;
import android.net.ConnectivityManager;

/**
 * Tells whether the device has a connected default network; BaseActivity.isNetworkAvailable asks
 * it too.
 */
public class ConnectionDetector {

    private Context context;

    public ConnectionDetector(Context context) {
        this.context = context;
    }

    public boolean isConnected() {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, so the null test
        // must come before isConnected.
        return connMgr.getActiveNetworkInfo() != null && connMgr.getActiveNetworkInfo().isConnected();
    }
}
