/*
 * Holds one String version value in a mutable object whose setter returns the same instance for
 * chaining.
 */
package com.welmerix.mobil.json.sendmodel;

public class AppVersionSend implements PostMarker {

    private String appVersionNo;

    public String getAppVersionNo() {
        return appVersionNo;
    }

    public AppVersionSend setAppVersionNo(String appVersionNo) {
        this.appVersionNo = appVersionNo;
        return this;
    }
}
