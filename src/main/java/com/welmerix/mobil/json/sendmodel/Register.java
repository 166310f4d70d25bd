package com.welmerix.mobil.json.sendmodel;

/**
 * Request body for a registration: email, password, db version and version code.
 */
public class Register implements PostMarker {

    private String email;
    private String password;
    private String dbVersion;
    private String versionCode;

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    public String getDbVersion() {
        return dbVersion;
    }

    public String getVersionCode() {
        return versionCode;
    }
}
