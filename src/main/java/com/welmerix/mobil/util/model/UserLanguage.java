/*
 * Enumerates three language codes, each holding a display name returned by getLanguage.
 */
package com.welmerix.mobil.util.model;

public enum UserLanguage {

    TR("Türkce"),
    AZ("Azerice"),
    AR("العربية");

    private String language;

    public String getLanguage() {
        return language;
    }


    UserLanguage(String s) {

        language = s;
    }
}
