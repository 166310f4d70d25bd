/*
 * Schedules and cancels the app's notification alarms through AlarmManager and
 * NotificationManager, using one shared instance that is built eagerly when the class loads. Every
 * PendingIntent, system service and package-manager call goes through the application context
 * captured at that moment, so the class must not load before App.getInstance() can supply a
 * context. setSingularNotification and both setNextNotificationTime overloads each schedule one
 * one-shot broadcast to SingularAlarmReceiver. setNotify first cancels twelve request-code slots,
 * then fills as many as the Frequency string asks for with daily or interval-repeating alarms.
 * Start times and the hours for each slot come from DateUtil, while registerAlarmReceiver and
 * cancelAlarmReceiver switch the AlarmReceiver component on and off.
 */
package com.welmerix.mobil.util;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;

import com.welmerix.mobil.R;
import com.welmerix.mobil.application.App;
import com.welmerix.mobil.notification.AlarmReceiver;
import com.welmerix.mobil.notification.SingularAlarmReceiver;
import com.welmerix.mobil.util.model.Frequency;

import java.util.Calendar;

/**
 * @see AlarmReceiver
 * @see DateUtil
 * */
public class NotifyUtil {
    /**
     * Returns the object created during class initialization; nothing is created lazily here.
     */
    public static NotifyUtil getInstance() {
        return instance;
    }

    /**
     * Created while the class initializes, which runs the appContext initializer below, so
     * App.getInstance() is called the first time any static member of NotifyUtil is touched.
     */
    public static NotifyUtil instance = new NotifyUtil();

    private static final String LOG_TAG = "NotifyUtil";
    /**
     * PendingIntents, system services and the package manager all come from this context; a
     * Context argument passed to a method is used only to build the Intent's component.
     */
    private Context appContext = App.getInstance().getApplicationContext();

    /**
     * Re-fetched at the start of each cancel method and kept afterwards; no other method reads it.
     */
    private NotificationManager notificationManager;

    /* A private Constructor prevents any other
     * class from instantiating.
     */
    private NotifyUtil() {
    }


    /**
     * Removes every notification this app has posted; if the service lookup gives null, the call
     * silently does nothing.
     */
    public void cancelAllNotifications() {
        notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (null != notificationManager) {
            notificationManager.cancelAll();
        }
    }

    /**
     * Removes one notification, matched by both tag and ID, so the pair must equal the one used
     * when it was posted; a null tag matches a notification posted without a tag.
     */
    public void cancelNotification(String tag, int ID) {
        notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (null != notificationManager) {
            notificationManager.cancel(tag, ID);
        }
    }

    /**
     * Marks the AlarmReceiver component enabled so the system delivers broadcasts to it;
     * DONT_KILL_APP keeps the running process alive while the state changes, and the setting
     * persists until cancelAlarmReceiver flips it.
     */
    public void registerAlarmReceiver() {
        ComponentName receiver = new ComponentName(appContext, AlarmReceiver.class);
        PackageManager pm = appContext.getPackageManager();

        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);

        Log.d(AlarmReceiver.class.getSimpleName(), "is enabled.");
    }

    /**
     * Reverse of registerAlarmReceiver: disables the AlarmReceiver component without killing the
     * app; alarms already handed to AlarmManager stay scheduled, only that receiver stops being
     * run.
     */
    public void cancelAlarmReceiver() {
        ComponentName receiver = new ComponentName(appContext, AlarmReceiver.class);
        PackageManager pm =appContext.getPackageManager();

        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
        Log.d(AlarmReceiver.class.getSimpleName(), "is disabled.");
    }

    /**
     * Schedules one alarm at the time DateUtil.getTenSecondsAfter returns, which broadcasts
     * WELCOME_NOTIFICATION to SingularAlarmReceiver.
     */
    public void setSingularNotification(Context context) {
        Intent i = new Intent(context, SingularAlarmReceiver.class);
        // The action is part of PendingIntent identity, so this alarm stays separate from the
        // DISPLAY_ALL_NOTIFICATION one even though both use request code
        // silent_alarm_receiver_key1.
        i.setAction("com.welmerix.mobil_az.WELCOME_NOTIFICATION");
        i.addCategory(Intent.CATEGORY_APP_MESSAGING);
        // Flags 0 reuses an existing matching PendingIntent as is; scheduling it again replaces
        // its earlier alarm rather than adding a second one.
        PendingIntent pi = PendingIntent.getBroadcast(appContext, appContext.getResources().getInteger(R.integer.silent_alarm_receiver_key1), i, 0);

        AlarmManager am = (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE);

        Long timeToLetEveryoneKnow = DateUtil.getTenSecondsAfter();
        // RTC is wall-clock time without wakeup: if the device is asleep at that moment, the
        // broadcast waits until it next wakes.
        am.setExact(AlarmManager.RTC, timeToLetEveryoneKnow, pi);
    }

    /**
     * Component, action, category and request code match every other call of either overload, so
     * each call replaces the previously scheduled next alarm and at most one such alarm is
     * pending.
     */
    public void setNextNotificationTime(Context context, Frequency frequency) {
        Intent i = new Intent(context, SingularAlarmReceiver.class);
        i.setAction("com.welmerix.mobil_az.DISPLAY_ALL_NOTIFICATION");
        i.addCategory(Intent.CATEGORY_APP_MESSAGING);
        PendingIntent pi = PendingIntent.getBroadcast(appContext, appContext.getResources().getInteger(R.integer.silent_alarm_receiver_key1), i, 0);

        AlarmManager am = (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE);

        // The Long is unboxed into setExact's long parameter, so a null return would throw
        // NullPointerException.
        Long timeToLetEveryoneKnow = DateUtil.findNextNotificationTime(frequency);
        am.setExact(AlarmManager.RTC, timeToLetEveryoneKnow, pi);
    }

    /**
     * All three paths build the same intent and PendingIntent and schedule it at
     * findNextNotificationTime(frequency), so audio and hour change only the log line and, on the
     * audio-available path, the fallback to set below API 19.
     */
    public void setNextNotificationTime(Context context, Frequency frequency, boolean audio, String hour) {
        if (audio) {
            // Consulted only when audio is true; with audio false, hour is never read.
            if (DateUtil.isAudioAvailable(frequency, hour)) {
                Log.d(LOG_TAG, "Next time is set with audio.");

                Intent i = new Intent(context, SingularAlarmReceiver.class);
                i.setAction("com.welmerix.mobil_az.DISPLAY_ALL_NOTIFICATION");
                i.addCategory(Intent.CATEGORY_APP_MESSAGING);
                PendingIntent pi = PendingIntent.getBroadcast(appContext, appContext.getResources().getInteger(R.integer.silent_alarm_receiver_key1), i, 0);

                // From API 19 on, set may be batched and delayed, so setExact is used there; on
                // older releases set is itself exact.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                    ((AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE)).setExact(AlarmManager.RTC, DateUtil.findNextNotificationTime(frequency), pi);
                else
                    ((AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC, DateUtil.findNextNotificationTime(frequency), pi);

            } else {
                // Reached when audio is requested but DateUtil reports it unavailable for this
                // frequency and hour.
                Log.d(LOG_TAG, "Next time is set as silence.");
                Intent i = new Intent(context, SingularAlarmReceiver.class);
                i.setAction("com.welmerix.mobil_az.DISPLAY_ALL_NOTIFICATION");
                i.addCategory(Intent.CATEGORY_APP_MESSAGING);
                PendingIntent pi = PendingIntent.getBroadcast(appContext, appContext.getResources().getInteger(R.integer.silent_alarm_receiver_key1), i, 0);

                ((AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE)).setExact(AlarmManager.RTC, DateUtil.findNextNotificationTime(frequency), pi);

            }
        } else {
            // Audio not requested; the alarm is scheduled exactly as in the branch above.
            Log.d(LOG_TAG, "Next time is set as silence.");
            Intent i = new Intent(context, SingularAlarmReceiver.class);
            i.setAction("com.welmerix.mobil_az.DISPLAY_ALL_NOTIFICATION");
            i.addCategory(Intent.CATEGORY_APP_MESSAGING);
            PendingIntent pi = PendingIntent.getBroadcast(appContext, appContext.getResources().getInteger(R.integer.silent_alarm_receiver_key1), i, 0);

            ((AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE)).setExact(AlarmManager.RTC, DateUtil.findNextNotificationTime(frequency), pi);

        }
    }

    /**
     * Schedules repeating alarms for the given notification frequency.
     *
     * @param audioPreference whether audible notifications are enabled in the settings
     * @param frequency number of notifications per day
     */
    public void setNotify(boolean audioPreference, Frequency frequency) {

        // Implicit broadcast with no component, so it reaches every receiver whose filter declares
        // this action and category; the five silent slots differ only in request code, which is
        // enough to make each PendingIntent, and so each alarm, separate.
        Intent silentIntent = new Intent("com.welmerix.mobil1.silent.DISPLAY_NOTIFICATION");
        silentIntent.addCategory(Intent.CATEGORY_APP_MESSAGING);
        // FLAG_UPDATE_CURRENT keeps an existing PendingIntent for this slot and replaces its
        // extras with the new intent's; silentIntent carries none.
        PendingIntent silentPendingIntent1  = PendingIntent.getBroadcast(appContext, appContext.getResources().getInteger(R.integer.silent_alarm_receiver_key1), silentIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent silentPendingIntent2  = PendingIntent.getBroadcast(appContext, appContext.getResources().getInteger(R.integer.silent_alarm_receiver_key2), silentIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent silentPendingIntent3  = PendingIntent.getBroadcast(appContext, appContext.getResources().getInteger(R.integer.silent_alarm_receiver_key3), silentIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent silentPendingIntent4  = PendingIntent.getBroadcast(appContext, appContext.getResources().getInteger(R.integer.silent_alarm_receiver_key4), silentIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent silentPendingIntent5  = PendingIntent.getBroadcast(appContext, appContext.getResources().getInteger(R.integer.silent_alarm_receiver_key5), silentIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Audible counterpart with seven slots, alarm_receiver_key1 to 7; its action differs from
        // the silent one, so a silent slot and an audible slot never match even if their resource
        // integers are equal.
        Intent receiverIntent = new Intent("com.welmerix.mobil1.DISPLAY_NOTIFICATION");
        receiverIntent.addCategory(Intent.CATEGORY_APP_MESSAGING);

        PendingIntent receiverPendingIntent1 = PendingIntent.getBroadcast(appContext, appContext.getResources().getInteger(R.integer.alarm_receiver_key1), receiverIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent receiverPendingIntent2 = PendingIntent.getBroadcast(appContext, appContext.getResources().getInteger(R.integer.alarm_receiver_key2), receiverIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent receiverPendingIntent3 = PendingIntent.getBroadcast(appContext, appContext.getResources().getInteger(R.integer.alarm_receiver_key3), receiverIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent receiverPendingIntent4 = PendingIntent.getBroadcast(appContext, appContext.getResources().getInteger(R.integer.alarm_receiver_key4), receiverIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent receiverPendingIntent5 = PendingIntent.getBroadcast(appContext, appContext.getResources().getInteger(R.integer.alarm_receiver_key5), receiverIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent receiverPendingIntent6 = PendingIntent.getBroadcast(appContext, appContext.getResources().getInteger(R.integer.alarm_receiver_key6), receiverIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent receiverPendingIntent7 = PendingIntent.getBroadcast(appContext, appContext.getResources().getInteger(R.integer.alarm_receiver_key7), receiverIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Every slot is cancelled first, so a branch that uses fewer slots leaves no earlier
        // alarm behind.
        for (PendingIntent pendingIntent : new PendingIntent[]{silentPendingIntent1, silentPendingIntent2, silentPendingIntent3, silentPendingIntent4, silentPendingIntent5,
                receiverPendingIntent1, receiverPendingIntent2, receiverPendingIntent3, receiverPendingIntent4, receiverPendingIntent5, receiverPendingIntent6, receiverPendingIntent7}) {
            ((AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE)).cancel(pendingIntent);
        }

        // Only "1", "2", "3", "4", "6", "8" and "12" are handled; any other value schedules
        // nothing.
        if (frequency.getFreq().equalsIgnoreCase("1")) {
            // Frequency 1: one daily alarm at DateUtil.getMorningHour, on silent slot 1 or audible
            // slot 1. For every alarm below, a start time already past makes AlarmManager fire at
            // once and then per interval, and from API 19 setRepeating is inexact, so firings can
            // drift.
            if (!audioPreference) {
                ((AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE)).setRepeating(AlarmManager.RTC, DateUtil.getMorningHour().getTimeInMillis(), AlarmManager.INTERVAL_DAY, silentPendingIntent1);
            } else {
                ((AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE)).setRepeating(AlarmManager.RTC, DateUtil.getMorningHour().getTimeInMillis(), AlarmManager.INTERVAL_DAY, receiverPendingIntent1);
            }
        } else if (frequency.getFreq().equalsIgnoreCase("2")) {

            // Frequency 2: the morning alarm plus the SECOND_TIME entry of
            // DateUtil.getSubsequentHours, each in its own slot of the chosen kind.
            if (!audioPreference) {
                ((AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE)).setRepeating(AlarmManager.RTC, DateUtil.getMorningHour().getTimeInMillis(), AlarmManager.INTERVAL_DAY, silentPendingIntent1    );

                // SparseArray.get returns null for a missing key, so the map must hold every
                // ordinal a branch reads, or getTimeInMillis throws NullPointerException.
                SparseArray<Calendar> subsequentHours = DateUtil.getSubsequentHours(frequency);

                ((AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE)).setRepeating(AlarmManager.RTC, subsequentHours.get(FinalInteger.SECOND_TIME).getTimeInMillis(), AlarmManager.INTERVAL_DAY, silentPendingIntent2);

            } else {
                ((AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE)).setRepeating(AlarmManager.RTC, DateUtil.getMorningHour().getTimeInMillis(), AlarmManager.INTERVAL_DAY, receiverPendingIntent1);

                SparseArray<Calendar> subsequentHours = DateUtil.getSubsequentHours(frequency);

                ((AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE)).setRepeating(AlarmManager.RTC, subsequentHours.get(FinalInteger.SECOND_TIME).getTimeInMillis(), AlarmManager.INTERVAL_DAY, receiverPendingIntent2);

            }
        } else if (frequency.getFreq().equalsIgnoreCase("3")) {

            // Frequency 3: morning plus SECOND_TIME and THIRD_TIME, in slots 1 to 3 of the chosen
            // kind.
            if (!audioPreference) {
                ((AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE)).setRepeating(AlarmManager.RTC, DateUtil.getMorningHour().getTimeInMillis(), AlarmManager.INTERVAL_DAY, silentPendingIntent1);

                SparseArray<Calendar> subsequentHours = DateUtil.getSubsequentHours(frequency);

                ((AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE)).setRepeating(AlarmManager.RTC, subsequentHours.get(FinalInteger.SECOND_TIME).getTimeInMillis(), AlarmManager.INTERVAL_DAY, silentPendingIntent2);
                ((AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE)).setRepeating(AlarmManager.RTC, subsequentHours.get(FinalInteger.THIRD_TIME).getTimeInMillis(), AlarmManager.INTERVAL_DAY, silentPendingIntent3);

            } else {
                ((AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE)).setRepeating(AlarmManager.RTC, DateUtil.getMorningHour().getTimeInMillis(), AlarmManager.INTERVAL_DAY, receiverPendingIntent1);

                SparseArray<Calendar> subsequentHours = DateUtil.getSubsequentHours(frequency);

                ((AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE)).setRepeating(AlarmManager.RTC, subsequentHours.get(FinalInteger.SECOND_TIME).getTimeInMillis(), AlarmManager.INTERVAL_DAY, receiverPendingIntent2);
                ((AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE)).setRepeating(AlarmManager.RTC, subsequentHours.get(FinalInteger.THIRD_TIME).getTimeInMillis(), AlarmManager.INTERVAL_DAY, receiverPendingIntent3);
            }
        } else if (frequency.getFreq().equalsIgnoreCase("4")) {

            // Frequency 4: morning plus SECOND to FOURTH_TIME in slots 1 to 4, so silent slot 5
            // and audible slots 5 to 7 stay cancelled.
            if (!audioPreference) {
                ((AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE)).setRepeating(AlarmManager.RTC, DateUtil.getMorningHour().getTimeInMillis(), AlarmManager.INTERVAL_DAY, silentPendingIntent1);

                SparseArray<Calendar> subsequentHours = DateUtil.getSubsequentHours(frequency);

                ((AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE)).setRepeating(AlarmManager.RTC, subsequentHours.get(FinalInteger.SECOND_TIME).getTimeInMillis(), AlarmManager.INTERVAL_DAY, silentPendingIntent2);
                ((AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE)).setRepeating(AlarmManager.RTC, subsequentHours.get(FinalInteger.THIRD_TIME).getTimeInMillis(), AlarmManager.INTERVAL_DAY, silentPendingIntent3);
                ((AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE)).setRepeating(AlarmManager.RTC, subsequentHours.get(FinalInteger.FOURTH_TIME).getTimeInMillis(), AlarmManager.INTERVAL_DAY, silentPendingIntent4);

            } else {
                ((AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE)).setRepeating(AlarmManager.RTC, DateUtil.getMorningHour().getTimeInMillis(), AlarmManager.INTERVAL_DAY, receiverPendingIntent1);

                SparseArray<Calendar> subsequentHours = DateUtil.getSubsequentHours(frequency);

                ((AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE)).setRepeating(AlarmManager.RTC, subsequentHours.get(FinalInteger.SECOND_TIME).getTimeInMillis(), AlarmManager.INTERVAL_DAY, receiverPendingIntent2);

                ((AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE)).setRepeating(AlarmManager.RTC, subsequentHours.get(FinalInteger.THIRD_TIME).getTimeInMillis(), AlarmManager.INTERVAL_DAY, receiverPendingIntent3);
                ((AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE)).setRepeating(AlarmManager.RTC, subsequentHours.get(FinalInteger.FOURTH_TIME).getTimeInMillis(), AlarmManager.INTERVAL_DAY, receiverPendingIntent4);
            }
        } else if (frequency.getFreq().equalsIgnoreCase("6")) {

            // Frequency 6 silent: one alarm from DateUtil.getStartingHour repeating every 14400000
            // ms, which is 4 hours; six firings fill 24 hours, so a start at 08:00 gives 08:00,
            // 12:00, 16:00, 20:00, 00:00 and 04:00.
            if (!audioPreference) {
                ((AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE)).setRepeating(AlarmManager.RTC, DateUtil.getStartingHour(frequency).getTimeInMillis(), 14400000L, silentPendingIntent1);

            } else {
                ((AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE)).setRepeating(AlarmManager.RTC, DateUtil.getNightHour().getTimeInMillis(), AlarmManager.INTERVAL_DAY, silentPendingIntent1);

                // Frequency 6 audible: the getNightHour alarm and SECOND_TIME go to silent slots 1
                // and 2, and THIRD to SIXTH_TIME to audible slots 1 to 4, so two of the six daily
                // firings are silent.
                SparseArray<Calendar> subsequentHours = DateUtil.getSubsequentHours(frequency);

                ((AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE)).setRepeating(AlarmManager.RTC, subsequentHours.get(FinalInteger.SECOND_TIME).getTimeInMillis(), AlarmManager.INTERVAL_DAY, silentPendingIntent2);


                ((AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE)).setRepeating(AlarmManager.RTC, subsequentHours.get(FinalInteger.THIRD_TIME).getTimeInMillis(), AlarmManager.INTERVAL_DAY, receiverPendingIntent1);
                ((AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE)).setRepeating(AlarmManager.RTC, subsequentHours.get(FinalInteger.FOURTH_TIME).getTimeInMillis(), AlarmManager.INTERVAL_DAY, receiverPendingIntent2);
                ((AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE)).setRepeating(AlarmManager.RTC, subsequentHours.get(FinalInteger.FIFTH_TIME).getTimeInMillis(), AlarmManager.INTERVAL_DAY, receiverPendingIntent3);
                ((AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE)).setRepeating(AlarmManager.RTC, subsequentHours.get(FinalInteger.SIXTH_TIME).getTimeInMillis(), AlarmManager.INTERVAL_DAY, receiverPendingIntent4);

            }
        } else if (frequency.getFreq().equalsIgnoreCase("8")) {

            // Frequency 8 silent: 10800000 ms is 3 hours, and 8 × 3 = 24, so one repeating alarm
            // covers the day in eight steps.
            if (!audioPreference) {
                ((AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE)).setRepeating(AlarmManager.RTC, DateUtil.getStartingHour(frequency).getTimeInMillis(), 10800000L, silentPendingIntent1);

            } else {
                ((AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE)).setRepeating(AlarmManager.RTC, DateUtil.getNightHour().getTimeInMillis(), AlarmManager.INTERVAL_DAY, silentPendingIntent1);

                // Frequency 8 audible: night, SECOND and THIRD_TIME use silent slots 1 to 3,
                // FOURTH to SEVENTH_TIME audible slots 1 to 4, and EIGHTH_TIME silent slot 4,
                // giving four silent and four audible firings a day.
                SparseArray<Calendar> subsequentHours = DateUtil.getSubsequentHours(frequency);

                // Verbose log of the seven later times as DateUtil.writeHour formats them, for
                // checking the slot layout against the alarms set below.
                Log.v(LOG_TAG, String.format(" 2= %s , 3= %s , 4= %s , 5= %s , 6= %s , 7= %s , 8= %s ",
                        DateUtil.writeHour(subsequentHours.get(FinalInteger.SECOND_TIME)),
                        DateUtil.writeHour(subsequentHours.get(FinalInteger.THIRD_TIME)),
                        DateUtil.writeHour(subsequentHours.get(FinalInteger.FOURTH_TIME)),
                        DateUtil.writeHour(subsequentHours.get(FinalInteger.FIFTH_TIME)),
                        DateUtil.writeHour(subsequentHours.get(FinalInteger.SIXTH_TIME)),
                        DateUtil.writeHour(subsequentHours.get(FinalInteger.SEVENTH_TIME)),
                        DateUtil.writeHour(subsequentHours.get(FinalInteger.EIGHTH_TIME))));

                ((AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE)).setRepeating(AlarmManager.RTC, subsequentHours.get(FinalInteger.SECOND_TIME).getTimeInMillis(), AlarmManager.INTERVAL_DAY, silentPendingIntent2);
                ((AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE)).setRepeating(AlarmManager.RTC, subsequentHours.get(FinalInteger.THIRD_TIME).getTimeInMillis(), AlarmManager.INTERVAL_DAY, silentPendingIntent3);
                ((AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE)).setRepeating(AlarmManager.RTC, subsequentHours.get(FinalInteger.FOURTH_TIME).getTimeInMillis(), AlarmManager.INTERVAL_DAY, receiverPendingIntent1);
                ((AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE)).setRepeating(AlarmManager.RTC, subsequentHours.get(FinalInteger.FIFTH_TIME).getTimeInMillis(), AlarmManager.INTERVAL_DAY, receiverPendingIntent2);
                ((AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE)).setRepeating(AlarmManager.RTC, subsequentHours.get(FinalInteger.SIXTH_TIME).getTimeInMillis(), AlarmManager.INTERVAL_DAY, receiverPendingIntent3);
                ((AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE)).setRepeating(AlarmManager.RTC, subsequentHours.get(FinalInteger.SEVENTH_TIME).getTimeInMillis(), AlarmManager.INTERVAL_DAY, receiverPendingIntent4);
                ((AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE)).setRepeating(AlarmManager.RTC, subsequentHours.get(FinalInteger.EIGHTH_TIME).getTimeInMillis(), AlarmManager.INTERVAL_DAY, silentPendingIntent4);

            }
        } else if (frequency.getFreq().equalsIgnoreCase("12")) {

            // Frequency 12 silent: 7200000 ms is 2 hours, and 12 × 2 = 24, so again a single
            // repeating alarm yields the day's twelve firings.
            if (!audioPreference) {
                ((AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE)).setRepeating(AlarmManager.RTC, DateUtil.getStartingHour(frequency).getTimeInMillis(), 7200000L, silentPendingIntent1);

            } else {
                ((AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE)).setRepeating(AlarmManager.RTC, DateUtil.getNightHour().getTimeInMillis(), AlarmManager.INTERVAL_DAY, silentPendingIntent1);

                // Frequency 12 audible fills all twelve slots: night and SECOND to FOURTH_TIME on
                // silent 1 to 4, FIFTH to ELEVENTH_TIME on audible 1 to 7, and TWELFTH_TIME on
                // silent 5; a frequency needing more slots would need new keys both here and in
                // the cancel loop above.
                SparseArray<Calendar> subsequentHours = DateUtil.getSubsequentHours(frequency);

                ((AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE)).setRepeating(AlarmManager.RTC, subsequentHours.get(FinalInteger.SECOND_TIME).getTimeInMillis(), AlarmManager.INTERVAL_DAY, silentPendingIntent2);
                ((AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE)).setRepeating(AlarmManager.RTC, subsequentHours.get(FinalInteger.THIRD_TIME).getTimeInMillis(), AlarmManager.INTERVAL_DAY, silentPendingIntent3);
                ((AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE)).setRepeating(AlarmManager.RTC, subsequentHours.get(FinalInteger.FOURTH_TIME).getTimeInMillis(), AlarmManager.INTERVAL_DAY, silentPendingIntent4);
                ((AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE)).setRepeating(AlarmManager.RTC, subsequentHours.get(FinalInteger.FIFTH_TIME).getTimeInMillis(), AlarmManager.INTERVAL_DAY, receiverPendingIntent1);
                ((AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE)).setRepeating(AlarmManager.RTC, subsequentHours.get(FinalInteger.SIXTH_TIME).getTimeInMillis(), AlarmManager.INTERVAL_DAY, receiverPendingIntent2);
                ((AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE)).setRepeating(AlarmManager.RTC, subsequentHours.get(FinalInteger.SEVENTH_TIME).getTimeInMillis(), AlarmManager.INTERVAL_DAY, receiverPendingIntent3);
                ((AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE)).setRepeating(AlarmManager.RTC, subsequentHours.get(FinalInteger.EIGHTH_TIME).getTimeInMillis(), AlarmManager.INTERVAL_DAY, receiverPendingIntent4);
                ((AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE)).setRepeating(AlarmManager.RTC, subsequentHours.get(FinalInteger.NINTH_TIME).getTimeInMillis(), AlarmManager.INTERVAL_DAY, receiverPendingIntent5);
                ((AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE)).setRepeating(AlarmManager.RTC, subsequentHours.get(FinalInteger.TENTH_TIME).getTimeInMillis(), AlarmManager.INTERVAL_DAY, receiverPendingIntent6);
                ((AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE)).setRepeating(AlarmManager.RTC, subsequentHours.get(FinalInteger.ELEVENTH_TIME).getTimeInMillis(), AlarmManager.INTERVAL_DAY, receiverPendingIntent7);
                ((AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE)).setRepeating(AlarmManager.RTC, subsequentHours.get(FinalInteger.TWELFTH_TIME).getTimeInMillis(), AlarmManager.INTERVAL_DAY, silentPendingIntent5);
            }
        }
    }
}
