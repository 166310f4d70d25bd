package com.welmerix.mobil.sql.model;

/**
 * Seviyeleri ifade eder.
 */
public enum EngLevel {

    /**
     * Başlangıç İngilizce seviyesi
     */
    BEGINNER,

    /**
     * Orta İngilizce seviyesi
     */
    INTERMEDIATE,

    /**
     * İleri İngilizce seviyesi
     */
    ADVANCED;
}
