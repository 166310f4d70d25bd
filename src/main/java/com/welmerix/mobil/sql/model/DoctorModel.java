package com.welmerix.mobil.sql.model;

/**
 * This is an pojo class.
 * The members mean that  fields of doctor table.
 */
public final class DoctorModel extends WordTableModel {

    private static final String NAME = "Doctor Model";

    @Override
    public String toString() {
        // Gives "Doctor Model  : { ...}"; any field that was never set prints as 'null'.
        return NAME + " " + super.toString();
    }
}
