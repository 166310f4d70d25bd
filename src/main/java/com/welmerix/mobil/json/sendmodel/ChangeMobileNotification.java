/*
 * Holds just an id and an open flag as Strings, with setters that return this for chaining.
 */
package com.welmerix.mobil.json.sendmodel;

public class ChangeMobileNotification implements PostMarker {

    private String id;
    /**
     * Stored as text; this class never interprets it as true or false.
     */
    private String isOpen;

    public String getId() {
        return id;
    }

    public ChangeMobileNotification setId(String id) {
        this.id = id;
        return this;
    }

    public String getIsOpen() {
        return isOpen;
    }

    public ChangeMobileNotification setIsOpen(String isOpen) {
        this.isOpen = isOpen;
        return this;
    }
}
