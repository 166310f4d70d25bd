/*
 * Holds a version-check reply: status text, a versionCode and three database versions (dbVersion,
 * dbVersionAR and dbVersionAZ). Gson reads each of these from its own key and keeps it as a
 * String. Every setter returns the instance, so setters can be chained, and missing keys leave
 * null.
 */
package com.welmerix.mobil.json.responsemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VersionV2Response {

    @Expose
    @SerializedName("result")
    private String result;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * versionCode is text, so comparing two codes as strings misorders them; for example, "10"
     * sorts before "9". Parse both to integers before comparing, and guard against null.
     */
    @Expose
    @SerializedName("versionCode")
    private String versionCode;
    /**
     * This reads the same key "dbVersion" that LevelResponseV2 maps into its field named
     * databaseVersion. Here the field keeps the key's own name.
     */
    @Expose
    @SerializedName("dbVersion")
    private String dbVersion;
    @Expose
    @SerializedName("dbVersionAR")
    private String dbVersionAR;
    @Expose
    @SerializedName("dbVersionAZ")
    private String dbVersionAZ;

    public String getDbVersionAR() {
        return dbVersionAR;
    }

    public VersionV2Response setDbVersionAR(String dbVersionAR) {
        this.dbVersionAR = dbVersionAR;
        return this;
    }

    public String getDbVersionAZ() {
        return dbVersionAZ;
    }

    public VersionV2Response setDbVersionAZ(String dbVersionAZ) {
        this.dbVersionAZ = dbVersionAZ;
        return this;
    }

    public String getDbVersion() {
        return dbVersion;
    }

    public VersionV2Response setDbVersion(String dbVersion) {
        this.dbVersion = dbVersion;
        return this;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public VersionV2Response setVersionCode(String versionCode) {
        this.versionCode = versionCode;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public VersionV2Response setMessage(String message) {
        this.message = message;
        return this;
    }

    public String getResult() {
        return result;
    }

    public VersionV2Response setResult(String result) {
        this.result = result;
        return this;
    }
}
