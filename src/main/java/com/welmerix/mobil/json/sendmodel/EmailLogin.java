/*
 * Holds a single String value, with a setter that returns this for chaining.
 */
package com.welmerix.mobil.json.sendmodel;

public class EmailLogin implements PostMarker {

    private String idMail;

    public String getIdMail() {
        return idMail;
    }

    public EmailLogin setIdMail(String idMail) {
        this.idMail = idMail;
        return this;
    }
}
