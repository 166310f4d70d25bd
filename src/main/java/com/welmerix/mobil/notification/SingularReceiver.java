/*
 * Broadcast action strings and the notification tag shared with the alarm receiver. VOICE_ACTION,
 * WELCOME_NOTIFICATION and DISPLAY_ALL_NOTIFICATION are the actions onReceive handles.
 */
package com.welmerix.mobil.notification;

public class SingularReceiver {
    public static final String DISPLAY_NOTIFICATION = "com.welmerix.mobil_az" +
            ".DISPLAY_NOTIFICATION";
    /**
     * These two are the platform's clock-change and time-zone-change broadcast actions.
     */
    public static final String USER_CHANGE_CLOCK = "android.intent.action.TIME_SET";
    public static final String USER_TIME_ZONE_CHANGE = "android.intent.action.TIMEZONE_CHANGED";
    public static final String VOICE_ACTION = "com.welmerix.mobil_az.VOICE";
    public static final String DISPLAY_SILENT_NOTIFICATION = "com.welmerix.mobil_az" +
            ".DISPLAY_SILENT_NOTIFICATION";
    public static final String DISPLAY_ALL_NOTIFICATION = "com.welmerix.mobil_az" +
            ".DISPLAY_ALL_NOTIFICATION";
    public static final String WELCOME_NOTIFICATION = "com.welmerix.mobil_az" +
            ".WELCOME_NOTIFICATION";

    public static final String NOTIFICATION_TAG = "wordly_notify";


}
