/*
 * Holds the same six status fields as DbResponse, plus idMail and forcedToUpdate, each read by
 * Gson through the key in its annotation and stored as a String. Gson fills fields by key name, so
 * a key absent from the JSON leaves its field null. Nothing here checks, converts or defaults a
 * value. Every setter returns this, so several can be chained on one object.
 */
package com.welmerix.mobil.json.responsemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmailControlResponse {

    @Expose
    @SerializedName("result")
    private String result;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("error")
    private String error;
    @Expose
    @SerializedName("isRegisteredUser")
    private String isRegisteredUser;
    @Expose
    @SerializedName("databaseVersion")
    private String databaseVersion;
    @Expose
    @SerializedName("isUpdated")
    private String isUpdated;
    /**
     * Because idMail is a String, a numeric id in the JSON is kept as its text; for example, 42
     * becomes "42". Compare ids as strings.
     */
    @Expose
    @SerializedName("idMail")
    private String idMail;
    /**
     * forcedToUpdate is a separate key from isUpdated. Both are raw text, and nothing in this
     * class links one to the other.
     */
    @Expose
    @SerializedName("forcedToUpdate")
    private String forcedToUpdate;

    public String getResult() {
        return result;
    }

    public EmailControlResponse setResult(String result) {
        this.result = result;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public EmailControlResponse setMessage(String message) {
        this.message = message;
        return this;
    }

    public String getError() {
        return error;
    }

    public EmailControlResponse setError(String error) {
        this.error = error;
        return this;
    }

    public String getIsRegisteredUser() {
        return isRegisteredUser;
    }

    public EmailControlResponse setIsRegisteredUser(String isRegisteredUser) {
        this.isRegisteredUser = isRegisteredUser;
        return this;
    }

    public String getIdMail() {
        return idMail;
    }

    public EmailControlResponse setIdMail(String idMail) {
        this.idMail = idMail;
        return this;
    }

    public String getForcedToUpdate() {
        return forcedToUpdate;
    }

    public EmailControlResponse setForcedToUpdate(String forcedToUpdate) {
        this.forcedToUpdate = forcedToUpdate;
        return this;
    }

    public String getDatabaseVersion() {
        return databaseVersion;
    }

    public EmailControlResponse setDatabaseVersion(String databaseVersion) {
        this.databaseVersion = databaseVersion;
        return this;
    }

    public String getIsUpdated() {
        return isUpdated;
    }

    public EmailControlResponse setIsUpdated(String isUpdated) {
        this.isUpdated = isUpdated;
        return this;
    }
}
