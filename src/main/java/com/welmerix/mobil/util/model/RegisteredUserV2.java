/*
 * Holds a user's settings as a serializable bean: id, two database version strings, user type and
 * level, notification frequency and switches, phone, language and email. Setters return the same
 * object for chaining, and getters return stored values without defaults. Unlike RegisteredUser it
 * has no name or password, and its frequency field is named frequency.
 */
package com.welmerix.mobil.util.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Changing the fields
 * makes earlier serialized forms fail to read back.
 */
public class RegisteredUserV2 implements Serializable {

    private String id;
    private String databaseVersion;
    /**
     * Kept apart from databaseVersion; nothing here links the two.
     */
    private String dbVersionAZ;
    /**
     * Its accessors follow this spelling, getUsertype and setUsertype, not getUserType.
     */
    private UserType usertype;
    private UserLevel userLevel;
    /**
     * Null until setFrequency is called; Frequency.getDefault is not applied.
     */
    private Frequency frequency;
    private boolean isAudioNotificationOpen;
    private String requestPhone;
    private boolean isMobileNotificationOpen;
    private boolean isEmailNotificationOpen;
    /**
     * Held as a plain String; nothing in this class ties it to the UserLanguage enum.
     */
    private String language;
    private String email;

    public String getDbVersionAZ() {
        return dbVersionAZ;
    }

    /**
     * Returns this, so calls chain, as in new RegisteredUserV2().setId(id).setDatabaseVersion(v).
     */
    public RegisteredUserV2 setDbVersionAZ(String dbVersionAZ) {
        this.dbVersionAZ = dbVersionAZ;
        return this;
    }

    public String getEmail() {
        return email;
    }

    public RegisteredUserV2 setEmail(String email) {
        this.email = email;
        return this;
    }

    public boolean isEmailNotificationOpen() {
        return isEmailNotificationOpen;
    }

    public RegisteredUserV2 setEmailNotificationOpen(boolean emailNotificationOpen) {
        isEmailNotificationOpen = emailNotificationOpen;
        return this;
    }

    public String getLanguage() {
        return language;
    }

    public RegisteredUserV2 setLanguage(String language) {
        this.language = language;
        return this;
    }

    public UserType getUsertype() {
        return usertype;
    }

    public RegisteredUserV2 setUsertype(UserType usertype) {
        this.usertype = usertype;
        return this;
    }

    public String getDatabaseVersion() {
        return databaseVersion;
    }

    public RegisteredUserV2 setDatabaseVersion(String databaseVersion) {
        this.databaseVersion = databaseVersion;
        return this;
    }

    public boolean isMobileNotificationOpen() {
        return isMobileNotificationOpen;
    }

    public RegisteredUserV2 setMobileNotificationOpen(boolean mobileNotificationOpen) {
        isMobileNotificationOpen = mobileNotificationOpen;
        return this;
    }

    public String getRequestPhone() {
        return requestPhone;
    }

    public RegisteredUserV2 setRequestPhone(String requestPhone) {
        this.requestPhone = requestPhone;
        return this;
    }

    public boolean isAudioNotificationOpen() {
        return isAudioNotificationOpen;
    }

    public RegisteredUserV2 setAudioNotificationOpen(boolean audioNotificationOpen) {
        isAudioNotificationOpen = audioNotificationOpen;
        return this;
    }

    public Frequency getFrequency() {
        return frequency;
    }

    public RegisteredUserV2 setFrequency(Frequency frequency) {
        this.frequency = frequency;
        return this;
    }

    public UserLevel getUserLevel() {
        return userLevel;
    }

    public RegisteredUserV2 setUserLevel(UserLevel userLevel) {
        this.userLevel = userLevel;
        return this;
    }

    public String getId() {
        return id;
    }

    public RegisteredUserV2 setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String toString() {
        // Prints every field, with string values in single quotes and null fields printed as null.
        return "RegisteredUserV2{" +
                "id='" + id + '\'' +
                ", databaseVersion='" + databaseVersion + '\'' +
                ", dbVersionAZ='" + dbVersionAZ + '\'' +
                ", usertype=" + usertype +
                ", userLevel=" + userLevel +
                ", frequency=" + frequency +
                ", isAudioNotificationOpen=" + isAudioNotificationOpen +
                ", requestPhone='" + requestPhone + '\'' +
                ", isMobileNotificationOpen=" + isMobileNotificationOpen +
                ", isEmailNotificationOpen=" + isEmailNotificationOpen +
                ", language='" + language + '\'' +
                ", email='" + email + '\'' +
                '}';
    }
}
