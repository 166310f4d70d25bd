/*
 * Enumerates user types, each carrying the lowercase string key that getVal returns.
 */
package com.welmerix.mobil.util.model;

public enum UserType {
    UNDEFINED("undefined"),
    MAIL("mail"),
    FACEBOOK("facebook"),
    TWITTER("twitter");

    private String val;

    UserType(String s) {
        val = s;
    }

    public String getVal() {
        return val;
    }
}
