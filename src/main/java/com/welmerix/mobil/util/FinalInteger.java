/*
 * Shared integer constants: two position flags, three switch identifiers, ordinal counts from 2 to
 * 12 and two time spans in milliseconds.
 */
package com.welmerix.mobil.util;

public class FinalInteger {

    public static final int FIRST = 0;
    public static final int LAST = 1;

    /**
     * Identifiers are not in declaration order: EMAIL is 1, MOBILE is 2 and AUDIO is 3. FIRST and
     * LAST reuse 0 and 1, so values from different groups can be equal.
     */
    public static final int AUDIO_SWITCH = 3;
    public static final int MOBILE_SWITCH = 2;
    public static final int EMAIL_SWITCH = 1;

    public static final int SECOND_TIME = 2;
    public static final int THIRD_TIME = 3;
    public static final int FOURTH_TIME = 4;
    public static final int FIFTH_TIME = 5;
    public static final int SIXTH_TIME = 6;
    public static final int SEVENTH_TIME = 7;
    public static final int EIGHTH_TIME = 8;
    public static final int NINTH_TIME = 9;
    public static final int TENTH_TIME = 10;
    public static final int ELEVENTH_TIME = 11;
    public static final int TWELFTH_TIME = 12;

    /**
     * 60 × 60 × 1000 = 3,600,000 ms in an hour, and DAY_MS = 24 × HOUR_MS = 86,400,000, which
     * still fits in an int.
     */
    public static final int HOUR_MS = 3600000;
    public static final int DAY_MS = 86400000;
}
