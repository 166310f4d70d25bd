/*
 * Holds an id and a user type as Strings, set through setters that return this.
 */
package com.welmerix.mobil.json.sendmodel;

public class FormThankModel implements PostMarker {
    /**
     * Starts as null until setId is called.
     */
    private String id;
    private String userType;

    public String getId() {
        return id;
    }

    public FormThankModel setId(String id) {
        this.id = id;
        return this;
    }

    public String getUserType() {
        return userType;
    }

    public FormThankModel setUserType(String userType) {
        this.userType = userType;
        return this;
    }
}
