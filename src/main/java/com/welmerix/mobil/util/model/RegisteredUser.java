/*
 * Holds a registered user's profile, password, level, type and notification settings as a
 * serializable bean. Each setter stores its value and returns the same object, so fields can be
 * filled in one chained expression. Each getter returns the stored value with no checks or
 * defaults.
 */
package com.welmerix.mobil.util.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field makes earlier serialized forms fail to read back.
 */
public class RegisteredUser implements Serializable {
    private String id;
    private String name;
    private String surname;
    private String registeredMail;
    private String notificationMail;
    private String requestPhone;
    private String password;
    /**
     * Enum fields are null until set. Nothing here applies UserLevel.UNSELECTED,
     * UserType.UNDEFINED or Frequency.getDefault.
     */
    private UserLevel userLevel;


    private UserType userType;
    private Frequency notificationFrequency;
    /**
     * Notification switches default to false for a new object.
     */
    private boolean isAudioNotificationOpen;
    private boolean isEmailNotificationOpen;
    private boolean isMobileNotificationOpen;

    public String getRequestPhone() {
        return requestPhone;
    }

    /**
     * Returns this, so for example new RegisteredUser().setId(id).setName(name) yields the filled
     * object.
     */
    public RegisteredUser setRequestPhone(String requestPhone) {
        this.requestPhone = requestPhone;
        return this;
    }

    public String getId() {
        return id;
    }

    public RegisteredUser setId(String id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name;
    }

    public RegisteredUser setName(String name) {
        this.name = name;
        return this;
    }

    public String getSurname() {
        return surname;
    }

    public RegisteredUser setSurname(String surname) {
        this.surname = surname;
        return this;
    }

    public String getRegisteredMail() {
        return registeredMail;
    }

    public RegisteredUser setRegisteredMail(String registeredMail) {
        this.registeredMail = registeredMail;
        return this;
    }

    public String getNotificationMail() {
        return notificationMail;
    }

    public RegisteredUser setNotificationMail(String notificationMail) {
        this.notificationMail = notificationMail;
        return this;
    }

    public String getPassword() {
        return password;
    }

    public RegisteredUser setPassword(String password) {
        this.password = password;
        return this;
    }

    public UserLevel getUserLevel() {
        return userLevel;
    }

    public RegisteredUser setUserLevel(UserLevel userLevel) {
        this.userLevel = userLevel;
        return this;
    }

    public UserType getUserType() {
        return userType;
    }

    public RegisteredUser setUserType(UserType userType) {
        this.userType = userType;
        return this;
    }

    /**
     * Boolean getters keep the is prefix of the field, and setters drop it, as in
     * setAudioNotificationOpen.
     */
    public boolean isAudioNotificationOpen() {
        return isAudioNotificationOpen;
    }

    public RegisteredUser setAudioNotificationOpen(boolean audioNotificationOpen) {
        isAudioNotificationOpen = audioNotificationOpen;
        return this;
    }

    public boolean isEmailNotificationOpen() {
        return isEmailNotificationOpen;
    }

    public RegisteredUser setEmailNotificationOpen(boolean emailNotificationOpen) {
        isEmailNotificationOpen = emailNotificationOpen;
        return this;
    }

    public boolean isMobileNotificationOpen() {
        return isMobileNotificationOpen;
    }

    public RegisteredUser setMobileNotificationOpen(boolean mobileNotificationOpen) {
        isMobileNotificationOpen = mobileNotificationOpen;
        return this;
    }

    public Frequency getNotificationFrequency() {
        return notificationFrequency;
    }

    /**
     * Accepts null and keeps it, so getNotificationFrequency can return null.
     */
    public RegisteredUser setNotificationFrequency(Frequency notificationFrequency) {
        this.notificationFrequency = notificationFrequency;
        return this;
    }

    @Override
    public String toString() {
        // Lists every field, with string values in single quotes and null fields printed as null.
        // Enum fields appear by constant name.
        return "RegisteredUser{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", surname='" + surname + '\'' +
                ", registeredMail='" + registeredMail + '\'' +
                ", notificationMail='" + notificationMail + '\'' +
                ", requestPhone='" + requestPhone + '\'' +
                ", password='" + password + '\'' +
                ", userLevel=" + userLevel +
                ", userType=" + userType +
                ", notificationFrequency=" + notificationFrequency +
                ", isAudioNotificationOpen=" + isAudioNotificationOpen +
                ", isEmailNotificationOpen=" + isEmailNotificationOpen +
                ", isMobileNotificationOpen=" + isMobileNotificationOpen +
                "}";
    }
}
