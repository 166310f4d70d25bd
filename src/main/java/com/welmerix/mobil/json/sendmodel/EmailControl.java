/*
 * Holds an email address plus two version values as Strings; every setter returns this, so one
 * chained call can fill all three.
 */
package com.welmerix.mobil.json.sendmodel;

public class EmailControl implements PostMarker {

    private String email;
    private String dbVersion;
    private String versionCode;

    public String getEmail() {
        return email;
    }

    /**
     * Kept as given; this class performs no address format check.
     */
    public EmailControl setEmail(String email) {
        this.email = email;
        return this;
    }

    public String getDbVersion() {
        return dbVersion;
    }

    public EmailControl setDbVersion(String dbVersion) {
        this.dbVersion = dbVersion;
        return this;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public EmailControl setVersionCode(String versionCode) {
        this.versionCode = versionCode;
        return this;
    }
}
