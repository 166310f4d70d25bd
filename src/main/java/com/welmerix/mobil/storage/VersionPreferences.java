package com.welmerix.mobil.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.welmerix.mobil.application.App;
import com.welmerix.mobil.util.FinalString;

/**
 * Bu sınıf SharedPreferences yapısı kullanmaktadır.
 * DB versiyonunu ve app versiyonunu ayrı ayrı tutar.
 * Log taglari First Prefs olarak ayarlandı.
 * <p>
 * version_key for files
 * "version_no" for SharedPreferences is in English
 * "version_no_az" for SharedPreferences is in Azerbaijan
 * "version_no_ar" for SharedPreferences is in Arabic
 */
public class VersionPreferences {

    private final static String SP_LOG = "First Prefs";

    /**
     * Created lazily on the first getInstance call, so App must be ready by that call rather than
     * at class load.
     */
    private static VersionPreferences instance = null;

    private SharedPreferences sharedPreferences;

    private VersionPreferences() {
        this.sharedPreferences = App.getInstance().getApplicationContext().getSharedPreferences(FinalString.VERSION_KEY, Context.MODE_PRIVATE);
    }

    public static VersionPreferences getInstance() {
        if (instance == null) {
            instance = new VersionPreferences();
        }
        return instance;
    }

    /**
     * @return is version app checked or not in English
     * "version_first_run"
     * <p>
     * "version_no" for SharedPreferences is in English
     * "version_no_az" for SharedPreferences is in Azerbaijan
     * "version_no_ar" for SharedPreferences is in Arabic
     */
    public boolean isCheckedVersion() {
        // Reflects only the English flag. The AZ and AR flags are stored under their own keys and
        // do not affect this result.
        return sharedPreferences.getBoolean(FinalString.VERSION_FIRST_RUN, false);
    }

    public void setCheckedVersion() {
        Log.v(SP_LOG, String.format(" set the preference as %s", String.valueOf(true)));
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        // These first-run flags are only ever set to true; nothing in this class clears them.
        editor.putBoolean(FinalString.VERSION_FIRST_RUN, true);
        editor.commit();
    }

    public void setCheckedVersionAZ() {
        Log.v(SP_LOG, String.format(" set the preference as %s AZ", String.valueOf(true)));
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        editor.putBoolean(FinalString.VERSION_FIRST_RUN_AZ, true);
        editor.commit();
    }

    public void setCheckedVersionAR() {
        Log.v(SP_LOG, String.format(" set the preference as %s AR", String.valueOf(true)));
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        editor.putBoolean(FinalString.VERSION_FIRST_RUN_AR, true);
        editor.commit();
    }

    /**
     * "version_no" for SharedPreferences is in English
     *
     * @param version uygulama kurulurken veya version güncellenirken kullanılır.
     */
    public void writeVersion(String version) {
        Log.v(SP_LOG, " checks user whether is registered or not.");
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        // Each language keeps its DB version under its own key, so writing one leaves the AZ and
        // AR values unchanged.
        editor.putString(FinalString.VERSION_NO, version);
        editor.commit();
        Log.v(SP_LOG, "DB  version no " + version);
    }

    /**
     * "version_no_az" for SharedPreferences is in AZ
     *
     * @param version uygulama kurulurken veya version güncellenirken kullanılır.
     */
    public void writeVersionAZ(String version) {
        Log.v(SP_LOG, " checks user whether is registered or not. AZ");
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        editor.putString(FinalString.VERSION_NO_AZ, version);
        editor.commit();
        Log.v(SP_LOG, "DB  version no AZ" + version);
    }

    /**
     * "version_no_ar" for SharedPreferences is in AR
     *
     * @param version uygulama kurulurken veya version güncellenirken kullanılır.
     */
    public void writeVersionAR(String version) {
        Log.v(SP_LOG, " checks user whether is registered or not. AR");
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        editor.putString(FinalString.VERSION_NO_AR, version);
        editor.commit();
        Log.v(SP_LOG, "DB  version no AR" + version);
    }

    /**
     * @param version uygulama kurulurken veya version güncellenirken kullanılır.
     */
    public void writeAppVersion(String version) {
        Log.v(SP_LOG, "write app version");
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        // The app version is stored apart from the DB version keys, so each can be updated on its
        // own.
        editor.putString(FinalString.APPVERSION_NO, version);
        editor.commit();
        Log.v(SP_LOG, "app version no: " + version);
    }

    /**
     * @return uygulamanın versiyon kontrolü için
     */
    public String readAppVersion() {
        // Returns "" until writeAppVersion has run.
        String version = sharedPreferences.getString(FinalString.APPVERSION_NO, "");
        Log.v(SP_LOG, "app version read :" + version);
        return version;
    }

    /**
     * @return version_no
     */
    public String readVersion() {
        // Returns "" until writeVersion has run. The value comes back exactly as it was written,
        // with no parsing or comparison here.
        String version = sharedPreferences.getString(FinalString.VERSION_NO, "");
        Log.v(SP_LOG, "DB version has been written as  " + version);
        return version;
    }

    /**
     * @return version_no_az
     */
    public String readVersionAZ() {
        String version = sharedPreferences.getString(FinalString.VERSION_NO_AZ, "");
        Log.v(SP_LOG, "DB version AZ has been written as  " + version);
        return version;
    }

    /**
     * @return version_no_ar
     */
    public String readVersionAR() {
        String version = sharedPreferences.getString(FinalString.VERSION_NO_AR, "");
        Log.v(SP_LOG, "DB version AR has been written as  " + version);
        return version;
    }
}
