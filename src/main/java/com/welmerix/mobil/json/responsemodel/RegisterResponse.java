/*
 * Holds a reply with status text, a userId, a database version and two update flags, read by Gson
 * from the annotated keys and stored as Strings. The setters for result, message and error return
 * void, while the four after them return the instance. Chaining therefore works only from
 * setUserId onward. Missing keys leave their fields null.
 */
package com.welmerix.mobil.json.responsemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterResponse {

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
     * userId is a String, so a numeric id in the JSON arrives as its text (for example, 305
     * becomes "305"). A missing key leaves null.
     */
    @Expose
    @SerializedName("userId")
    private String userId;

    @Expose
    @SerializedName("databaseVersion")
    private String databaseVersion;
    @Expose
    @SerializedName("isUpdated")
    private String isUpdated;
    @Expose
    @SerializedName("forcedToUpdate")
    private String forcedToUpdate;

    public String getResult() {
        return result;
    }

    /**
     * Returns void, so setResult cannot start a chain. Set result, message and error in separate
     * statements, then chain the remaining setters if needed.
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

    public String getUserId() {
        return userId;
    }

    public RegisterResponse setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getDatabaseVersion() {
        return databaseVersion;
    }

    public RegisterResponse setDatabaseVersion(String databaseVersion) {
        this.databaseVersion = databaseVersion;
        return this;
    }

    public String getIsUpdated() {
        return isUpdated;
    }

    public RegisterResponse setIsUpdated(String isUpdated) {
        this.isUpdated = isUpdated;
        return this;
    }

    public String getForcedToUpdate() {
        return forcedToUpdate;
    }

    public RegisterResponse setForcedToUpdate(String forcedToUpdate) {
        this.forcedToUpdate = forcedToUpdate;
        return this;
    }
}
