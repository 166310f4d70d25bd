/*
 * Fixed set of four word categories, plain constants with no fields.
 */
package com.welmerix.mobil.sql.model;

/**
 * Kelime kategorileri.
 */
public enum Category {

    DOKTOR,
    IK,
    FINANS,
    SİYASET;
}
