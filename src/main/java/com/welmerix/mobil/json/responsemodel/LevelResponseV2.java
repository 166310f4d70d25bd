/*
 * Carries a reply with status text, a user id, user type and level, notification settings, three
 * database version strings and a phone-request flag, all read by Gson from the annotated keys.
 * Only four fields have setters: databaseVersion, dbVersionAR, dbVersionAZ and requestPhone. The
 * other nine have only getters, so they can be filled only through reflection such as Gson's, not
 * by calling code. toString covers the first nine fields only.
 */
package com.welmerix.mobil.json.responsemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LevelResponseV2 {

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
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("userType")
    private String userType;
    @Expose
    @SerializedName("userLevel")
    private String userLevel;
    @Expose
    @SerializedName("notificationFrequency")
    private String notificationFrequency;
    @Expose
    @SerializedName("isAudioNotificationOpen")
    private String isAudioNotificationOpen;
    @Expose
    @SerializedName("isMobileNotificationOpen")
    private String isMobileNotificationOpen;
    /**
     * The JSON key here is "dbVersion", while the Java field and its accessors use the name
     * databaseVersion. A reply that sends the key "databaseVersion" leaves this field null.
     */
    @Expose
    @SerializedName("dbVersion")
    private String databaseVersion;
    /**
     * dbVersionAR and dbVersionAZ are separate keys from dbVersion. Each is null when its own key
     * is missing, whatever the other two hold.
     */
    @Expose
    @SerializedName("dbVersionAR")
    private String dbVersionAR;
    @Expose
    @SerializedName("dbVersionAZ")
    private String dbVersionAZ;
    @Expose
    @SerializedName("requestPhone")
    private String requestPhone;

    public String getDbVersionAR() {
        return dbVersionAR;
    }

    public LevelResponseV2 setDbVersionAR(String dbVersionAR) {
        this.dbVersionAR = dbVersionAR;
        return this;
    }

    public String getDbVersionAZ() {
        return dbVersionAZ;
    }

    public LevelResponseV2 setDbVersionAZ(String dbVersionAZ) {
        this.dbVersionAZ = dbVersionAZ;
        return this;
    }

    public String getRequestPhone() {
        return requestPhone;
    }

    public LevelResponseV2 setRequestPhone(String requestPhone) {
        this.requestPhone = requestPhone;
        return this;
    }

    public String getDatabaseVersion() {
        return databaseVersion;
    }

    public LevelResponseV2 setDatabaseVersion(String databaseVersion) {
        this.databaseVersion = databaseVersion;
        return this;
    }

    public String getIsMobileNotificationOpen() {

        return isMobileNotificationOpen;
    }

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public String getError() {
        return error;
    }

    public String getId() {
        return id;
    }

    public String getUserType() {
        return userType;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public String getNotificationFrequency() {
        return notificationFrequency;
    }

    public String getIsAudioNotificationOpen() {
        return isAudioNotificationOpen;
    }

    /**
     * Null fields print as 'null'. databaseVersion, dbVersionAR, dbVersionAZ and requestPhone are
     * not included, so their values never show in this text.
     */
    @Override
    public String toString() {
        return "LevelResponseV2{" +
                "result='" + result + '\'' +
                ", message='" + message + '\'' +
                ", error='" + error + '\'' +
                ", id='" + id + '\'' +
                ", userType='" + userType + '\'' +
                ", userLevel='" + userLevel + '\'' +
                ", notificationFrequency='" + notificationFrequency + '\'' +
                ", isAudioNotificationOpen='" + isAudioNotificationOpen + '\'' +
                ", isMobileNotificationOpen='" + isMobileNotificationOpen + '\'' +
                '}';
    }
}
