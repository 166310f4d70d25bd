/*
 * Remembers which UserType signed in last, stored as its enum name, plus an on/off flag, in one
 * app-private SharedPreferences file shared through a single eagerly built instance. write saves
 * the name with commit, read returns it as text, and readType maps that text back to a UserType
 * constant.
 */
package com.welmerix.mobil.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.welmerix.mobil.application.App;
import com.welmerix.mobil.util.FinalString;
import com.welmerix.mobil.util.model.UserType;

/**
 * That class stores who is last user.
 * Facebook | Mail | Twitter
 * This is a singleton class.
 * Key : "User_v4"
 * <p>
 * Log taglari Single Prefs Last User olarak ayarlandı.
 */

public class SinglePreferenceLastUser {

    private final static String SP_LOG = "Single Prefs Last User";

    private static SinglePreferenceLastUser instance = new SinglePreferenceLastUser();

    private SharedPreferences sharedPreferences;

    private static String userKey;

    private SinglePreferenceLastUser() {
        this.sharedPreferences = App.getInstance().getApplicationContext().getSharedPreferences(userKey, Context.MODE_PRIVATE);
    }

    public static SinglePreferenceLastUser getInstance() {
        userKey = FinalString.USER;
        return instance;
    }

    public boolean isLastUserEnabled(){
        // Stays false until setSinglePreferenceLastUserEnabled stores true.
        return sharedPreferences.getBoolean(FinalString.SINGLE_PREFERENCE_LAST_USER, false);
    }

    public void setSinglePreferenceLastUserEnabled(boolean isEnabled) {
        Log.v(SP_LOG, String.format(" set the preference as %s", String.valueOf(isEnabled)));
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        editor.putBoolean(FinalString.SINGLE_PREFERENCE_LAST_USER, isEnabled);
        editor.commit();
    }

    /**
     * Overwrites any earlier value, so only the most recent type is kept.
     */
    public void write(UserType userType) {
        Log.v(SP_LOG, " checks user whether is registered or not.");
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        editor.putString(FinalString.USER, userType.name());
        editor.commit();
        Log.v(SP_LOG, "User type has written as " + userType.name());
    }

    public String read() {
        // Returns an empty string when write has never been called.
        String userTypeName =  sharedPreferences.getString(FinalString.USER,"");
        Log.v(SP_LOG, "User type has been written as  " + userTypeName);
        return userTypeName;
    }

    public UserType readType() {
        String userTypeName =  read();
        // Matching ignores case, so a stored "mail" or "MAIL" both give UserType.MAIL. An empty
        // string or any unknown name falls through to UserType.UNDEFINED, so this method never
        // returns null.
        if(userTypeName.equalsIgnoreCase("FACEBOOK")){
            Log.v(SP_LOG, "read type facebook.");
            return UserType.FACEBOOK;
        }else if(userTypeName.equalsIgnoreCase("TWITTER")){
            Log.v(SP_LOG, "read type twitter.");
            return UserType.TWITTER;
        }else if(userTypeName.equalsIgnoreCase("MAIL")){
            Log.v(SP_LOG, "read type mail.");
            return UserType.MAIL;
        }else{
            Log.v(SP_LOG, "read type undefined.");
            return UserType.UNDEFINED;
        }
    }
}
