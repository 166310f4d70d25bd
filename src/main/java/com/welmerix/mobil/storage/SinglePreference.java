/*
 * Keeps the signed-in user's data in one app-private SharedPreferences file through a single
 * eagerly created instance: a registration flag, the user level text, feedback values and the user
 * record serialized to JSON with Gson. Each write opens an editor, puts its values and calls
 * commit, which saves synchronously. Each read returns the stored value or a default. User records
 * go under a key chosen from the UserType enum name, so a readObject or readObjectV2 call finds
 * the JSON only when it passes the same type used by writeObject or writeObjectV2.
 */
package com.welmerix.mobil.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.welmerix.mobil.application.App;
import com.welmerix.mobil.util.FinalString;
import com.welmerix.mobil.util.model.RegisteredUser;
import com.welmerix.mobil.util.model.RegisteredUserV2;
import com.welmerix.mobil.util.model.UserLevel;
import com.welmerix.mobil.util.model.UserType;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Read ve Write işlemlerini kendi içinde barındıran bir singleton sınıf.
 * <p>
 * "Mail_User" veya "Facebook_User" veya "Twitter_User" anahtarlarını kullanır.
 * <p>
 * Log taglari Single Prefs olarak ayarlandı.
 *
 * @see Gson#fromJson(String, Class)
 * @see Gson#toJson(Object)
 * @see UserType#name()
 * @see String#equalsIgnoreCase(String)
 */
public class SinglePreference {

    private final static String SP_LOG = "Single Prefs";

    /**
     * Built during class initialization, so both getInstance overloads hand out this same object
     * and the same SharedPreferences handle.
     */
    private static SinglePreference instance = new SinglePreference();

    /**
     * Kaydedilen kullanıcıyı yazmak ya da okumak için gerekli.
     */
    private SharedPreferences sharedPreferences;

    private SharedPreferences sharedPreferencesUser;

    private static String key;

    private SinglePreference() {
        this.sharedPreferences = App.getInstance().getApplicationContext().getSharedPreferences(key, Context.MODE_PRIVATE);
    }

    /**
     * Matches the enum name case-insensitively and stores the matching FinalString constant in the
     * static key. Any other name maps to FinalString.UNDEFINED, and the one shared instance is
     * returned in every case.
     */
    public static SinglePreference getInstance(UserType userType) {
        if (userType.name().equalsIgnoreCase("MAIL")) {
            key = FinalString.MAIL_USER;
        } else if (userType.name().equalsIgnoreCase("FACEBOOK")) {
            key = FinalString.FACEBOOK_USER;
        } else if (userType.name().equalsIgnoreCase("TWITTER")) {
            key = FinalString.TWITTER_USER;
        } else{
            key = FinalString.UNDEFINED;
        }
        return instance;
    }

    /**
     * Returns the shared instance without changing key.
     */
    public static SinglePreference getInstance() {
        return instance;
    }

    public void setSinglePreferenceEnabled(boolean isEnabled) {
        Log.v(SP_LOG, " set the preference as enabled.");
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        // Read back by isRegisteredUserEnabled, which returns false until this has been called
        // with true.
        editor.putBoolean(FinalString.SINGLE_PREFERENCE, isEnabled);
        editor.commit();
    }

    public boolean isRegisteredUserEnabled() {
        Log.v(SP_LOG, " checks user whether is registered or not.");
        return sharedPreferences.getBoolean(FinalString.SINGLE_PREFERENCE, false);
    }

    public void writeUserLevel(UserLevel userLevel) {
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        editor.putString("level", userLevel.getLevelEN());
        editor.commit();
    }

    /**
     * Returns an empty string when no level has been written yet.
     */
    public String readUserLevel() {
        return sharedPreferences.getString("level", "");
    }

    /**
     * Geri bildirim bilgilerini yazar.
     *
     * @param firstDate ilk tarih
     * @param lastDate  son tarih
     * @param count     sayaç
     * @param result    son sonuç
     */
    public void writeFeedBack(String firstDate, int lastDate, int count, String result) {
        // All four values go into one editor, so commit saves them together, and the order of the
        // put calls has no effect.
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        Log.v(SP_LOG, "Write Feed Back=" + String.format(Locale.ENGLISH,"First Date:%s integer:%d Count:%d Result:%s",firstDate,lastDate,count,result));
        editor.putString("firstDate", firstDate);
        editor.putInt("count", count);
        editor.putString("result", result);
        editor.putInt("lastDate", lastDate);
        // commit returns false when saving fails, but the result is only logged and the caller is
        // not told.
        if(editor.commit()){
            Log.v(SP_LOG, "writeFeedBack basarili");
        }else{
            Log.v(SP_LOG, "writeFeedBack basarisiz!");
        }
    }

    /**
     * {@link #writeFeedBack(String, int, int, String)} yazılan değerleri okur in fact.
     *
     * @return !null
     */
    public List<String> readFeedBack() {
        // Always returns four strings in the order firstDate, lastDate, count, result. Before any
        // write it yields [null, "1", "1", null], because both ints default to 1 and both strings
        // default to null.
        List<String> list = new ArrayList<>();
        list.add(sharedPreferences.getString("firstDate", null));
        list.add(String.valueOf(sharedPreferences.getInt("lastDate", 1)));
        list.add(String.valueOf(sharedPreferences.getInt("count", 1)));
        list.add(sharedPreferences.getString("result", null));
        return list;
    }

    /**
     * @param userType hangi tipe ait olduğuna dikkat, mail/facebook/twitter
     * @param user     yazılacak kullanıcı
     */
    public void writeObjectV2(UserType userType, RegisteredUserV2 user) {
        // Stores the whole user as Gson JSON under a key picked by the enum name. MAIL and
        // FACEBOOK match case-insensitively, while TWITTER and UNDEFINED match only exactly, and
        // any other name writes nothing and is only logged.
        Gson gson = new Gson();
        String json = gson.toJson(user);
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        if (userType.name().equalsIgnoreCase("MAIL")) {
            editor.putString(FinalString.MAIL_USER, json);
            editor.commit();
            Log.v(SP_LOG, "write registered user = " + user.toString());
        } else if (userType.name().equalsIgnoreCase("FACEBOOK")) {
            editor.putString(FinalString.FACEBOOK_USER, json);
            editor.commit();
            Log.v(SP_LOG, "write registered user = " + user.toString());
        } else if (userType.name().equals("TWITTER")) {
            editor.putString(FinalString.TWITTER_USER, json);
            editor.commit();
            Log.v(SP_LOG, "write registered user = " + user.toString());
        }else if (userType.name().equals("UNDEFINED")) {
            editor.putString(FinalString.UNDEFINED, json);
            editor.commit();
            Log.v(SP_LOG, "write registered user = " + user.toString());
        }else {
            Log.v(SP_LOG, " is user NULL");
        }
    }

    /**
     * kayıtlı kullanıcıyı yazmaya uygun
     *
     * @param userType mail/facebook/twitter
     * @param user     yazılacak kullanıcı
     */
    public void writeObject(UserType userType, RegisteredUser user) {
        // Works like writeObjectV2 for RegisteredUser but has no UNDEFINED branch, so any name
        // other than the three known ones writes nothing.
        Gson gson = new Gson();
        String json = gson.toJson(user);
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        if (userType.name().equalsIgnoreCase("MAIL")) {
            editor.putString(FinalString.MAIL_USER, json);
            editor.commit();
            Log.v(SP_LOG, "write registered user = " + user.toString());
        } else if (userType.name().equalsIgnoreCase("FACEBOOK")) {
            editor.putString(FinalString.FACEBOOK_USER, json);
            editor.commit();
            Log.v(SP_LOG, "write registered user = " + user.toString());
        } else if (userType.name().equals("TWITTER")) {
            editor.putString(FinalString.TWITTER_USER, json);
            editor.commit();
            Log.v(SP_LOG, "write registered user = " + user.toString());
        } else {
            Log.v(SP_LOG, " is undefined user.");
        }
    }

    /**
     * Reads the user under the key that writeObjectV2 uses for userType.
     *
     * @return {@link SinglePreference#writeObjectV2(UserType, RegisteredUserV2)}
     * kayıtlı kullanıcıyı okumaya uygun
     */
    public RegisteredUserV2 readObjectV2(UserType userType){
        Gson gson = new Gson();
        String json;
        // Any name other than the three known ones falls back to the UNDEFINED key, which is the
        // key writeObjectV2 uses for an exact UNDEFINED name.
        if (userType.name().equalsIgnoreCase("MAIL")) {
            json = sharedPreferences.getString(FinalString.MAIL_USER, "");
        } else if (userType.name().equalsIgnoreCase("FACEBOOK")) {
            json = sharedPreferences.getString(FinalString.FACEBOOK_USER, "");
        } else if (userType.name().equalsIgnoreCase("TWITTER")) {
            json = sharedPreferences.getString(FinalString.TWITTER_USER, "");
        } else {
            json = sharedPreferences.getString(FinalString.UNDEFINED, "");
        }
        Log.v(SP_LOG, " " + json);
        // Gson returns null for the empty default, so a type with nothing stored yields null.
        // Stored text that is not valid JSON for RegisteredUserV2 makes fromJson throw.
        return gson.fromJson(json, RegisteredUserV2.class);
    }

    /**
     * @return {@link SinglePreference#writeObject(UserType, RegisteredUser)}
     * kayıtlı kullanıcıyı okumaya uygun
     */
    public RegisteredUser readObject(UserType userType) {
        Gson gson = new Gson();
        String json;
        // Each known name reads its own key and parses it. When nothing is stored, the empty
        // default makes Gson return null.
        if (userType.name().equalsIgnoreCase("MAIL")) {
            json = sharedPreferences.getString(FinalString.MAIL_USER, "");
            Log.v(SP_LOG, " " + json);
            return gson.fromJson(json, RegisteredUser.class);
        } else if (userType.name().equalsIgnoreCase("FACEBOOK")) {
            json = sharedPreferences.getString(FinalString.FACEBOOK_USER, "");
            Log.v(SP_LOG, " " + json);
            return gson.fromJson(json, RegisteredUser.class);
        } else if (userType.name().equalsIgnoreCase("TWITTER")) {
            json = sharedPreferences.getString(FinalString.TWITTER_USER, "");
            Log.v(SP_LOG, " " + json);
            return gson.fromJson(json, RegisteredUser.class);
        }
        // Reached only for a name other than the three known ones, so callers must handle the
        // null.
        Log.v(SP_LOG, " readObject() null user.");
        return null;
    }
}
