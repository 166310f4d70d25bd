/*
 * Saves and loads bitmaps as JPEG files in the app's private internal storage, keyed by file name.
 * saveFile writes with openFileOutput in private mode, and loadBitmap reads the same name back
 * with openFileInput. I/O errors in either method are logged with a stack trace and not rethrown.
 */
package com.welmerix.mobil.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {

    private static final String TAG = "File Util";

    public static void saveFile(Context context, Bitmap b, String picName) {
        FileOutputStream fos;
        try {
            // MODE_PRIVATE replaces any existing file of the same name instead of appending.
            fos = context.openFileOutput(picName, Context.MODE_PRIVATE);
            // Quality 100 is the highest JPEG setting, but JPEG is still lossy and drops any alpha
            // channel.
            b.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
        } catch (FileNotFoundException e) {
            Log.d(TAG, "file not found");
            e.printStackTrace();
        } catch (IOException e) {
            Log.d(TAG, "io exception");
            e.printStackTrace();
        }
    }

    public static Bitmap loadBitmap(Context context, String picName) {
        Bitmap b = null;
        FileInputStream fis;
        try {
            // A missing file lands in the FileNotFoundException branch and the method returns
            // null. decodeStream also returns null for bytes it cannot decode.
            fis = context.openFileInput(picName);
            b = BitmapFactory.decodeStream(fis);
            fis.close();

        } catch (FileNotFoundException e) {
            Log.d(TAG, "file not found");
            e.printStackTrace();
        } catch (IOException e) {
            Log.d(TAG, "io exception");
            e.printStackTrace();
        }
        return b;
    }
}
