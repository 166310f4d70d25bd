/*
 * Maps each constant to the field key written into a request, so code that concatenates or formats
 * a constant gets that key, for example newPassword for NEW_PASSWORD, rather than the constant's
 * name.
 */
package com.welmerix.mobil.util;

/**
 * Keys of the request bodies; toString() gives the key as it is sent.
 */
public enum GlobalDataForWS {

    ID("id"),
    USER_TYPE("userType"),
    USER_LEVEL("userLevel"),
    NAME("name"),
    SURNAME("surname"),
    REGISTIRED_MAIL("registeredMail"),
    EMAIL("email"),
    PASSWORD("password"),
    NEW_PASSWORD("newPassword"),
    ID_MAIL("idMail"),
    DB_VERSION("dbVersion"),
    VERSION_CODE("versionCode"),
    OS("os"),
    NEW_MAIL("newMail"),
    IS_MAIL_NOTIFICATION_OPEN("isMailNotificationOpen"),
    NEW_LEVEL("newLevel"),
    IS_OPEN("isOpen"),
    COUNT("count");

    private final String key;

    GlobalDataForWS(String key) {
        this.key = key;
    }

    /**
     * Only toString is overridden, so name() and valueOf still use the constant names, such as
     * REGISTIRED_MAIL.
     */
    @Override
    public String toString() {
        return key;
    }
}
