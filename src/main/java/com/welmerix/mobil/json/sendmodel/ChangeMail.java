/*
 * Groups seven String values describing a mail change, among them the new address, user type,
 * version values and a notification flag. Every setter stores its argument unchanged and returns
 * the same object, so a caller can build it in one chained expression such as new
 * ChangeMail().setId(id).setNewMail(mail). Any field that is never set stays null, and no setter
 * depends on another being called first.
 */
package com.welmerix.mobil.json.sendmodel;

public class ChangeMail implements PostMarker {

    private String id;
    private String newMail;
    private String userType;
    private String dbVersion;
    private String os;
    private String versionCode;
    /**
     * A flag held as text rather than a boolean; no conversion or validation happens in this
     * class.
     */
    private String isMailNotificationOpen;

    public String getIsMailNotificationOpen() {
        return isMailNotificationOpen;
    }

    public ChangeMail setIsMailNotificationOpen(String isMailNotificationOpen) {
        this.isMailNotificationOpen = isMailNotificationOpen;
        return this;
    }

    public String getOs() {
        return os;
    }

    public ChangeMail setOs(String os) {
        this.os = os;
        return this;
    }

    public String getId() {
        return id;
    }

    public ChangeMail setId(String id) {
        this.id = id;
        return this;
    }

    public String getNewMail() {
        return newMail;
    }

    /**
     * Stores the address exactly as given; no format check is made here.
     */
    public ChangeMail setNewMail(String newMail) {
        this.newMail = newMail;
        return this;
    }

    public String getUserType() {
        return userType;
    }

    public ChangeMail setUserType(String userType) {
        this.userType = userType;
        return this;
    }

    public String getDbVersion() {
        return dbVersion;
    }

    public ChangeMail setDbVersion(String dbVersion) {
        this.dbVersion = dbVersion;
        return this;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public ChangeMail setVersionCode(String versionCode) {
        this.versionCode = versionCode;
        return this;
    }
}
