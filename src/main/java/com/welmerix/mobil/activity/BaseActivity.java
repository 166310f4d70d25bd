/*
 * Base screen for the app. onCreate runs the subclass hooks in a fixed order: Facebook SDK setup,
 * the subclass layout via setContentView, view lookup, then exceptionHandler. Shared helpers cover
 * progress dialogs, toasts, alerts, navigation to other screens and analytics events. They also
 * read and set the app language, comparing codes against "tr", "az" and "ar" and switching layout
 * direction for Arabic. The two progress methods, dismissProgress and onDestroy all share
 * mProgressDialog, and the timers posted by the progress methods check that field to decide
 * whether their own dialog is still the current one.
 */
package com.welmerix.mobil.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.percentlayout.widget.PercentRelativeLayout;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.google.gson.Gson;
import com.welmerix.mobil.R;
import com.welmerix.mobil.component.EditTextOpenSansRegular;
import com.welmerix.mobil.component.EditTextOpenSansSemiBold;
import com.welmerix.mobil.component.TextViewOpenSansBold;
import com.welmerix.mobil.component.TextViewOpenSansRegular;
import com.welmerix.mobil.util.ConnectionDetector;
import com.welmerix.mobil.util.FinalString;
import com.welmerix.mobil.util.HttpLink;
import com.welmerix.mobil.util.model.RegisteredUser;
import com.welmerix.mobil.util.model.RegisteredUserV2;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.twitter.sdk.android.Twitter;

import java.text.Bidi;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses supply the layout id, view setup and SDK setup through the abstract hooks and get all
 * helpers below; onCreate is the only place the hooks are called.
 */
public abstract class BaseActivity extends Activity
{
    private static final String LOG_TAG = "BASE ACTIVITY";
    /**
     * The one progress dialog being tracked. Both showProgress variants set it, and
     * dismissProgress sets it back to null. Each delayed timer compares it with the dialog it
     * opened before closing anything.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Filled only by launchSubActivity, keyed by the random request code drawn there; entries are
     * put and never removed within this class.
     */
    protected HashMap<Integer, ResultCallbackIF> mCallbackMap = new HashMap<Integer, ResultCallbackIF>();
    protected HashMap<Integer, Class> mLiveChildActivity = new HashMap<Integer, Class>();  // this map will keep track whether a child activity is currently active or not.
    /**
     * Set to false each time a progress dialog is opened and back to true by makeShowable when
     * that dialog's timer fires.
     */
    private boolean isShowable;

// abstract methods--------------------------------------------------------------------------

    protected abstract void initializeFacebookSDK();
    /**
     * Passed straight to setContentView in onCreate, so it must name an existing layout resource.
     */
    protected abstract int getLayoutResourceId();
    /**
     * Called after setContentView, so views from the layout returned above can be looked up here.
     */
    protected abstract void initViews();
    /**
     * Called last in onCreate, after the views exist.
     */
    protected abstract void exceptionHandler();

// abstract methods--------------------------------------------------------------------------

    protected abstract Context getContext();

// lifecycle ---------------------------------------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The hooks run in this order on every creation: SDK setup comes before the layout is
        // inflated, and view lookup comes only after it.
        initializeFacebookSDK();
        setContentView(getLayoutResourceId());
        initViews();
        exceptionHandler();
    }
// --------------------------------------------------------------------------------

    @Override
    protected void onDestroy()
    {
        // A progress dialog still open would leak the window of this screen.
        dismissProgress();
        super.onDestroy();
    }
// --------------------------------------------------------------------------------

    public void showProgress(String progressText)
    {
        // Closes an earlier dialog that is still on screen, so at most one progress dialog is
        // tracked at a time.
        if (mProgressDialog != null && mProgressDialog.isShowing())
            dismissProgress();
        // ProgressDialog.show creates and displays the dialog at once, titled with the app name
        // and showing the caller's text.
        final ProgressDialog dialog = ProgressDialog.show(this, getResources().getString(R.string.app_name), progressText);
        // Keeping the local reference lets the timer check identity. If showProgress runs at 0 s
        // and again at 5 s, the first timer at 15 s finds the second dialog stored and leaves it
        // open; the second timer closes it at 20 s.
        mProgressDialog = dialog;
        isShowable = false;

        // Dismiss and set showable true after 15 seconds
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run()
            {
                // Dismisses only the dialog this call opened. If showProgress was called again in
                // the meantime, or the screen was destroyed, that dialog is already gone.
                if (mProgressDialog == dialog)
                    dismissProgress();
                makeShowable();
            }
        }, 15000);

    }
// --------------------------------------------------------------------------------

    public void showProgressShort(String progressText)
    {
        // Same flow as showProgress, including closing an already visible dialog first; only the
        // timer length differs.
        if (mProgressDialog != null && mProgressDialog.isShowing())
            dismissProgress();
        final ProgressDialog dialog = ProgressDialog.show(this, getResources().getString(R.string.app_name), progressText);
        // As above, the stored reference is what the 1000 ms timer compares against, so a dialog
        // opened later by either variant is not closed by this timer.
        mProgressDialog = dialog;
        isShowable = false;

        // Dismiss and set showable true after 1 second
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run()
            {
                // Same as the 15 second variant, but on a 1000 ms timer; the same rule about
                // closing only its own dialog applies.
                if (mProgressDialog == dialog)
                    dismissProgress();
                makeShowable();
            }
        }, 1000);

    }
// --------------------------------------------------------------------------------

    public void dismissProgress()
    {
        // The null check makes repeated calls do nothing. This covers onDestroy after a timer
        // already closed the dialog, and a timer after onDestroy.
        if (mProgressDialog != null)
        {
            mProgressDialog.dismiss();
            // Clearing the field makes the timers' identity check fail for a dismissed dialog and
            // stops a later call from dismissing it twice.
            mProgressDialog = null;
        }
    }
// --------------------------------------------------------------------------------

    private boolean makeShowable()
    {
        // Always returns true; the callers in this class ignore the return value.
        isShowable = true;
        return isShowable;
    }
// --------------------------------------------------------------------------------

    protected boolean isNetworkAvailable(Context activityContext)
    {
        // Builds a new ConnectionDetector for the given context on each call and returns its
        // isConnected answer; nothing is cached.
        return new ConnectionDetector(activityContext).isConnected();
    }

    /**
     * Opens the given screen and records it, with a logging-only callback, under a randomly drawn
     * request code.
     */
    public void launchSubActivity(Class activityClass)
    {
        Intent subActivity = new Intent(this, activityClass);

        Random rand = new Random();
        // Any int can come out, including negative values. If two launches draw the same code, the
        // second put overwrites the first entry in both maps.
        int newRequestCode = rand.nextInt();

        // Both callback methods only write a log line and ignore the Intent they receive.
        ResultCallbackIF newCallback = new ResultCallbackIF()
        {
            @Override
            public void resultOk(Intent result)
            {
                Log.v("launchSubActivity", "subactivity completed successfully, result=");
            }

            @Override
            public void resultCancel(Intent result)
            {
                Log.v("launchSubActivity", "subactivity was cancelled, result=");
            }
        };

        // keep track of currently active child activity
        mLiveChildActivity.put(newRequestCode, activityClass);
        mCallbackMap.put(newRequestCode, newCallback);
        // The request code is not put on the Intent; it exists only as the key in the two maps.
        startActivity(subActivity);
    }
// --------------------------------------------------------------------------------

    public void launchLevelActivity(RegisteredUser userInfo)
    {
        Intent subActivity = new Intent(this, LevelActivity.class);
        // The user model travels as a Gson JSON string under FinalString.LEVEL_ACTIVITY_DATA, so
        // the receiving screen must parse that string back into the model.
        String jsonUserData = new Gson().toJson(userInfo);
        subActivity.putExtra(FinalString.LEVEL_ACTIVITY_DATA, jsonUserData);
        startActivity(subActivity);
    }
// --------------------------------------------------------------------------------

    public void launchWordActivity(RegisteredUserV2 userInfo)
    {
        Intent subActivity = new Intent(this, WordActivity.class);
        // Uses the same extra key as launchLevelActivity but serializes a RegisteredUserV2, so the
        // key alone does not tell a reader which model's JSON it holds.
        String jsonUserData = new Gson().toJson(userInfo);
        subActivity.putExtra(FinalString.LEVEL_ACTIVITY_DATA, jsonUserData);
        startActivity(subActivity);
    }
// --------------------------------------------------------------------------------

    public void backToSettings()
    {
        // Starts SettingActivity without calling finish(), so this screen is not closed by the
        // call.
        Intent back = new Intent(this, SettingActivity.class);
        startActivity(back);
    }
// --------------------------------------------------------------------------------

    protected boolean isValidEmail(String email)
    {
        if (email.trim().equals(""))
        {
            // Both failure branches show the same toast, so callers get user feedback just from
            // the false result.
            Toast.makeText(getApplicationContext(), getString(R.string.alerts_enter_valid_email), Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (Patterns.EMAIL_ADDRESS.matcher(email).matches())
            return true;
        else
        {
            Toast.makeText(getApplicationContext(), getString(R.string.alerts_enter_valid_email), Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * Only the layout's direct children are inspected; views nested inside child groups are not
     * flipped or given RTL text direction.
     */
    public void mirroredViewRelative(RelativeLayout layout)
    {
        // For "ar" the decor view is not changed here, only the layout and its children. With zero
        // children the loop never runs and the layout direction is left as it was.
        if (getLocaleLanguage().equalsIgnoreCase("ar"))
        {
            int count = layout.getChildCount();
            for(int i= 0;i<count;i++){
                // setLayoutDirection and setTextDirection exist from API 17; on older devices this
                // method changes nothing.
                if (Build.VERSION.SDK_INT >= 17){
                    Log.e(LOG_TAG,"if1");
                    layout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

                    if (layout.getChildAt(i) instanceof ImageView){
                        Log.e(LOG_TAG,"bulunda");
                        // setScaleX sets an absolute value, so calling this method again keeps the
                        // image mirrored rather than flipping it back.
                        layout.getChildAt(i).setScaleX(-1);
                    }
                    else if (layout.getChildAt(i) instanceof TextViewOpenSansBold ||
                            layout.getChildAt(i) instanceof TextViewOpenSansRegular ||
                            layout.getChildAt(i) instanceof TextViewOpenSansRegular){
                        Log.e(LOG_TAG,"bulunda text");
                        layout.getChildAt(i).setTextDirection(View.TEXT_DIRECTION_RTL);
                    }else if (layout.getChildAt(i) instanceof EditTextOpenSansRegular ||
                            layout.getChildAt(i) instanceof EditTextOpenSansSemiBold){
                        Log.e(LOG_TAG,"bulunda edittext");
                        layout.getChildAt(i).setTextDirection(View.TEXT_DIRECTION_RTL);
                    }

                }
            }
            Log.e(LOG_TAG,"count" +String.valueOf(count));
        }else
        {
            if (Build.VERSION.SDK_INT >= 17){
            // The non-Arabic branch also resets the window's decor view, undoing an RTL direction
            // that mirroredView may have set on it.
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            layout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
        }

    }
// --------------------------------------------------------------------------------
    public void mirroredView(PercentRelativeLayout layout)
    {
        // Unlike mirroredViewRelative, children are not touched; each loop pass repeats the same
        // two direction calls. With zero children nothing is set for "ar".
        if (getLocaleLanguage().equalsIgnoreCase("ar"))
        {
            int count = layout.getChildCount();
            for(int i= 0;i<count;i++){
                if (Build.VERSION.SDK_INT >= 17){
                    getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                    layout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                }

            }
        }else
        {
            if (Build.VERSION.SDK_INT >= 17){
                getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                layout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
        }
    }

    // --------------------------------------------------------------------------------

    public void showToastLong(String text)
    {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }
// --------------------------------------------------------------------------------

    protected void showToastShort(String text)
    {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
// --------------------------------------------------------------------------------

    protected void showToastShortCenter(String text)
    {
        // Gravity.CENTER with zero x and y offsets places the toast in the middle of the screen
        // instead of the default position.
        Toast toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
// --------------------------------------------------------------------------------

    protected void showToastLongCenter(String text)
    {
        Toast toast = Toast.makeText(this, text, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
    // --------------------------------------------------------------------------------

    public Dialog showAlert(String msg, String positiveBtnMsg, DialogInterface.OnClickListener positiveListener, String negativeBtnMsg, DialogInterface.OnClickListener negativeListener)
    {
        // Returns the built dialog without showing it, so the caller must call show(). Because
        // setCancelable(false) is set, back and outside touches do not close it; only the two
        // buttons do.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.app_name))
                .setMessage(msg)
                .setCancelable(false)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setNegativeButton(negativeBtnMsg, negativeListener)
                .setPositiveButton(positiveBtnMsg, positiveListener);

        return builder.create();
    }
    // --------------------------------------------------------------------------------
    public Dialog showAlertStarIcon(String msg, String positiveBtnMsg, DialogInterface.OnClickListener positiveListener, String negativeBtnMsg, DialogInterface.OnClickListener negativeListener)
    {
        // Same builder as showAlert; only the icon differs.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.app_name))
                .setMessage(msg)
                .setCancelable(false)
                .setIcon(android.R.drawable.star_big_on)
                .setNegativeButton(negativeBtnMsg, negativeListener)
                .setPositiveButton(positiveBtnMsg, positiveListener);

        return builder.create();
    }
    // --------------------------------------------------------------------------------

    public Dialog showAlertPositive(String msg, String positiveBtnMsg, DialogInterface.OnClickListener positiveListener)
    {
        // Offers a single positive button. Since cancel is disabled, that button is the only way
        // the user can close the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(getResources().getString(R.string.app_name))
                .setMessage(msg)
                .setCancelable(false)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton(positiveBtnMsg, positiveListener);

        return builder.create();
    }

    // ---------------------------------------------------------------------------------------------

    public interface ResultCallbackIF
    {
        /**
         * Implemented inline by launchSubActivity, where both methods only log.
         */
        void resultOk(Intent result);

        void resultCancel(Intent result);
    }
    // ---------------------------------------------------------------------------------------------
    /** Facebook oturumu açıksa kapatıyor.*/
    private void logOutFacebook()
    {
        // LoginManager.logOut is reached only when the SDK holds a current access token.
        if (AccessToken.getCurrentAccessToken() != null)
        {
            Log.v(LOG_TAG, "Facebook user has logged out!");
            LoginManager.getInstance().logOut();
        }
    }

    // ---------------------------------------------------------------------------------------------
    /** Aktif Twitter oturumunu temizliyor.*/
    private void logOutTwitter()
    {
        Twitter.getSessionManager().clearActiveSession();

    }

     // ---------------------------------------------------------------------------------------------

     /** Uygulamanın versiyon kodunu döndürüyor; okunamazsa -1.*/
     protected int getVersionCode()
     {
         int versionNumber = -1;
         try
         {
             // Flag 0 asks for no extra package data; versionCode comes from the app's own
             // installed package.
             PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
             versionNumber = pInfo.versionCode;
         }
         catch (PackageManager.NameNotFoundException e)
         {
             Log.d(LOG_TAG,"There is version code reading problem.");
             e.printStackTrace();
         }
         return versionNumber;
     }

    // ---------------------------------------------------------------------------------------------

    /** Uygulama yapılandırmasındaki dili döndürüyor.*/
    protected String getLocaleLanguage()
    {
        Locale loc = null;
        // From API 24 the configuration holds a locale list, and the first entry is the active
        // language; older versions expose the single config.locale field.
        if (Build.VERSION.SDK_INT >= 24) {

            loc =  getApplicationContext().getResources().getConfiguration().getLocales().get(0);

            Log.v(LOG_TAG,"getLocaleLanguage()"+loc.getLanguage());
        }
        else
        {
            loc = getApplicationContext().getResources().getConfiguration().locale;
            Log.v(LOG_TAG,"getLocaleLanguage()" + loc.getLanguage());

        }

        // Returns only the language part of the locale, such as "tr"; the other methods compare it
        // case-insensitively against "tr", "az" and "ar".
        return loc.getLanguage();
    }

    // ---------------------------------------------------------------------------------------------
    /** Dile göre indirilecek csv indiriliyor.*/
    protected String getCsvLanguageLink(String localeLanguage)
    {
        // Any other code falls through to the Turkish link. For example, "en" logs an error and
        // returns getWordListCsv().
        if (localeLanguage.equalsIgnoreCase("tr"))
        {
            return HttpLink.getWordListCsv();
        }
        else  if (localeLanguage.equalsIgnoreCase("az"))
        {
            return HttpLink.getWordListCsvAz();
        }
        else  if (localeLanguage.equalsIgnoreCase("ar"))
        {
            return HttpLink.getWordListCsvAr();
        }
        Log.e(LOG_TAG,"dil seçilemedi.Uygulama csv tr indirilecek.");
        return HttpLink.getWordListCsv();
    }
    // ---------------------------------------------------------------------------------------------
    /** Resources.updateConfiguration() ile uygulamaya local dil set ediliyor.*/
    protected void setLocalLanguage(String localeLanguage)
    {
        Log.v(LOG_TAG,"setLocalLanguage(String)");
        // Only "tr", "az" and "ar" change anything; any other code leaves the configuration as it
        // is. updateConfiguration changes the Resources that later lookups read, but text already
        // set on views is not reloaded.
        if (localeLanguage.equalsIgnoreCase("tr"))
        {
            Log.e(LOG_TAG,"local language tr yapıldı");
            Locale locale = new Locale(localeLanguage);
            Resources resources = getResources();
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            Configuration config = resources.getConfiguration();
            config.locale = locale;
            resources.updateConfiguration(config, displayMetrics);
        }else  if (localeLanguage.equalsIgnoreCase("az"))
        {
            Log.e(LOG_TAG,"local language az yapıldı");
            Locale locale = new Locale(localeLanguage);
            Resources resources = getResources();
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            Configuration config = resources.getConfiguration();
            config.locale = locale;
            resources.updateConfiguration(config, displayMetrics);
        }else  if (localeLanguage.equalsIgnoreCase("ar"))
        {
            Log.e(LOG_TAG,"local language ar yapıldı");
            Locale locale = new Locale(localeLanguage);
            // Only the Arabic branch also changes the JVM default locale, which affects
            // locale-sensitive formatting such as String.format. The "tr" and "az" branches leave
            // that default as it was.
            Locale.setDefault(locale);
            Resources resources = getResources();
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            Configuration config = resources.getConfiguration();
            Bidi enforcedBidi = new Bidi(localeLanguage, Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT);
            enforcedBidi.isLeftToRight();
            config.locale =  locale;
            resources.updateConfiguration(config, displayMetrics);
        }
    }

    // ---------------------------------------------------------------------------------------------
    /** Desteklenen dilse locale set edilip OnboardingActivity açılıyor.*/
    protected void controlLanguage(String localeLanguage)
    {
        // Applies the same configuration update as setLocalLanguage, without the Locale.setDefault
        // step for "ar", and then opens onboarding. For an unsupported code nothing changes and
        // the current screen stays open.
        Log.v(LOG_TAG,"controlLanguage()");
        if (localeLanguage.equalsIgnoreCase("tr"))
        {
            Log.v(LOG_TAG,"local language tr oto gecis onBoarding Activity");
            Locale locale = new Locale(localeLanguage);
            Resources resources = getResources();
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            Configuration config = resources.getConfiguration();
            config.locale = locale;
            resources.updateConfiguration(config, displayMetrics);

            Intent intent = new Intent(this,OnboardingActivity.class);
            startActivity(intent);
            // finish() right after starting onboarding removes this screen, so back from
            // onboarding does not return here.
            finish();
        }else if (localeLanguage.equalsIgnoreCase("az"))
        {
            Log.v(LOG_TAG,"local language az oto gecis onBoarding Activity");
            Locale locale = new Locale(localeLanguage);
            Resources resources = getResources();
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            Configuration config = resources.getConfiguration();
            config.locale = locale;
            resources.updateConfiguration(config, displayMetrics);

            Intent intent = new Intent(this,OnboardingActivity.class);
            startActivity(intent);
            finish();
        }else if (localeLanguage.equalsIgnoreCase("ar"))
        {
            Log.v(LOG_TAG,"local language ar oto gecis onBoarding Activity");
            Locale locale = new Locale(localeLanguage);
            Resources resources = getResources();
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            Configuration config = resources.getConfiguration();
            config.locale = locale;
            resources.updateConfiguration(config, displayMetrics);

            Intent intent = new Intent(this,OnboardingActivity.class);
            startActivity(intent);
            finish();

        }
    }
    // ---------------------------------------------------------------------------------------------

    /** Ses açık değilse, açıyor.*/
    protected void volumeControl()
    {
        // Only the music stream is checked, and only a level of exactly 0 triggers the change; any
        // non-zero level is left alone.
        AudioManager audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
        int volumeLevel = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        if(volumeLevel==0){
            // Flags 0 sets the level without showing the system volume panel.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 8, 0);
        }
    }

    // ---------------------------------------------------------------------------------------------
    protected void collectUserTypeMixPanel(MixpanelAPI mixpanelAPI, String activityName, String userType, String email, boolean autoLogin)
    {
        // The event is named after activityName and carries three properties: user type, mail and
        // whether the login was automatic.
        try {
            JSONObject props = new JSONObject();
            props.put("User", userType);
            props.put("Mail", email);
            props.put("Auto Login", autoLogin);
            mixpanelAPI.track(activityName,props);

        } catch (JSONException e) {
            // If building the properties fails, a fallback event is tracked whose name embeds the
            // same values as text, with no properties attached.
            mixpanelAPI.track(String.format("Json format exception. Activity : %1s , User %2s , Email : %3s ",activityName,userType,email));

        }
    }
    // ---------------------------------------------------------------------------------------------

}
