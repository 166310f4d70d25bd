/*
 * Carries the status fields of a server reply as Gson reads them: result, message and error text,
 * plus a registration flag, a database version and an update flag. Every field is a String, so
 * flags and version numbers arrive as text that callers must compare or parse themselves. A key
 * missing from the JSON leaves its field null. Each setter returns the same instance, so values
 * can be chained when an object is built by hand.
 */
package com.welmerix.mobil.json.responsemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DbResponse {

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

    public String getResult() {
        return result;
    }

    public DbResponse setResult(String result) {
        this.result = result;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public DbResponse setMessage(String message) {
        this.message = message;
        return this;
    }

    public String getError() {
        return error;
    }

    public DbResponse setError(String error) {
        this.error = error;
        return this;
    }

    public String getIsRegisteredUser() {
        return isRegisteredUser;
    }

    public DbResponse setIsRegisteredUser(String isRegisteredUser) {
        this.isRegisteredUser = isRegisteredUser;
        return this;
    }

    public String getDatabaseVersion() {
        return databaseVersion;
    }

    public DbResponse setDatabaseVersion(String databaseVersion) {
        this.databaseVersion = databaseVersion;
        return this;
    }

    public String getIsUpdated() {
        return isUpdated;
    }

    public DbResponse setIsUpdated(String isUpdated) {
        this.isUpdated = isUpdated;
        return this;
    }
}
