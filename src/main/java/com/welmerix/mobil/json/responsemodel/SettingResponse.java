package com.welmerix.mobil.json.responsemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for every settings reply. Each setting reads only part of it: the message, or the
 * version code and the word-list versions for tr, az and ar.
 */
public class SettingResponse {

    @Expose
    @SerializedName("result")
    private String result;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("error")
    private String error;
    @Expose
    @SerializedName("versionCode")
    private String versionCode;
    /**
     * The tr word-list version. It is compared with the value LevelResponseV2 and
     * VersionV2Response store from the key "dbVersion", so that key is read as well.
     */
    @Expose
    @SerializedName(value = "databaseVersion", alternate = {"dbVersion"})
    private String databaseVersion;
    @Expose
    @SerializedName("dbVersionAZ")
    private String dbVersionAZ;
    @Expose
    @SerializedName("dbVersionAR")
    private String dbVersionAR;

    public String getMessage() {
        return message;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getDatabaseVersion() {
        return databaseVersion;
    }

    public String getDbVersionAZ() {
        return dbVersionAZ;
    }

    public String getDbVersionAR() {
        return dbVersionAR;
    }
}
