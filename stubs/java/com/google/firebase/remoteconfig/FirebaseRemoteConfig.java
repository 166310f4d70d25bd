/*
 * Stand-in for Firebase's FirebaseRemoteConfig: keeps the defaults given, and fetchAndActivate()
 * reads the parameters from the backend replacement server instead of Firebase: GET
 * <welmerix.server>remoteconfig, a flat JSON object of parameter -> value, where welmerix.server is
 * the Java system property that also points HttpLink at this machine. The fetch runs on
 * AsyncTask's thread pool; it completes unsuccessfully when the property is unset or the server can't
 * be reached, as a real fetch does offline. The getters read the active value, else the default.
 */
package com.google.firebase.remoteconfig;

import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.tasks.Task;

import org.apache.commons.io.IOUtils;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FirebaseRemoteConfig {

    private static final String LOG_TAG = "FirebaseRemoteConfig";
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private volatile Map<String, Object> defaults = new HashMap<>();
    private volatile Map<String, Object> active = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public void setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
    }

    public void setDefaultsAsync(Map<String, Object> defaults) {
        this.defaults = new HashMap<>(defaults);
    }

    /** Fetches the parameters and makes them active; the task's result is true on success. */
    public Task<Boolean> fetchAndActivate() {
        final Task<Boolean> task = new Task<>();
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            String server = System.getProperty("welmerix.server");
            if (server == null) {
                task.complete(false, null);
                return;
            }
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(server + "remoteconfig").openConnection();
                String body;
                try (InputStream in = connection.getInputStream()) {
                    body = IOUtils.toString(in, StandardCharsets.UTF_8);
                } finally {
                    connection.disconnect();
                }
                JSONObject json = new JSONObject(body);
                Map<String, Object> values = new HashMap<>();
                for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    values.put(key, json.get(key));
                }
                active = values;
                task.complete(true, true);
            } catch (Exception e) {
                Log.w(LOG_TAG, "fetch failed: " + e);
                task.complete(false, null);
            }
        });
        return task;
    }

    /** The value as "true"/"false"; false when there is none. */
    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(String.valueOf(getValue(key)));
    }

    /** The value as a number (a default may be an Integer); 0 when there is none. */
    public long getLong(String key) {
        Object value = getValue(key);
        if (value == null) {
            return 0L;
        }
        return value instanceof Number ? ((Number) value).longValue() : Long.parseLong(value.toString().trim());
    }

    /** The value as text; "" when there is none. */
    public String getString(String key) {
        Object value = getValue(key);
        return value == null ? "" : value.toString();
    }

    private Object getValue(String key) {
        Object value = active.get(key);
        return value != null ? value : defaults.get(key);
    }
}
