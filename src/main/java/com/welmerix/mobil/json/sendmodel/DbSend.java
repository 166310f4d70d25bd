/*
 * Holds a single String database version, with a setter that returns this for chaining.
 */
package com.welmerix.mobil.json.sendmodel;

public class DbSend implements PostMarker {

    private String dbVersion;

    public String getDbVersion() {
        return dbVersion;
    }

    public DbSend setDbVersion(String dbVersion) {
        this.dbVersion = dbVersion;
        return this;
    }
}
