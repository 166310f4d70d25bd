/*
 * Labels a word-table row as advanced by prefixing the inherited toString text.
 */
package com.welmerix.mobil.sql.model;

public final class AdvancedModel extends WordTableModel {

    private static final String NAME = "Advanced Model";

    @Override
    public String toString() {
        return NAME + " " + super.toString();
    }
}
