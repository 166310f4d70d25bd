/*
 * Carries an id, an open flag and a user type as Strings; each setter returns this so calls can
 * chain.
 */
package com.welmerix.mobil.json.sendmodel;

public class ChangeMailNotification implements PostMarker {

    private String id;
    /**
     * Kept as a String, not a boolean, so the stored text is whatever the caller supplied.
     */
    private String isOpen;
    private String userType;

    public String getId() {
        return id;
    }

    public ChangeMailNotification setId(String id) {
        this.id = id;
        return this;
    }

    public String getIsOpen() {
        return isOpen;
    }

    public ChangeMailNotification setIsOpen(String isOpen) {
        this.isOpen = isOpen;
        return this;
    }

    public String getUserType() {
        return userType;
    }

    public ChangeMailNotification setUserType(String userType) {
        this.userType = userType;
        return this;
    }
}
