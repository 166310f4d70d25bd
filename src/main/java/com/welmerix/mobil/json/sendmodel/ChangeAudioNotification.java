/*
 * Carries three String values (an id, an open flag and a user type), each set through a setter
 * that returns this so calls can chain.
 */
package com.welmerix.mobil.json.sendmodel;

public class ChangeAudioNotification implements PostMarker {

    private String id;
    /**
     * Kept as text rather than a boolean, so whatever string the caller passes is stored unchanged
     * and never parsed here.
     */
    private String isOpen;
    private String userType;

    public String getId() {
        return id;
    }

    public ChangeAudioNotification setId(String id) {
        this.id = id;
        return this;
    }

    public String getIsOpen() {
        return isOpen;
    }

    public ChangeAudioNotification setIsOpen(String isOpen) {
        this.isOpen = isOpen;
        return this;
    }

    public String getUserType() {
        return userType;
    }

    public ChangeAudioNotification setUserType(String userType) {
        this.userType = userType;
        return this;
    }
}
