/*
 * Holds an id, a count and a user type as Strings; each setter returns this, so one chained
 * expression can fill every field.
 */
package com.welmerix.mobil.json.sendmodel;

public class ChangeFrequency implements PostMarker {

    private String id;
    /**
     * A count held as a String, so a numeric value must be converted by the caller; nothing here
     * checks it.
     */
    private String count;
    private String userType;

    public String getId() {
        return id;
    }

    public ChangeFrequency setId(String id) {
        this.id = id;
        return this;
    }

    public String getCount() {
        return count;
    }

    public ChangeFrequency setCount(String count) {
        this.count = count;
        return this;
    }

    public String getUserType() {
        return userType;
    }

    public ChangeFrequency setUserType(String userType) {
        this.userType = userType;
        return this;
    }
}
