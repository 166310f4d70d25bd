/*
 * Holds an id, an os value and a new level as Strings, set through setters that return this so
 * calls can chain.
 */
package com.welmerix.mobil.json.sendmodel;

public class ChangeLevel implements PostMarker {

    private String id;
    private String os;
    private String newLevel;

    public String getOs() {
        return os;
    }

    public ChangeLevel setOs(String os) {
        this.os = os;
        return this;
    }

    public String getId() {
        return id;
    }

    public ChangeLevel setId(String id) {
        this.id = id;
        return this;
    }

    /**
     * Declared before its getter, unlike the other pairs, but it works the same way: it stores the
     * argument and returns this.
     */
    public ChangeLevel setNewLevel(String newLevel) {
        this.newLevel = newLevel;
        return this;
    }

    public String getNewLevel() {
        return newLevel;
    }
}
