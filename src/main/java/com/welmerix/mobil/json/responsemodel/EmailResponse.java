/*
 * Holds a reply that combines status text with user data: a mail id, a new-user flag, user type
 * and level, registered and notification addresses, notification frequency, three notification
 * switches and a phone-request flag. Gson fills each field from the key named in its annotation.
 * Every field is a String, so a JSON boolean such as true is stored as "true", and a missing key
 * stays null. All setters return the instance, so an object can be built by chaining setters as
 * well as by parsing.
 */
package com.welmerix.mobil.json.responsemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmailResponse {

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
     * idMail keeps the text the server sends. A JSON number such as 17 is read as "17", so code
     * that compares ids must compare strings.
     */
    @Expose
    @SerializedName("idMail")
    private String idMail;
    /**
     * isNewUser is text rather than a boolean. A check such as "true".equals(getIsNewUser())
     * treats both null and "false" as not new.
     */
    @Expose
    @SerializedName("isNewUser")
    private String isNewUser;
    @Expose
    @SerializedName("userType")
    private String userType;
    @Expose
    @SerializedName("userLevel")
    private String userLevel;
    /**
     * registeredMail and notificationMail are separate keys, so the address used for notices can
     * differ from the registered one. Each is stored exactly as received.
     */
    @Expose
    @SerializedName("registeredMail")
    private String registeredMail;
    @Expose
    @SerializedName("notificationMail")
    private String notificationMail;
    /**
     * notificationFrequency is kept as raw text. Any unit or scale is left to the code that reads
     * it, and parsing fails on null or non-digit text.
     */
    @Expose
    @SerializedName("notificationFrequency")
    private String notificationFrequency;
    /**
     * The audio, email and mobile notification switches are independent keys. Any one of them can
     * be absent, and therefore null, while the others are set.
     */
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
     * Gson maps this field by the annotation name "requestPhone", so its place in the declaration
     * list does not affect parsing.
     */
    @Expose
    @SerializedName("requestPhone")
    private String requestPhone;

    public String getRequestPhone() {
        return requestPhone;
    }

    /**
     * Returns this, as every setter in this class does, so a call such as new
     * EmailResponse().setResult(r).setIdMail(id) builds one object in one expression.
     */
    public EmailResponse setRequestPhone(String requestPhone) {
        this.requestPhone = requestPhone;
        return this;
    }

    public String getResult() {
        return result;
    }

    public EmailResponse setResult(String result) {
        this.result = result;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public EmailResponse setMessage(String message) {
        this.message = message;
        return this;
    }

    public String getError() {
        return error;
    }

    public EmailResponse setError(String error) {
        this.error = error;
        return this;
    }

    public String getIdMail() {
        return idMail;
    }

    public EmailResponse setIdMail(String idMail) {
        this.idMail = idMail;
        return this;
    }

    public String getIsNewUser() {
        return isNewUser;
    }

    public EmailResponse setIsNewUser(String isNewUser) {
        this.isNewUser = isNewUser;
        return this;
    }

    public String getUserType() {
        return userType;
    }

    public EmailResponse setUserType(String userType) {
        this.userType = userType;
        return this;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public EmailResponse setUserLevel(String userLevel) {
        this.userLevel = userLevel;
        return this;
    }

    public String getRegisteredMail() {
        return registeredMail;
    }

    public EmailResponse setRegisteredMail(String registeredMail) {
        this.registeredMail = registeredMail;
        return this;
    }

    public String getNotificationMail() {
        return notificationMail;
    }

    public EmailResponse setNotificationMail(String notificationMail) {
        this.notificationMail = notificationMail;
        return this;
    }

    public String getNotificationFrequency() {
        return notificationFrequency;
    }

    public EmailResponse setNotificationFrequency(String notificationFrequency) {
        this.notificationFrequency = notificationFrequency;
        return this;
    }

    public String getIsAudioNotificationOpen() {
        return isAudioNotificationOpen;
    }

    public EmailResponse setIsAudioNotificationOpen(String isAudioNotificationOpen) {
        this.isAudioNotificationOpen = isAudioNotificationOpen;
        return this;
    }

    public String getIsEmailNotificationOpen() {
        return isEmailNotificationOpen;
    }

    public EmailResponse setIsEmailNotificationOpen(String isEmailNotificationOpen) {
        this.isEmailNotificationOpen = isEmailNotificationOpen;
        return this;
    }

    public String getIsMobileNotificationOpen() {
        return isMobileNotificationOpen;
    }

    public EmailResponse setIsMobileNotificationOpen(String isMobileNotificationOpen) {
        this.isMobileNotificationOpen = isMobileNotificationOpen;
        return this;
    }
}
