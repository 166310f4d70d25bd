/*
 * Holds a single String email value, with a setter that returns this for chaining.
 */
package com.welmerix.mobil.json.sendmodel;

public class ForgotPassword implements PostMarker {

    private String email;

    public String getEmail() {
        return email;
    }

    public ForgotPassword setEmail(String email) {
        this.email = email;
        return this;
    }
}
