package com.welmerix.mobil.sql.model;

/**
 * This is an pojo class.
 * The members mean that  fields of beginner table.
 */
public final class BeginnerModel extends WordTableModel {

    private static final String NAME = "Beginner Model";

    @Override
    public String toString() {
        // Gives "Beginner Model  : { ...}"; any field that was never set prints as 'null'.
        return NAME + " " + super.toString();
    }
}
