/*
 * Lists user levels keyed by the label in levelTR. The other getters derive English, Azerbaijani
 * and Arabic labels by matching that label, not the constant.
 */
package com.welmerix.mobil.util.model;

public enum UserLevel {

    UNSELECTED(""),
    BEGINNER("Başlangıç"),
    INTERMEDIATE("Orta"),
    ADVANCED("İleri"),
    DOCTOR("Doktor"),
    FINANCE("Finans"),
    BUSINESS("İş");

    private String levelTR;
    private String levelEN;
    String levelAz;

    UserLevel(String s) {
        levelTR = s;
    }

    public String getLevelTR() {
        return levelTR;
    }

    /**
     * Matches levelTR case-insensitively. Every level not named in a branch, ADVANCED among them,
     * falls through to advanced.
     */
    public String getLevelEN() {
        if (levelTR.equalsIgnoreCase("Başlangıç")) {
            return "beginner";
        } else if (levelTR.equalsIgnoreCase("Orta")) {
            return "intermediate";
        } else if (levelTR.equalsIgnoreCase("İş")) {
            return "business";
        } else if (levelTR.equalsIgnoreCase("Doktor")) {
            return "doctor";
        } else if (levelTR.equalsIgnoreCase("Finans")) {
            return "finance";
        } else {
            return "advanced";
        }
    }


    /**
     * There are only three results: BEGINNER and INTERMEDIATE get their own, and every other level
     * gets the last string.
     */
    public String getLevelAz() {
        if (levelTR.equalsIgnoreCase("Başlangıç")) {
            return "Başlanğıc";
        } else if (levelTR.equalsIgnoreCase("Orta")) {
            return "Orta";
        } else {
            return "Yüksək";
        }
    }

    /**
     * Uses the same three-way split as getLevelAz: all levels but BEGINNER and INTERMEDIATE share
     * the last string.
     */
    public String getLevelAr() {
        if (levelTR.equalsIgnoreCase("Başlangıç")) {
            return "مبتدأ";
        } else if (levelTR.equalsIgnoreCase("Orta")) {
            return "متوسط";
        } else {
            return "متقدم";

        }
    }
}
