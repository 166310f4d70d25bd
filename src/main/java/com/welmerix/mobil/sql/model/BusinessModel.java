package com.welmerix.mobil.sql.model;

/**
 * This is an pojo class.
 * The members mean that  fields of business table.
 */
public final class BusinessModel extends WordTableModel {

    private static final String NAME = "Business Model";

    @Override
    public String toString() {
        // Gives "Business Model  : { ...}". The base string starts with a space, so two spaces
        // follow the name.
        return NAME + " " + super.toString();
    }
}
