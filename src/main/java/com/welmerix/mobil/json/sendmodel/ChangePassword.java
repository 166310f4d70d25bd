package com.welmerix.mobil.json.sendmodel;

/**
 * Request body for a password change: the mail id and the new password.
 */
public class ChangePassword implements PostMarker {

    private String idMail;
    private String newPassword;

    public String getIdMail() {
        return idMail;
    }

    public String getNewPassword() {
        return newPassword;
    }
}
