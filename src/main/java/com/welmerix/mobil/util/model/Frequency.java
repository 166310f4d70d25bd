/*
 * Lists notification frequency choices, each carrying its number as a string from getFreq;
 * getDefault returns FREQ_12.
 */
package com.welmerix.mobil.util.model;

public enum Frequency {
    FREQ_1("1"),
    FREQ_2("2"),
    FREQ_3("3"),
    FREQ_4("4"),
    FREQ_6("6"),
    FREQ_8("8"),
    FREQ_12("12");

    private String no;

    Frequency(String s) {
        no = s;
    }

    public String getFreq() {
        return no;
    }

    public static Frequency getDefault() {
        return FREQ_12;
    }
}
