/*
 * Reads a UTF-8 text asset and returns the first space-separated token of its last line, logging
 * the first token of each line on the way. getStream opens the asset through the application
 * context from App, and readTxtFromAssetFolder reads it line by line.
 */
package com.welmerix.mobil.util;

import android.content.res.AssetManager;
import android.util.Log;

import com.welmerix.mobil.application.App;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public final class TxtReaderUtil {

    private TxtReaderUtil() {
    }

    public static String readTxtFromAssetFolder(String fileName) {
        InputStream inputStream = getStream(fileName);
        // Stays empty when the asset can't be opened, when the file has no lines, or when the last
        // line is empty.
        String version = "";

        if (inputStream != null) {
            BufferedReader buffer;
            try {
                buffer = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                // An unsupported encoding gives null, unlike a missing asset, which gives an empty
                // string.
                return null;
            }

            String readLine = null;
            String[] data = null;
            // While the BufferedReader readLine is not null
            try {
                while ((readLine = buffer.readLine()) != null) {
                    // Overwritten on each line, so after the loop it holds only the last line's
                    // tokens.
                    data = readLine.split(" ");
                    Log.v("Reader ", " " + data[0]);
                }
                if (data != null && data[0] != null) {
                    version = data[0];
                }
            } catch (IOException e) {
                throw new RuntimeException("Error in reading CSV file: " + e);
            } finally {
                // Closing the reader also closes the asset stream it wraps.
                try {
                    buffer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return version;
    }

    private static InputStream getStream(String fileName) {
        AssetManager assetManager = App.getInstance().getApplicationContext().getAssets();

        try {
            return assetManager.open(fileName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
