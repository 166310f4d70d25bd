/*
 * Holds a single String os value, with a setter that returns this for chaining.
 */
package com.welmerix.mobil.json.sendmodel;

public class VersionV2 implements PostMarker {

    private String os;

    public String getOs() {
        return os;
    }

    public VersionV2 setOs(String os) {
        this.os = os;
        return this;
    }
}
