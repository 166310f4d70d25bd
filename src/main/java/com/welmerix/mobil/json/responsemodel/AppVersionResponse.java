/*
 * Holds one value that Gson reads from the JSON key "versionCode"; it has a getter and a setter
 * that returns the instance.
 */
package com.welmerix.mobil.json.responsemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppVersionResponse {

    /**
     * The Java field is named versionNo but reads the key "versionCode", so the annotation value
     * decides what is parsed.
     */
    @Expose
    @SerializedName("versionCode")
    private String versionNo;

    public String getVersionNo() {
        return versionNo;
    }

    public AppVersionResponse setVersionNo(String versionNo) {
        this.versionNo = versionNo;
        return this;
    }
}
