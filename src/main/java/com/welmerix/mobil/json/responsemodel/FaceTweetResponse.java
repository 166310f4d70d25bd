/*
 * Holds a server reply with status text, a registration flag, user type and level, registered and
 * notification addresses, notification settings, a database version and two update flags. Gson
 * fills each field from its annotated key and stores it as a String. The class declares an
 * explicit empty constructor. Its first twelve setters return void, while the last three
 * (databaseVersion, isUpdated and forcedToUpdate) return the instance, so only those three can be
 * chained. Keys missing from the JSON leave their fields null.
 */
package com.welmerix.mobil.json.responsemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FaceTweetResponse {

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
     * This flag uses the same key as in DbResponse and EmailControlResponse. As text, a JSON false
     * arrives as "false" rather than a boolean, and a missing key gives null.
     */
    @Expose
    @SerializedName("isRegisteredUser")
    private String isRegisteredUser;
    @Expose
    @SerializedName("userType")
    private String userType;
    @Expose
    @SerializedName("userLevel")
    private String userLevel;
    @Expose
    @SerializedName("registeredMail")
    private String registeredMail;
    @Expose
    @SerializedName("notificationMail")
    private String notificationMail;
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
    @Expose
    @SerializedName("databaseVersion")
    private String databaseVersion;
    /**
     * isUpdated and forcedToUpdate are separate keys, both kept as received text. Nothing in this
     * class derives one from the other or from databaseVersion.
     */
    @Expose
    @SerializedName("isUpdated")
    private String isUpdated;
    @Expose
    @SerializedName("forcedToUpdate")
    private String forcedToUpdate;

    /**
     * The constructor sets nothing, so every field starts null until Gson or a setter fills it.
     * Gson uses a no-argument constructor like this one when it creates instances.
     */
    public FaceTweetResponse() {
    }

    public String getResult() {
        return result;
    }

    /**
     * This setter and the next eleven return void, so a chain such as setResult(a).setMessage(b)
     * does not compile; call them as separate statements.
     */
    public void setResult(String result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getIsRegisteredUser() {
        return isRegisteredUser;
    }

    public void setIsRegisteredUser(String isRegisteredUser) {
        this.isRegisteredUser = isRegisteredUser;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public String getRegisteredMail() {
        return registeredMail;
    }

    public void setRegisteredMail(String registeredMail) {
        this.registeredMail = registeredMail;
    }

    public String getNotificationMail() {
        return notificationMail;
    }

    public void setNotificationMail(String notificationMail) {
        this.notificationMail = notificationMail;
    }

    public String getNotificationFrequency() {
        return notificationFrequency;
    }

    public void setNotificationFrequency(String notificationFrequency) {
        this.notificationFrequency = notificationFrequency;
    }

    public String getIsAudioNotificationOpen() {
        return isAudioNotificationOpen;
    }

    public void setIsAudioNotificationOpen(String isAudioNotificationOpen) {
        this.isAudioNotificationOpen = isAudioNotificationOpen;
    }

    public String getIsEmailNotificationOpen() {
        return isEmailNotificationOpen;
    }

    public void setIsEmailNotificationOpen(String isEmailNotificationOpen) {
        this.isEmailNotificationOpen = isEmailNotificationOpen;
    }

    public String getIsMobileNotificationOpen() {
        return isMobileNotificationOpen;
    }

    public void setIsMobileNotificationOpen(String isMobileNotificationOpen) {
        this.isMobileNotificationOpen = isMobileNotificationOpen;
    }

    public String getDatabaseVersion() {
        return databaseVersion;
    }

    /**
     * From here on the setters return this, so
     * r.setDatabaseVersion(v).setIsUpdated(u).setForcedToUpdate(f) works. A chain cannot start
     * from any of the void setters above.
     */
    public FaceTweetResponse setDatabaseVersion(String databaseVersion) {
        this.databaseVersion = databaseVersion;
        return this;
    }

    public String getIsUpdated() {
        return isUpdated;
    }

    public FaceTweetResponse setIsUpdated(String isUpdated) {
        this.isUpdated = isUpdated;
        return this;
    }

    public String getForcedToUpdate() {
        return forcedToUpdate;
    }

    public FaceTweetResponse setForcedToUpdate(String forcedToUpdate) {
        this.forcedToUpdate = forcedToUpdate;
        return this;
    }
}
