/*
 * Turns the device clock into date and time strings and integers, and works out alarm times for
 * notification schedules picked by a Frequency's string code ("1", "2", "3", "4", "6", "8", "12").
 * findNextNotificationTime sends the code to a per-code method, which reads the current two-digit
 * hour through getSystemHHString. That method then picks the next slot with setHour,
 * setHour08NextDay or setHour00NextDay, each giving epoch milliseconds at minute 1, second 0.
 * getStartingHour and getSubsequentHours give the first and later slots of today as Calendars, and
 * isAudioAvailable tells whether an hour lies inside a code's allowed window. The class keeps no
 * mutable state: every call builds its own Calendar in the default time zone, so the methods can
 * be called in any order.
 */
package com.welmerix.mobil.util;

import android.util.Log;
import android.util.SparseArray;

import com.welmerix.mobil.util.model.Frequency;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Only static helpers and constants live here, so callers never need an instance and no call
 * depends on an earlier one.
 */
public class DateUtil {
    private static final String LOG_TAG = "Date Util";
    /**
     * These are the values written into Calendar.SECOND and Calendar.MINUTE, not Calendar field
     * ids, so every time built here lands on hh:01:00.
     */
    private static final int SECOND = 0;
    private static final int MINUTE = 1;

    /**
     * Returns Calendar.DAY_OF_WEEK for the current moment in the default time zone, where 1 is
     * Sunday and 7 is Saturday, and logs it at verbose level.
     */
    public static int findDayOfTheWeek() {
        Calendar cal = Calendar.getInstance();
        Date todaysDate = new Date();

        cal.setTime(todaysDate);
        int dayOfTheWeek = cal.get(Calendar.DAY_OF_WEEK);

        Log.v(LOG_TAG, "dayOfTheWeek = " + dayOfTheWeek);
        return dayOfTheWeek;
    }

    /**
     * Same result as findDayOfTheWeek but for a given instant, so a caller can ask about a date
     * other than today; setTime reads the date, so it must not be null.
     */
    public static int updateFindDayOfTheWeek(final Date currentDate) {
        Calendar cal = Calendar.getInstance();

        cal.setTime(currentDate);
        int dayOfTheWeek = cal.get(Calendar.DAY_OF_WEEK);

        Log.v(LOG_TAG, "dayOfTheWeek = " + dayOfTheWeek);
        return dayOfTheWeek;
    }

    /**
     * The pattern gives a four-digit year, two-digit month and two-digit day joined by hyphens;
     * Locale.ENGLISH keeps the digits ASCII whatever the device language is.
     */
    public static String getSystemDate() {
        Calendar cal = Calendar.getInstance();
        Date systemDate = cal.getTime();
        String databaseFormat = new SimpleDateFormat("yyyy-MM-dd",
                Locale.ENGLISH).format(systemDate);
        Log.v(LOG_TAG, " today's date getSystemDate() " + databaseFormat);

        return databaseFormat;
    }

    /**
     * Formats the date as yyyyMMdd and parses it, so later dates give larger numbers and days can
     * be compared with plain integer operators; eight digits always fit in an int.
     */
    public static int getDateInteger(final Date date) {
        int dateInt = Integer.parseInt(new SimpleDateFormat("yyyyMMdd",
                Locale.ENGLISH).format(date));
        Log.d(LOG_TAG, "getDateInteger" + dateInt);
        return dateInt;
    }

    /**
     * Gives the same eight-digit yyyyMMdd text as getDateInteger, but as a string, so leading
     * characters stay as formatted and nothing is parsed.
     */
    public static String getSystemDateFeedBack(final Date systemDate) {
        String formattedDate = new SimpleDateFormat("yyyyMMdd",
                Locale.ENGLISH).format(systemDate);
        Log.v(LOG_TAG, " today's date getSystemDateFeedBack() " + formattedDate);

        return formattedDate;
    }

    /**
     * Calendar.add carries over month and year ends, so adding 1 to the last day of a month gives
     * the first of the next; a negative count moves back.
     */
    public static Date addDays(final Date date, final int days) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.DATE, days);

        return cal.getTime();
    }

    /**
     * Uses 24-hour HH with hyphens, such as "09-15-30" at 9:15:30, and getSystemHHString splits on
     * that hyphen to read the hour.
     */
    public static String getSystemHourString() {
        Calendar cal = Calendar.getInstance();
        Date systemDate = cal.getTime();
        String formattedTime = new SimpleDateFormat("HH-mm-ss",
                Locale.ENGLISH).format(systemDate);
        Log.v(LOG_TAG, " today's time  " + formattedTime);

        return formattedTime;
    }

    /**
     * Formats the time held by the given Calendar instead of now; getSystemHourHHMinus1 passes a
     * shifted Calendar through here.
     */
    public static String getSystemHourString(final Calendar calendar) {
        Date systemDate = calendar.getTime();
        String formattedTime = new SimpleDateFormat("HH-mm-ss",
                Locale.ENGLISH).format(systemDate);
        Log.v(LOG_TAG, " today's time  " + formattedTime);

        return formattedTime;
    }

    /**
     * Gives the same HH-mm-ss text as getSystemHourString for the given Calendar and also logs it.
     */
    public static String writeHour(final Calendar cal) {
        Date systemDate = cal.getTime();
        String formattedTime = new SimpleDateFormat("HH-mm-ss",
                Locale.ENGLISH).format(systemDate);
        Log.v(LOG_TAG, " today's time  " + formattedTime);

        return formattedTime;
    }

    /**
     * Same yyyy-MM-dd text as getSystemDate, but for a given date and without logging.
     */
    public static String convertDateToString(final Date date) {
        return new SimpleDateFormat("yyyy-MM-dd",
                Locale.ENGLISH).format(date);
    }

    /**
     * Same numeric yyyyMMdd value as getDateInteger, without the debug log.
     */
    public static int convertDateToInt(final Date currentDate) {
        return Integer.parseInt(new SimpleDateFormat("yyyyMMdd",
                Locale.ENGLISH).format(currentDate));
    }

    /**
     * Gives today's first slot for a code: 08:01:00 for "1" to "4" and any unknown code, and
     * 00:01:00 for "6", "8" and "12". The result is not moved to tomorrow, so it may already be
     * past. A null code makes the String switch throw NullPointerException.
     */
    public static Calendar getStartingHour(final Frequency frequency) {
        Calendar alarmStartTime = Calendar.getInstance();
        alarmStartTime.set(Calendar.MINUTE, MINUTE);
        alarmStartTime.set(Calendar.SECOND, SECOND);

        String freq = frequency.getFreq();
        switch (freq) {
            case "1":
            case "2":
            case "3":
            case "4":
                alarmStartTime.set(Calendar.HOUR_OF_DAY, 8);
                break;

            case "6":
            case "8":
            case "12":
                alarmStartTime.set(Calendar.HOUR_OF_DAY, 0);
                break;

            default:
                alarmStartTime.set(Calendar.HOUR_OF_DAY, 8);
                break;
        }
        return alarmStartTime;
    }

    /**
     * Today at 08:01:00, the same time getStartingHour gives for codes "1" to "4".
     */
    public static Calendar getMorningHour() {
        Calendar alarmStartTime = Calendar.getInstance();
        alarmStartTime.set(Calendar.MINUTE, MINUTE);
        alarmStartTime.set(Calendar.SECOND, SECOND);
        alarmStartTime.set(Calendar.HOUR_OF_DAY, 8);
        return alarmStartTime;
    }

    /**
     * Today at 00:01:00, which has always already passed by the time this runs.
     */
    public static Calendar getNightHour() {
        Calendar alarmStartTime = Calendar.getInstance();
        alarmStartTime.set(Calendar.MINUTE, MINUTE);
        alarmStartTime.set(Calendar.SECOND, SECOND);
        alarmStartTime.set(Calendar.HOUR_OF_DAY, 0);
        return alarmStartTime;
    }

    /**
     * Each branch only logs the code and delegates, and any code not matched above, not just "12",
     * falls through to the two-hour table in findNextNotificationTimeFreq12.
     */
    public static Long findNextNotificationTime(final Frequency frequency) {
        // The zero start value is replaced in every branch, so a caller never receives it.
        Long nextTime = 0l;

        if (frequency.getFreq().equals("1")) {
            Log.d(LOG_TAG, "next notification for " + frequency.getFreq());
            nextTime = findNextNotificationTimeFreq1();
        } else if (frequency.getFreq().equals("2")) {
            Log.d(LOG_TAG, "next notification for " + frequency.getFreq());
            nextTime = findNextNotificationTimeFreq2();
        } else if (frequency.getFreq().equals("3")) {
            Log.d(LOG_TAG, "next notification for " + frequency.getFreq());
            nextTime = findNextNotificationTimeFreq3();
        } else if (frequency.getFreq().equals("4")) {
            Log.d(LOG_TAG, "next notification for " + frequency.getFreq());
            nextTime = findNextNotificationTimeFreq4();
        } else if (frequency.getFreq().equals("6")) {
            Log.d(LOG_TAG, "next notification for " + frequency.getFreq());
            nextTime = findNextNotificationTimeFreq6();
        } else if (frequency.getFreq().equals("8")) {
            Log.d(LOG_TAG, "next notification for " + frequency.getFreq());
            nextTime = findNextNotificationTimeFreq8();
        } else { //12 saat
            Log.d(LOG_TAG, "next notification for " + frequency.getFreq());
            nextTime = findNextNotificationTimeFreq12();
        }
        return nextTime;
    }

    /**
     * Hours 00 to 07 give today at 08:01:00, and 08 onward gives tomorrow at 08:01:00; for
     * example, at 07:59 the result is 08:01 today, and at 08:00 it is 08:01 tomorrow.
     */
    private static Long findNextNotificationTimeFreq1() {
        String hour = DateUtil.getSystemHHString();
        Log.d(LOG_TAG, "system hour " + hour);
        Long nextTime = 0l;
        // Matching on text depends on HH always being two ASCII digits with a leading zero, so "7"
        // would never match and would fall to the last branch.
        if (hour.equals("00")
                || hour.equals("01")
                || hour.equals("02")
                || hour.equals("03")) {//prior to 8 of the morning ->set notification clock 8
            nextTime = setHour(8);
        } else if (hour.equals("04")
                || hour.equals("05")
                || hour.equals("06")
                || hour.equals("07")) {//prior to 8 of the morning ->set notification clock 8
            nextTime = setHour(8);
        } else {//from 8:xx on set notification to the next day and 8
            nextTime = setHour08NextDay();
        }
        return nextTime;
    }

    /**
     * Two slots a day: hours 00 to 07 give 08:01 today, 08 to 17 give 18:01 today, and 18 to 23
     * give 08:01 tomorrow; for example, at 12:30 the result is 18:01.
     */
    private static Long findNextNotificationTimeFreq2() {
        String hour = DateUtil.getSystemHHString();
        Log.d(LOG_TAG, "system hour " + hour);
        Long nextTime = 0l;
        if (hour.equals("00")
                || hour.equals("01")
                || hour.equals("02")
                || hour.equals("03")) {//prior to 8 of the morning ->set notification clock 8
            nextTime = setHour(8);
        } else if (hour.equals("04")
                || hour.equals("05")
                || hour.equals("06")
                || hour.equals("07")) {//morning hour -> set next notification clock 8
            nextTime = setHour(8);
        } else if (hour.equals("08")
                || hour.equals("09")
                || hour.equals("10")
                || hour.equals("11")
                || hour.equals("12")) {//set next notification 18
            nextTime = setHour(18);
        } else if (hour.equals("13")
                || hour.equals("14")
                || hour.equals("15")
                || hour.equals("16")
                || hour.equals("17")) {//set next notification 18
            nextTime = setHour(18);
        } else {// set next notification 8 of the next day
            nextTime = setHour08NextDay();
        }
        return nextTime;
    }

    /**
     * Three slots a day: hours 00 to 07 give 08:01, 08 to 11 give 12:01, 12 to 15 give 16:01, and
     * 16 onward give 08:01 tomorrow; for example, at 11:45 the result is 12:01.
     */
    private static Long findNextNotificationTimeFreq3() {
        String hour = DateUtil.getSystemHHString();
        Log.d(LOG_TAG, "system hour " + hour);
        Long nextTime = 0l;
        if (hour.equals("00")
                || hour.equals("01")
                || hour.equals("02")
                || hour.equals("03")) {//prior to 8 of the morning ->set notification clock 8
            nextTime = setHour(8);
        } else if (hour.equals("04")
                || hour.equals("05")
                || hour.equals("06")
                || hour.equals("07")) {//morning hour -> set next notification clock 8
            nextTime = setHour(8);
        } else if (hour.equals("08")
                || hour.equals("09")
                || hour.equals("10")
                || hour.equals("11")) {//set next notification 12
            nextTime = setHour(12);
        } else if (hour.equals("12")
                || hour.equals("13")
                || hour.equals("14")
                || hour.equals("15")) {//set next notification 16
            nextTime = setHour(16);
        } else {//if it is 16:xx set notification to the next day and 8
            nextTime = setHour08NextDay();
        }
        return nextTime;
    }

    /**
     * Four slots a day at 8, 11, 14 and 17: hours 08 to 10 give 11:01, 11 to 13 give 14:01, and 14
     * to 16 give 17:01. Hours 17 to 23 fall to the last branch, giving 08:01 tomorrow.
     */
    private static Long findNextNotificationTimeFreq4() {
        String hour = DateUtil.getSystemHHString();
        Log.d(LOG_TAG, "system hour " + hour);
        Long nextTime = 0l;
        if (hour.equals("00")
                || hour.equals("01")
                || hour.equals("02")
                || hour.equals("03")) {//prior to 8 of the morning ->set notification clock 8
            nextTime = setHour(8);
        } else if (hour.equals("04")
                || hour.equals("05")
                || hour.equals("06")
                || hour.equals("07")) {//morning hour -> set next notification clock 8
            nextTime = setHour(8);
        } else if (hour.equals("08")
                || hour.equals("09")
                || hour.equals("10")) {//set notification 11
            nextTime = setHour(11);
        } else if (hour.equals("11")
                || hour.equals("12")
                || hour.equals("13")) {//set notification 14
            nextTime = setHour(14);
        } else if (hour.equals("14")
                || hour.equals("15")
                || hour.equals("16")) {//set next notification 17
            nextTime = setHour(17);
        } else {
            nextTime = setHour08NextDay();
        }
        return nextTime;
    }

    /**
     * Slots every four hours: hours 00 to 03 give 04:01, and each following four-hour block gives
     * the next of 8, 12, 16 and 20. Hours 20 to 23 give 00:01 tomorrow; for example, at 17:10 the
     * result is 20:01.
     */
    private static Long findNextNotificationTimeFreq6() {
        String hour = DateUtil.getSystemHHString();
        Log.d(LOG_TAG, "system hour " + hour);
        Long nextTime = 0l;
        if (hour.equals("00")
                || hour.equals("01")
                || hour.equals("02")
                || hour.equals("03")) {//prior to 4 of the morning ->set notification clock 4
            nextTime = setHour(4);
        } else if (hour.equals("04")
                || hour.equals("05")
                || hour.equals("06")
                || hour.equals("07")) {//morning hour -> set next notification clock 8
            nextTime = setHour(8);
        } else if (hour.equals("08")
                || hour.equals("09")
                || hour.equals("10")
                || hour.equals("11")) {//set next notification 12
            nextTime = setHour(12);
        } else if (hour.equals("12")
                || hour.equals("13")
                || hour.equals("14")
                || hour.equals("15")) {//set next notification 16
            nextTime = setHour(16);
        } else if (hour.equals("16")
                || hour.equals("17")
                || hour.equals("18")
                || hour.equals("19")) {//set next notification 20
            nextTime = setHour(20);
        } else {//set 00:01
            nextTime = setHour00NextDay();
        }
        return nextTime;
    }

    /**
     * Slots every three hours: the result is the next multiple of three, so 00 to 02 give 03:01
     * and 10 gives 12:01. Hours 21 to 23 give 00:01 tomorrow instead of the 00 slot of today.
     */
    private static Long findNextNotificationTimeFreq8() {
        String hour = DateUtil.getSystemHHString();
        Log.d(LOG_TAG, "system hour " + hour);
        Long nextTime = 0l;
        if (hour.equals("00")
                || hour.equals("01")
                || hour.equals("02")) {
            nextTime = setHour(3);
        } else if (hour.equals("03")
                || hour.equals("04")
                || hour.equals("05")) {
            nextTime = setHour(6);
        } else if (hour.equals("06")
                || hour.equals("07")
                || hour.equals("08")) {
            nextTime = setHour(9);
        } else if (hour.equals("09")
                || hour.equals("10")
                || hour.equals("11")) {
            nextTime = setHour(12);
        } else if (hour.equals("12")
                || hour.equals("13")
                || hour.equals("14")) {
            nextTime = setHour(15);
        } else if (hour.equals("15")
                || hour.equals("16")
                || hour.equals("17")) {
            nextTime = setHour(18);
        } else if (hour.equals("18")
                || hour.equals("19")
                || hour.equals("20")) {
            nextTime = setHour(21);
        } else {
            nextTime = setHour00NextDay();
        }
        return nextTime;
    }

    /**
     * Slots every two hours: an even hour h and the odd hour after it both give h+2, so 13:40
     * gives 14:01. Hours 22 and 23 give 00:01 tomorrow.
     */
    private static Long findNextNotificationTimeFreq12() {
        String hour = DateUtil.getSystemHHString();
        Log.d(LOG_TAG, "system hour " + hour);
        Long nextTime = 0l;
        if (hour.equals("00")
                || hour.equals("01")) {
            nextTime = setHour(2);
            Log.v(LOG_TAG, "---->notification clock 2");
        } else if (hour.equals("02")
                || hour.equals("03")) {
            nextTime = setHour(4);
            Log.v(LOG_TAG, "---->notification clock 4");
        } else if (hour.equals("04")
                || hour.equals("05")) {
            nextTime = setHour(6);
            Log.v(LOG_TAG, "---->notification clock 6");
        } else if (hour.equals("06")
                || hour.equals("07")) {
            nextTime = setHour(8);
            Log.v(LOG_TAG, "---->notification clock 8");
        } else if (hour.equals("08")
                || hour.equals("09")) {
            nextTime = setHour(10);
            Log.v(LOG_TAG, "---->notification clock 10");
        } else if (hour.equals("10")
                || hour.equals("11")) {
            nextTime = setHour(12);
            Log.v(LOG_TAG, "---->notification clock 12");
        } else if (hour.equals("12")
                || hour.equals("13")) {
            nextTime = setHour(14);
            Log.v(LOG_TAG, "---->notification clock 14");
        } else if (hour.equals("14")
                || hour.equals("15")) {
            nextTime = setHour(16);
            Log.v(LOG_TAG, "---->notification clock 16");
        } else if (hour.equals("16")
                || hour.equals("17")) {
            nextTime = setHour(18);
            Log.v(LOG_TAG, "---->notification clock 18");
        } else if (hour.equals("18")
                || hour.equals("19")) {
            nextTime = setHour(20);
            Log.v(LOG_TAG, "---->notification clock 20");
        } else if (hour.equals("20")
                || hour.equals("21")) {
            nextTime = setHour(22);
            Log.v(LOG_TAG, "---->notification clock 22");
        } else {
            Log.v(LOG_TAG, "---->else nextday");
            nextTime = setHour00NextDay();
        }
        return nextTime;
    }

    /**
     * Codes "1" to "4" are allowed at any hour. Code "6" is allowed from 4 to 19, "8" from 6 to 17
     * and "12" from 6 to 19, all inclusive, and any other code gives false. For example, hour "18"
     * gives false for "8" but true for "12"; parseInt accepts a leading zero, so "07" reads as 7.
     */
    public static boolean isAudioAvailable(final Frequency frequency,
                                           final String hour) {
        int hourOfDay = 0;
        try {
            // An unparsable or null hour leaves hourOfDay at 0, which lies outside every limited window,
            // so "6", "8" and "12" then return false.
            hourOfDay = Integer.parseInt(hour);
        } catch (Exception e) {
        }
        // The logged value is the parsed hour, or the 0 fallback, so a log of 0 can mean either
        // midnight or text that failed to parse.
        Log.d(LOG_TAG, "hour integer = " + hourOfDay);
        boolean isAvailable = false;

        //Anlık mesaj (1 saat)
        if (frequency.getFreq().equals("1")) {
            isAvailable = true;

            //Anlık mesaj (2 saat)
        } else if (frequency.getFreq().equals("2")) {
            isAvailable = true;

            //Anlık mesaj (3 saat)
        } else if (frequency.getFreq().equals("3")) {
            isAvailable = true;

            //Anlık mesaj (4 saat)
        } else if (frequency.getFreq().equals("4")) {
            isAvailable = true;

            //Anlık mesaj (6 saat)
        } else if (frequency.getFreq().equals("6")) {
            // Both ends are inclusive, so hour 19 still counts as allowed and 20 does not.
            if (hourOfDay >= 4 && hourOfDay <= 19) {
                isAvailable = true;
            } else {
                isAvailable = false;
            }

            //Anlık mesaj (8 saat)
        } else if (frequency.getFreq().equals("8")) {
            // This is the narrowest window here: twelve hours, from 6 through 17.
            if (hourOfDay >= 6 && hourOfDay <= 17) {
                isAvailable = true;
            } else {
                isAvailable = false;
            }

        } else if (frequency.getFreq().equals("12")) {
            // This window starts at 6 like code "8" but runs two hours longer, through 19.
            if (hourOfDay >= 6 && hourOfDay <= 19) {
                isAvailable = true;
            } else {
                isAvailable = false;
            }
        }
        return isAvailable;
    }

    /**
     * Takes the text before the first hyphen of HH-mm-ss, so 9:15:30 gives "09"; the zero-padded
     * form is what the per-code hour tables match against.
     */
    public static String getSystemHHString() {
        String hour = getSystemHourString();
        return hour.split("-")[0];
    }

    /**
     * Returns everything before the first hyphen; text with no hyphen comes back whole, and a null
     * argument throws NullPointerException.
     */
    public static String getHHString(final String fullTimeRepresentation) {
        return fullTimeRepresentation.split("-")[0];
    }

    /**
     * Builds a time one hour before now at hh:01:00. At hour 0 it stays at 0 of the same day
     * instead of going back to 23 of the day before, so the date never changes.
     */
    private static Calendar setSystemHourHHMinus1() {
        Calendar cal = Calendar.getInstance();
        int hour = cal.get(Calendar.HOUR_OF_DAY);

        if (hour == 0) {
            cal.set(Calendar.HOUR_OF_DAY, 0);
        } else {
            cal.set(Calendar.HOUR_OF_DAY, hour - 1);
        }

        cal.set(Calendar.MINUTE, MINUTE);
        cal.set(Calendar.SECOND, SECOND);

        return cal;
    }

    /**
     * Returns the two-digit hour one hour earlier than now, so 14:20 gives "13"; at 00:20 it gives
     * "00" because of the clamp in setSystemHourHHMinus1.
     */
    public static String getSystemHourHHMinus1() {
        String hour = getSystemHourString(setSystemHourHHMinus1());
        Log.d(LOG_TAG, "getSystemHourHHMinus1 hour = " + hour);
        return getHHString(hour);
    }

    /**
     * Sets today's hour to the given value at minute 1, second 0, leaves the milliseconds as read
     * from the clock, and returns epoch milliseconds. Today is kept even if that time has passed,
     * so callers pass only hours after the current one and use the next-day helpers otherwise.
     */
    private static Long setHour(final int hour) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, MINUTE);
        cal.set(Calendar.SECOND, SECOND);

        return cal.getTimeInMillis();
    }

    /**
     * The day is added before the fields are set, so Calendar handles month and year ends; for
     * example, at 23:30 on the last day of a month the result is 08:01:00 on the first of the
     * next.
     */
    private static Long setHour08NextDay() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_YEAR, 1);
        cal.set(Calendar.HOUR_OF_DAY, 8);
        cal.set(Calendar.MINUTE, MINUTE);
        cal.set(Calendar.SECOND, SECOND);

        return cal.getTimeInMillis();
    }

    /**
     * Tomorrow at 00:01:00, used by the 6-, 8- and 12-hour tables once the last slot of today has
     * passed.
     */
    private static Long setHour00NextDay() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_YEAR, 1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, MINUTE);
        cal.set(Calendar.SECOND, SECOND);

        return cal.getTimeInMillis();
    }

    /**
     * The current instant plus exactly two hours, in epoch milliseconds; with Calendar.add, HOUR
     * moves the time just as HOUR_OF_DAY would.
     */
    public static Long getTwoHourAfter() {
        return getCalendarTwoHourAfter().getTimeInMillis();
    }

    private static Calendar getCalendarTwoHourAfter() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.HOUR, 2);
        return c;
    }

    /**
     * The current instant plus ten seconds, in epoch milliseconds, so the alarm goes off almost at
     * once.
     */
    public static Long getTenSecondsAfter() {
        return getCalendarTenSecondsAfter().getTimeInMillis();
    }

    private static Calendar getCalendarTenSecondsAfter() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.SECOND, 10);
        return c;
    }

    /**
     * Gives the slots of today that follow the first one from getStartingHour, each at hh:01:00,
     * in rising hour order. Code "2" gives one (18), "3" two, "4" three, "6" five, "8" seven and
     * "12" eleven. Code "1" and unknown codes use the default, a single 18:01 entry.
     */
    public static SparseArray<Calendar> getSubsequentHours(final Frequency frequency) {
        SparseArray<Calendar> arr = new SparseArray<>();
        // Keys start at FinalInteger.SECOND_TIME and go up by one per entry, so callers can look
        // slots up by their order in the day.
        int index = FinalInteger.SECOND_TIME;

        String freq = frequency.getFreq();
        switch (freq) {
            case "2": {
                Calendar hour18 = Calendar.getInstance();
                hour18.set(Calendar.MINUTE, MINUTE);
                hour18.set(Calendar.SECOND, SECOND);
                hour18.set(Calendar.HOUR_OF_DAY, 18);
                // SparseArray.append works best when each key is larger than the last, which the
                // rising index keeps true.
                arr.append(index, hour18);

                break;
            }

            //2,12,16
            case "3": {
                // For "3", these two entries follow the 08:01 start from getStartingHour and match
                // the 12 and 16 slots of findNextNotificationTimeFreq3.
                Calendar hour12 = Calendar.getInstance();
                hour12.set(Calendar.MINUTE, MINUTE);
                hour12.set(Calendar.SECOND, SECOND);
                hour12.set(Calendar.HOUR_OF_DAY, 12);
                arr.append(index, hour12);
                // Each increment gives the next Calendar its own key; without it, append would
                // overwrite the entry just stored.
                index++;

                Calendar hour16 = Calendar.getInstance();
                hour16.set(Calendar.MINUTE, MINUTE);
                hour16.set(Calendar.SECOND, SECOND);
                hour16.set(Calendar.HOUR_OF_DAY, 16);
                arr.append(index, hour16);
                index++;

                break;
            }

            //2,11,14,17
            case "4": {
                // For "4", 11, 14 and 17 follow the 08:01 start, the same hours
                // findNextNotificationTimeFreq4 picks.
                Calendar hour11 = Calendar.getInstance();
                hour11.set(Calendar.MINUTE, MINUTE);
                hour11.set(Calendar.SECOND, SECOND);
                hour11.set(Calendar.HOUR_OF_DAY, 11);
                arr.append(index, hour11);
                index++;

                Calendar hour14 = Calendar.getInstance();
                hour14.set(Calendar.MINUTE, MINUTE);
                hour14.set(Calendar.SECOND, SECOND);
                hour14.set(Calendar.HOUR_OF_DAY, 14);
                arr.append(index, hour14);
                index++;

                Calendar hour17 = Calendar.getInstance();
                hour17.set(Calendar.MINUTE, MINUTE);
                hour17.set(Calendar.SECOND, SECOND);
                hour17.set(Calendar.HOUR_OF_DAY, 17);
                arr.append(index, hour17);
                index++;

                break;
            }

            //2,4,8,12,16,20
            case "6": {
                // For "6", the start is 00:01, so the later slots begin at 4 and step by four up
                // to 20, matching findNextNotificationTimeFreq6.
                Calendar hour4 = Calendar.getInstance();
                hour4.set(Calendar.HOUR_OF_DAY, 4);
                hour4.set(Calendar.MINUTE, MINUTE);
                hour4.set(Calendar.SECOND, SECOND);
                arr.append(index, hour4);
                index++;

                Calendar hour8 = Calendar.getInstance();
                hour8.set(Calendar.MINUTE, MINUTE);
                hour8.set(Calendar.SECOND, SECOND);
                hour8.set(Calendar.HOUR_OF_DAY, 8);
                arr.append(index, hour8);
                index++;

                Calendar hour12 = Calendar.getInstance();
                hour12.set(Calendar.MINUTE, MINUTE);
                hour12.set(Calendar.SECOND, SECOND);
                hour12.set(Calendar.HOUR_OF_DAY, 12);
                arr.append(index, hour12);
                index++;

                Calendar hour16 = Calendar.getInstance();
                hour16.set(Calendar.MINUTE, MINUTE);
                hour16.set(Calendar.SECOND, SECOND);
                hour16.set(Calendar.HOUR_OF_DAY, 16);
                arr.append(index, hour16);
                index++;

                Calendar hour20 = Calendar.getInstance();
                hour20.set(Calendar.MINUTE, MINUTE);
                hour20.set(Calendar.SECOND, SECOND);
                hour20.set(Calendar.HOUR_OF_DAY, 20);
                arr.append(index, hour20);
                index++;

                break;
            }

            case "8": {
                // For "8", the later slots run from 3 to 21 in steps of three after the 00:01
                // start.
                Calendar hour3 = Calendar.getInstance();
                hour3.set(Calendar.HOUR_OF_DAY, 3);
                hour3.set(Calendar.MINUTE, MINUTE);
                hour3.set(Calendar.SECOND, SECOND);
                arr.append(index, hour3);
                index++;

                Calendar hour6 = Calendar.getInstance();
                hour6.set(Calendar.MINUTE, MINUTE);
                hour6.set(Calendar.SECOND, SECOND);
                hour6.set(Calendar.HOUR_OF_DAY, 6);
                arr.append(index, hour6);
                index++;

                Calendar hour9 = Calendar.getInstance();
                hour9.set(Calendar.MINUTE, MINUTE);
                hour9.set(Calendar.SECOND, SECOND);
                hour9.set(Calendar.HOUR_OF_DAY, 9);
                arr.append(index, hour9);
                index++;

                Calendar hour12 = Calendar.getInstance();
                hour12.set(Calendar.MINUTE, MINUTE);
                hour12.set(Calendar.SECOND, SECOND);
                hour12.set(Calendar.HOUR_OF_DAY, 12);
                arr.append(index, hour12);
                index++;

                Calendar hour15 = Calendar.getInstance();
                hour15.set(Calendar.MINUTE, MINUTE);
                hour15.set(Calendar.SECOND, SECOND);
                hour15.set(Calendar.HOUR_OF_DAY, 15);
                arr.append(index, hour15);
                index++;

                Calendar hour18 = Calendar.getInstance();
                hour18.set(Calendar.MINUTE, MINUTE);
                hour18.set(Calendar.SECOND, SECOND);
                hour18.set(Calendar.HOUR_OF_DAY, 18);
                arr.append(index, hour18);
                index++;

                Calendar hour21 = Calendar.getInstance();
                hour21.set(Calendar.MINUTE, MINUTE);
                hour21.set(Calendar.SECOND, SECOND);
                hour21.set(Calendar.HOUR_OF_DAY, 21);
                arr.append(index, hour21);
                index++;

                break;
            }

            case "12": {
                // For "12", the later slots run from 2 to 22 in steps of two after the 00:01
                // start, giving eleven entries.
                Calendar hour2 = Calendar.getInstance();
                hour2.set(Calendar.HOUR_OF_DAY, 2);
                hour2.set(Calendar.MINUTE, MINUTE);
                hour2.set(Calendar.SECOND, SECOND);
                arr.append(index, hour2);
                index++;

                Calendar hour4 = Calendar.getInstance();
                hour4.set(Calendar.MINUTE, MINUTE);
                hour4.set(Calendar.SECOND, SECOND);
                hour4.set(Calendar.HOUR_OF_DAY, 4);
                arr.append(index, hour4);
                index++;

                Calendar hour6 = Calendar.getInstance();
                hour6.set(Calendar.MINUTE, MINUTE);
                hour6.set(Calendar.SECOND, SECOND);
                hour6.set(Calendar.HOUR_OF_DAY, 6);
                arr.append(index, hour6);
                index++;

                Calendar hour8 = Calendar.getInstance();
                hour8.set(Calendar.MINUTE, MINUTE);
                hour8.set(Calendar.SECOND, SECOND);
                hour8.set(Calendar.HOUR_OF_DAY, 8);
                arr.append(index, hour8);
                index++;

                Calendar hour10 = Calendar.getInstance();
                hour10.set(Calendar.MINUTE, MINUTE);
                hour10.set(Calendar.SECOND, SECOND);
                hour10.set(Calendar.HOUR_OF_DAY, 10);
                arr.append(index, hour10);
                index++;

                Calendar hour12 = Calendar.getInstance();
                hour12.set(Calendar.MINUTE, MINUTE);
                hour12.set(Calendar.SECOND, SECOND);
                hour12.set(Calendar.HOUR_OF_DAY, 12);
                arr.append(index, hour12);
                index++;

                Calendar hour14 = Calendar.getInstance();
                hour14.set(Calendar.MINUTE, MINUTE);
                hour14.set(Calendar.SECOND, SECOND);
                hour14.set(Calendar.HOUR_OF_DAY, 14);
                arr.append(index, hour14);
                index++;

                Calendar hour16 = Calendar.getInstance();
                hour16.set(Calendar.MINUTE, MINUTE);
                hour16.set(Calendar.SECOND, SECOND);
                hour16.set(Calendar.HOUR_OF_DAY, 16);
                arr.append(index, hour16);
                index++;

                Calendar hour18 = Calendar.getInstance();
                hour18.set(Calendar.MINUTE, MINUTE);
                hour18.set(Calendar.SECOND, SECOND);
                hour18.set(Calendar.HOUR_OF_DAY, 18);
                arr.append(index, hour18);
                index++;

                Calendar hour20 = Calendar.getInstance();
                hour20.set(Calendar.MINUTE, MINUTE);
                hour20.set(Calendar.SECOND, SECOND);
                hour20.set(Calendar.HOUR_OF_DAY, 20);
                arr.append(index, hour20);
                index++;

                Calendar hour22 = Calendar.getInstance();
                hour22.set(Calendar.MINUTE, MINUTE);
                hour22.set(Calendar.SECOND, SECOND);
                hour22.set(Calendar.HOUR_OF_DAY, 22);
                arr.append(index, hour22);
                // This is the last entry of the case, so the index is not increased after it.
                break;
            }

            default: {
                // Code "1" also lands here, so it gets an 18:01 entry even though
                // findNextNotificationTimeFreq1 has only the 8 o'clock slot.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.MINUTE, MINUTE);
                calendar.set(Calendar.SECOND, SECOND);
                calendar.set(Calendar.HOUR_OF_DAY, 18);
                arr.append(index, calendar);
                break;
            }
        }
        return arr;
    }
}
