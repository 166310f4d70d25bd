/*
 * Each constant carries one fixed integer code, set in the constructor and returned by getCode.
 */
package com.welmerix.mobil.util;

public enum RequestCode {
    FACEBBOK(64206),
    TWITTER(140),
    FREQUENCY_LIST(313),
    SELECT_LEVEL(687),
    SELECT_LANGUAGE(123);

    RequestCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    private int code;
}
