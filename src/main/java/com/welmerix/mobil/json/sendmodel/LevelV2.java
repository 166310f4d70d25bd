package com.welmerix.mobil.json.sendmodel;

/**
 * Request body for the short level selection: id, user type and level; setters chain by returning
 * this.
 */
public class LevelV2 implements PostMarker {

    private String id;
    private String userType;
    private String userLevel;

    public String getId() {
        return id;
    }

    public LevelV2 setId(String id) {
        this.id = id;
        return this;
    }

    public String getUserType() {
        return userType;
    }

    public LevelV2 setUserType(String userType) {
        this.userType = userType;
        return this;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public LevelV2 setUserLevel(String userLevel) {
        this.userLevel = userLevel;
        return this;
    }
}
