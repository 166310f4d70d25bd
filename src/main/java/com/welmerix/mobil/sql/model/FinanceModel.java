package com.welmerix.mobil.sql.model;

/**
 * This is an pojo class.
 * The members mean that  fields of finance table.
 */
public final class FinanceModel extends WordTableModel {

    private static final String NAME = "Finance Model";

    @Override
    public String toString() {
        // Gives "Finance Model  : { ...}". The base string starts with a space, so two spaces
        // follow the name.
        return NAME + " " + super.toString();
    }
}
