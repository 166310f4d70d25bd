/*
 * Maps day-of-week numbers to colours and converts bitmaps to and from Base64 text. The seven day
 * colours are read from resources once, when the class is first loaded, through the App instance's
 * context, so App.getInstance() must return an instance by then. base64ToBitmap and
 * convertBitmapToBase64 work in opposite directions, with encoding done as JPEG at quality 100.
 */
package com.welmerix.mobil.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.welmerix.mobil.R;
import com.welmerix.mobil.application.App;

import java.io.ByteArrayOutputStream;

public class GraphicUtil {

    public static final String LOG_TAG = "GraphicUtil";

    /**
     * Resolved once at class initialisation, so a colour resource that varies by configuration
     * keeps the value read at first load.
     */
    public static final int SUNDAY =
            ContextCompat.getColor(App.getInstance().getApplicationContext(),
                    R.color._1_sunday);
    public static final int MONDAY =
            ContextCompat.getColor(App.getInstance().getApplicationContext(),
                    R.color._2_monday);
    public static final int TUESDAY =
            ContextCompat.getColor(App.getInstance().getApplicationContext(),
                    R.color._3_tuesday);
    public static final int WEDNESDAY =
            ContextCompat.getColor(App.getInstance().getApplicationContext(),
                    R.color._4_wednesday);
    public static final int THURSDAY =
            ContextCompat.getColor(App.getInstance().getApplicationContext(),
                    R.color._5_thursday);
    public static final int FRIDAY =
            ContextCompat.getColor(App.getInstance().getApplicationContext(),
                    R.color._6_friday);
    public static final int SATURDAY =
            ContextCompat.getColor(App.getInstance().getApplicationContext(),
                    R.color._7_saturday);

    /**
     * Numbering runs from 1 for Sunday to 7 for Saturday, like java.util.Calendar's DAY_OF_WEEK,
     * so for example 4 gives WEDNESDAY. Any other value is logged and returns 0, which as a colour
     * int is fully transparent black.
     */
    public static int getColorOfTheDay(int dayOfWeek) {
        switch (dayOfWeek) {
            case 1:
                return SUNDAY;
            case 2:
                return MONDAY;
            case 3:
                return TUESDAY;
            case 4:
                return WEDNESDAY;
            case 5:
                return THURSDAY;
            case 6:
                return FRIDAY;
            case 7:
                return SATURDAY;
            default:
                Log.v(LOG_TAG, " invalid day of the week.");
        }

        return 0;
    }

    public static Bitmap base64ToBitmap(String base64String) {
        // Malformed Base64 makes decode throw IllegalArgumentException, and bytes that are not an
        // image make decodeByteArray return null.
        byte[] imageMyByteArray = Base64.decode(base64String.getBytes(),
                Base64.DEFAULT);

        return BitmapFactory.decodeByteArray(imageMyByteArray,
                0, imageMyByteArray.length);
    }

    /**
     * An instance method, unlike the others, so callers need a GraphicUtil object. DEFAULT output
     * wraps lines every 76 characters, which base64ToBitmap's DEFAULT decoding accepts.
     */
    public String convertBitmapToBase64(Bitmap bitmap) {

        ByteArrayOutputStream byteArrayOS = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOS);

        return Base64.encodeToString(byteArrayOS.toByteArray(),
                Base64.DEFAULT);
    }
}
