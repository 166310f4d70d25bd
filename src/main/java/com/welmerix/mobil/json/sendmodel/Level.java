package com.welmerix.mobil.json.sendmodel;

/**
 * Request body for the long level selection: the short form's fields plus name, surname and
 * registered mail.
 */
public class Level implements PostMarker {

    private String id;
    private String userType;
    private String userLevel;
    private String name;
    private String surname;
    private String registeredMail;

    public String getId() {
        return id;
    }

    public String getUserType() {
        return userType;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public String getName() {
        return name;
    }

    public String getSurname() {
        return surname;
    }

    public String getRegisteredMail() {
        return registeredMail;
    }
}
