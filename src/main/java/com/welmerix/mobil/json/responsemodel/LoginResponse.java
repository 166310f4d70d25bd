/*
 * Holds a reply that combines status text, a mail id, a new-user flag, a password value, user type
 * and level, notification settings, two update flags and a database version. Gson reads each field
 * from its annotated key and stores it as a String. Every field has a getter and a setter that
 * returns the instance, so an object can be built either by parsing or by a chain of setters.
 * Fields missing from the JSON stay null, and nothing here converts, checks or defaults them.
 */
package com.welmerix.mobil.json.responsemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponse {

    @Expose
    @SerializedName("result")
    private String result;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("error")
    private String error;
    /**
     * idMail is text, so a numeric id such as 305 is held as "305". Comparisons against other ids
     * must be string comparisons.
     */
    @Expose
    @SerializedName("idMail")
    private String idMail;
    /**
     * isNewUser is text, not a boolean. A JSON true is stored as "true", and a missing key leaves
     * null, which a check like "true".equals(...) treats as false.
     */
    @Expose
    @SerializedName("isNewUser")
    private String isNewUser;
    /**
     * password is mapped to the key "password" like any other field. The class defines no
     * toString, so Object.toString prints only the class name and hash code, never this value.
     */
    @Expose
    @SerializedName("password")
    private String password;
    @Expose
    @SerializedName("userType")
    private String userType;
    /**
     * userLevel is text, so comparing two levels as strings misorders them; for example, "10"
     * sorts before "9". Parse the values to integers before comparing.
     */
    @Expose
    @SerializedName("userLevel")
    private String userLevel;
    @Expose
    @SerializedName("registeredMail")
    private String registeredMail;
    @Expose
    @SerializedName("notificationMail")
    private String notificationMail;
    /**
     * notificationFrequency stays raw text. Integer.parseInt on it throws for null or non-digit
     * values, so callers must guard before converting.
     */
    @Expose
    @SerializedName("notificationFrequency")
    private String notificationFrequency;
    @Expose
    @SerializedName("isAudioNotificationOpen")
    private String isAudioNotificationOpen;
    @Expose
    @SerializedName("isEmailNotificationOpen")
    private String isEmailNotificationOpen;
    @Expose
    @SerializedName("isMobileNotificationOpen")
    private String isMobileNotificationOpen;
    /**
     * forcedToUpdate and isUpdated are independent keys kept as received text. Code that decides
     * on an update has to read both, since neither is derived from the other or from
     * databaseVersion.
     */
    @Expose
    @SerializedName("forcedToUpdate")
    private String forcedToUpdate;
    @Expose
    @SerializedName("isUpdated")
    private String isUpdated;
    @Expose
    @SerializedName("databaseVersion")
    private String databaseVersion;

    public String getResult() {
        return result;
    }

    /**
     * Returns this, so a test or caller can write new
     * LoginResponse().setResult(r).setIdMail(id).setUserType(t) to build a full object.
     */
    public LoginResponse setResult(String result) {
        this.result = result;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public LoginResponse setMessage(String message) {
        this.message = message;
        return this;
    }

    public String getError() {
        return error;
    }

    public LoginResponse setError(String error) {
        this.error = error;
        return this;
    }

    public String getIdMail() {
        return idMail;
    }

    public LoginResponse setIdMail(String idMail) {
        this.idMail = idMail;
        return this;
    }

    public String getIsNewUser() {
        return isNewUser;
    }

    public LoginResponse setIsNewUser(String isNewUser) {
        this.isNewUser = isNewUser;
        return this;
    }

    public String getPassword() {
        return password;
    }

    public LoginResponse setPassword(String password) {
        this.password = password;
        return this;
    }

    public String getUserType() {
        return userType;
    }

    public LoginResponse setUserType(String userType) {
        this.userType = userType;
        return this;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public LoginResponse setUserLevel(String userLevel) {
        this.userLevel = userLevel;
        return this;
    }

    public String getRegisteredMail() {
        return registeredMail;
    }

    public LoginResponse setRegisteredMail(String registeredMail) {
        this.registeredMail = registeredMail;
        return this;
    }

    public String getNotificationMail() {
        return notificationMail;
    }

    public LoginResponse setNotificationMail(String notificationMail) {
        this.notificationMail = notificationMail;
        return this;
    }

    public String getNotificationFrequency() {
        return notificationFrequency;
    }

    public LoginResponse setNotificationFrequency(String notificationFrequency) {
        this.notificationFrequency = notificationFrequency;
        return this;
    }

    public String getIsAudioNotificationOpen() {
        return isAudioNotificationOpen;
    }

    public LoginResponse setIsAudioNotificationOpen(String isAudioNotificationOpen) {
        this.isAudioNotificationOpen = isAudioNotificationOpen;
        return this;
    }

    public String getIsEmailNotificationOpen() {
        return isEmailNotificationOpen;
    }

    public LoginResponse setIsEmailNotificationOpen(String isEmailNotificationOpen) {
        this.isEmailNotificationOpen = isEmailNotificationOpen;
        return this;
    }

    public String getIsMobileNotificationOpen() {
        return isMobileNotificationOpen;
    }

    public LoginResponse setIsMobileNotificationOpen(String isMobileNotificationOpen) {
        this.isMobileNotificationOpen = isMobileNotificationOpen;
        return this;
    }

    public String getDatabaseVersion() {
        return databaseVersion;
    }

    public LoginResponse setDatabaseVersion(String databaseVersion) {
        this.databaseVersion = databaseVersion;
        return this;
    }

    public String getIsUpdated() {
        return isUpdated;
    }

    public LoginResponse setIsUpdated(String isUpdated) {
        this.isUpdated = isUpdated;
        return this;
    }

    public String getForcedToUpdate() {
        return forcedToUpdate;
    }

    public LoginResponse setForcedToUpdate(String forcedToUpdate) {
        this.forcedToUpdate = forcedToUpdate;
        return this;
    }
}
