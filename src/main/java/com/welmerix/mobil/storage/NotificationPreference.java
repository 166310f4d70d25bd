/*
 * Stores one boolean flag recording whether the notification has run before, in an app-private
 * SharedPreferences file reached through a single eagerly built instance. Callers get the object
 * with getInstance, read the flag with isNotificationRunBefore, or set it to true or false with
 * the two setters, and each setter saves with commit.
 */
package com.welmerix.mobil.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.welmerix.mobil.application.App;
import com.welmerix.mobil.util.FinalString;

/**
 * Bildirimin daha önce çalışıp çalışmadığını saklamaya yarar.
 * Log taglari Notify Prefs olarak ayarlandı.
 *
 * @see SharedPreferences
 * @see Context#getSharedPreferences(String, int)
 */
public class NotificationPreference {

    private final static String SP_LOG = "Notify Prefs";

    private static NotificationPreference instance = new NotificationPreference();

    /**
     * Okuma ve yazma işlemlerini gerçekleştirmeye yarar.
     */
    private SharedPreferences sharedPreferences;

    private static String notifyKey;

    private NotificationPreference() {
        this.sharedPreferences = App.getInstance().getApplicationContext().getSharedPreferences(notifyKey, Context.MODE_PRIVATE);
    }

    public static NotificationPreference getInstance() {
        notifyKey = FinalString.NOTIFICATION_KEY;
        return instance;
    }

    /**
     * Returns false when the flag has never been written, for example on a fresh install before
     * setNotificationRunBeforeEnabled is called.
     */
    public boolean isNotificationRunBefore() {
        return sharedPreferences.getBoolean(FinalString.NOTIFICATION_RUN_BEFORE, false);
    }

    /**
     * notification_run_before değerini true yapar.
     */
    public void setNotificationRunBeforeEnabled() {
        Log.v(SP_LOG, String.format(" set the preference as %s", String.valueOf(true)));
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(FinalString.NOTIFICATION_RUN_BEFORE, true);
        // commit saves synchronously on the calling thread, and its boolean result is ignored
        // here, so a failed write goes unnoticed.
        editor.commit();
    }

    public void setNotificationRunBeforeDisabled() {
        Log.v(SP_LOG, String.format(" set the preference as %s", String.valueOf(false)));
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(FinalString.NOTIFICATION_RUN_BEFORE, false);
        editor.commit();
    }
}
