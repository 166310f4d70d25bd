/*
 * Holds an id, a user type and two version values as Strings. Each setter stores its argument and
 * returns this, so the object can be filled in one chained expression; fields never set stay null.
 */
package com.welmerix.mobil.json.sendmodel;

public class FaceTweet implements PostMarker {

    private String id;
    private String userType;
    /**
     * Held as a String like every other field here, so any numeric version is passed through as
     * text.
     */
    private String dbVersion;
    private String versionCode;

    public String getId() {
        return id;
    }

    public FaceTweet setId(String id) {
        this.id = id;
        return this;
    }

    public String getUserType() {
        return userType;
    }

    public FaceTweet setUserType(String userType) {
        this.userType = userType;
        return this;
    }

    public String getDbVersion() {
        return dbVersion;
    }

    public FaceTweet setDbVersion(String dbVersion) {
        this.dbVersion = dbVersion;
        return this;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public FaceTweet setVersionCode(String versionCode) {
        this.versionCode = versionCode;
        return this;
    }
}
