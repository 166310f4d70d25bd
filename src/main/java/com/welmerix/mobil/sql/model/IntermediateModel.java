package com.welmerix.mobil.sql.model;

/**
 * This is an pojo class.
 * The members mean that  fields of intermediate table.
 */
public final class IntermediateModel extends WordTableModel {

    private static final String NAME = "Intermediate Model";

    @Override
    public String toString() {
        // Gives "Intermediate Model  : { ...}"; any field that was never set prints as 'null'.
        return NAME + " " + super.toString();
    }
}
