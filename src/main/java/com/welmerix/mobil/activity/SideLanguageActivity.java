/*
 * Shows three language boxes (tr, az, ar). When a box is tapped while a connection is available,
 * it switches the app locale, rewrites the stored user with the new language and level, starts a
 * word download followed by a database update, and opens SettingActivity. The current user is
 * loaded once in initViews from the UNDEFINED-type preference slot, and every handler copies from
 * that one object. For az and ar a BUSINESS level is stored as ADVANCED, while tr keeps the level
 * as it is. onResume sets the layout direction from the current locale.
 */
package com.welmerix.mobil.activity;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmerix.mobil.R;
import com.welmerix.mobil.component.TextViewOpenSansBold;
import com.welmerix.mobil.component.TextViewOpenSansRegular;
import com.welmerix.mobil.component.listener.OneShotClickListener;
import com.welmerix.mobil.sql.model.WordTableModel;
import com.welmerix.mobil.storage.SinglePreference;
import com.welmerix.mobil.storage.SinglePreferenceLastUser;
import com.welmerix.mobil.util.ConnectionDetector;
import com.welmerix.mobil.util.DownloadCSVAsyncTask;
import com.welmerix.mobil.util.TextSizeUtil;
import com.welmerix.mobil.util.UpdateDBAsyncTask;
import com.welmerix.mobil.util.model.RegisteredUserV2;
import com.welmerix.mobil.util.model.UserLevel;
import com.welmerix.mobil.util.model.UserType;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.List;

public class SideLanguageActivity extends BaseActivity {

    private static final String LOG_TAG = "Side Language Activity";

    /**
     * The tap targets for each language; they are bound by ButterKnife.bind in initViews and get
     * their listeners only after that binding.
     */
    @BindView(R.id.side_language_screen_ar_box)
    LinearLayout btnAr;
    @BindView(R.id.side_language_screen_az_box)
    LinearLayout btnAz;
    @BindView(R.id.side_language_screen_tr_box)
    LinearLayout btnTr;

    @BindView(R.id.side_language_screen_tr_title_textView)
    TextViewOpenSansBold txtTrTitle;
    @BindView(R.id.side_language_screen_tr_desc_1_textView)
    TextViewOpenSansRegular txtTrDesc1;
    @BindView(R.id.side_language_screen_tr_desc_2_textView)
    TextViewOpenSansRegular txtTrDesc2;

    @BindView(R.id.side_language_screen_az_title_textView)
    TextViewOpenSansBold txtAzTitle;
    @BindView(R.id.side_language_screen_az_desc_1_textView)
    TextViewOpenSansRegular txtAzDesc1;
    @BindView(R.id.side_language_screen_az_desc_2_textView)
    TextViewOpenSansRegular txtAzDesc2;

    @BindView(R.id.side_language_screen_ar_title_textView)
    TextViewOpenSansBold ar_title_text;
    @BindView(R.id.side_language_screen_ar_desc_1_textView)
    TextViewOpenSansRegular ar_desc_1_textView;
    @BindView(R.id.side_language_screen_ar_desc_2_textView)
    TextViewOpenSansRegular ar_desc_2_textView;

    @BindView(R.id.side_language_screen_main_layout)
    PercentRelativeLayout main_layout;

    /**
     * Created in initViews and flushed in onDestroy, so events queued while this screen was open
     * are sent before it goes away.
     */
    private MixpanelAPI mixPanel;

    ConnectionDetector connectionDetector;
    private DownloadCSVAsyncTask downloadCSVAsyncTask;

    /**
     * Loaded once in initViews and never replaced, so a second tap on this screen copies its
     * fields from the same stored values, not from the user written by the first tap.
     */
    private RegisteredUserV2 registeredUserV2;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_side_language;
    }

    @Override
    protected void initViews() {
        // Binding must come first, because setTextSize and the listener setup below use the bound
        // views and would hit null fields otherwise.
        ButterKnife.bind(this);
        setTextSize();

        connectionDetector = new ConnectionDetector(this);
        mixPanel = MixpanelAPI.getInstance(this, getString(R.string.mixpanel_token));
        mixPanel.track("Ayarlar Dil Seçim Ekranı");

        // The last-user preference is read as a string, and getUserWithTypeV2 upper-cases it, so
        // it must not be null here.
        registeredUserV2 = getUserWithTypeV2(SinglePreferenceLastUser.getInstance().read());

        btnAz.setOnClickListener(azBoxClickListener);
        btnTr.setOnClickListener(trBoxClickListener);
        btnAr.setOnClickListener(arBoxClickListener);
    }

    @Override
    protected void onDestroy() {
        mixPanel.flush();
        super.onDestroy();
        Log.v(LOG_TAG, "onDestroy()");
    }

    OneShotClickListener trBoxClickListener = new OneShotClickListener(1000L) {
        @Override
        public void onOneShotClick(View v) {
            // Nothing is saved or downloaded offline; the user only sees a toast.
            if (connectionDetector.isConnected()) {
                setLocalLanguage("tr");
                // tr keeps the stored level unchanged, so a BUSINESS user stays BUSINESS here,
                // unlike in the az and ar handlers.
                setUserPref("tr", registeredUserV2.getUserLevel());
                updateDatabase(registeredUserV2.getUserLevel());
            } else {
                showToastShort(getString(R.string.connect_to_internet));
            }

        }
    };

    OneShotClickListener azBoxClickListener = new OneShotClickListener(1000L) {
        @Override
        public void onOneShotClick(View v) {
            if (connectionDetector.isConnected()) {
                setLocalLanguage("az");

                UserLevel userLevel;

                // SideLevelActivity hides the Business box for az and ar, and this handler stores
                // BUSINESS as ADVANCED for az. For example, a BUSINESS user choosing az gets
                // ADVANCED written to preferences, while an INTERMEDIATE user keeps INTERMEDIATE.
                if (registeredUserV2.getUserLevel() == UserLevel.BUSINESS) {
                    Log.e(LOG_TAG, registeredUserV2.getUserLevel().toString());
                    userLevel = UserLevel.ADVANCED;
                } else {
                    userLevel = registeredUserV2.getUserLevel();
                }

                setUserPref("az", userLevel);
                updateDatabase(userLevel);
            } else {
                showToastShort(getString(R.string.connect_to_internet));
            }
        }
    };

    OneShotClickListener arBoxClickListener = new OneShotClickListener(1000L) {
        @Override
        public void onOneShotClick(View v) {

            // Same flow as the az handler, with an early return for the offline case.
            if (!connectionDetector.isConnected()) {
                showToastShort(getString(R.string.connect_to_internet));
                return;
            }
            setLocalLanguage("ar");

            UserLevel userLevel;

            // Same BUSINESS-to-ADVANCED mapping as the az handler.
            if (registeredUserV2.getUserLevel() == UserLevel.BUSINESS) {
                Log.e(LOG_TAG, registeredUserV2.getUserLevel().toString());
                userLevel = UserLevel.ADVANCED;
            } else {
                userLevel = registeredUserV2.getUserLevel();
            }

            setUserPref("ar", userLevel);
            updateDatabase(userLevel);

        }
    };

    /**
     * Both branches read the user stored under UserType.UNDEFINED, so the result does not depend
     * on the passed string, apart from its upper-casing, which throws on null.
     */
    private RegisteredUserV2 getUserWithTypeV2(String userType) {
        switch (userType.toUpperCase()) {
            case "UNDEFINED":
                Log.v(LOG_TAG, "getUserWithType returns UNDEFINED user");
                return SinglePreference.getInstance(UserType.UNDEFINED).readObjectV2(UserType.UNDEFINED);
            default:
                Log.v(LOG_TAG, "getUserWithType returns null user");
                return SinglePreference.getInstance(UserType.UNDEFINED).readObjectV2(UserType.UNDEFINED);
        }
    }

    /**
     * Builds a fresh RegisteredUserV2 from the loaded user, replacing only language and level,
     * then writes it back in three places. The level alone goes to the default SinglePreference,
     * the last-user marker is set to UNDEFINED, and the full object goes into the UNDEFINED slot
     * that getUserWithTypeV2 reads on the next visit. Fields not copied here keep whatever a new
     * RegisteredUserV2 holds.
     */
    private void setUserPref(String language, UserLevel userLevel) {
        RegisteredUserV2 updatedUser = new RegisteredUserV2();
        updatedUser.setLanguage(language);
        updatedUser.setEmail(this.registeredUserV2.getEmail());
        updatedUser.setId(this.registeredUserV2.getId());
        updatedUser.setEmailNotificationOpen(this.registeredUserV2.isEmailNotificationOpen());
        updatedUser.setDbVersionAZ(this.registeredUserV2.getDbVersionAZ());
        updatedUser.setDatabaseVersion(this.registeredUserV2.getDatabaseVersion());
        updatedUser.setMobileNotificationOpen(this.registeredUserV2.isMobileNotificationOpen());
        updatedUser.setAudioNotificationOpen(this.registeredUserV2.isAudioNotificationOpen());
        updatedUser.setFrequency(this.registeredUserV2.getFrequency());
        updatedUser.setUserLevel(userLevel);
        updatedUser.setUsertype(this.registeredUserV2.getUsertype());
        updatedUser.setRequestPhone(this.registeredUserV2.getRequestPhone());
        SinglePreference.getInstance().writeUserLevel(updatedUser.getUserLevel());
        Log.e(LOG_TAG, "user level :" + updatedUser.toString());

        // Points the last-user marker at UNDEFINED, the slot written just below, so the next read
        // in initViews lands on this updated user.
        SinglePreferenceLastUser singlePreferenceLastUser = SinglePreferenceLastUser.getInstance();
        singlePreferenceLastUser.setSinglePreferenceLastUserEnabled(true);
        singlePreferenceLastUser.write(UserType.UNDEFINED);

        SinglePreference.getInstance(UserType.UNDEFINED).setSinglePreferenceEnabled(true);
        SinglePreference.getInstance(UserType.UNDEFINED).writeObjectV2(UserType.UNDEFINED, updatedUser);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setDirection();
    }

    /**
     * Only ar goes to mirroredView. Every other locale is switched to LTR when the layout
     * currently has another direction. The version check is needed because getLayoutDirection and
     * setLayoutDirection exist only from API 17.
     */
    private void setDirection() {

        if (!getLocaleLanguage().equalsIgnoreCase("ar")) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (main_layout.getLayoutDirection() != View.LAYOUT_DIRECTION_LTR) {
                    Log.i(LOG_TAG, "ltr girdi");
                    main_layout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                }
            }

        } else {
            mirroredView(main_layout);
        }

    }

    @Override
    protected void initializeFacebookSDK() {
    }

    /**
     * Starts the CSV download and, without waiting for it, opens SettingActivity; the download
     * callback and the database update run afterwards.
     */
    private void updateDatabase(UserLevel level) {
        downloadCSVAsyncTask = (DownloadCSVAsyncTask) new DownloadCSVAsyncTask(SideLanguageActivity.this, new DownloadCSVAsyncTask.CsvTask() {
            @Override
            public void getWordList(List<WordTableModel> list) {

                Log.v(LOG_TAG, "Download Async Task is completed.");

                // A failed download gives null; the words already stored then stay.
                if (list != null) {
                    // The list is wrapped in an array because execute takes varargs of the task's
                    // parameter type.
                    new UpdateDBAsyncTask(SideLanguageActivity.this, new UpdateDBAsyncTask.IUpdateTask() {
                        @Override
                        public void isCompleted() {
                            Log.v(LOG_TAG, " is completed.");
                        }
                    }).execute(new List[]{list});
                }

            }
        }).execute();

        // Runs right after execute returns, so the settings screen opens while the download is
        // still in progress.
        launchSubActivity(SettingActivity.class);

    }

    /**
     * Titles use size 20 and descriptions size 13 from TextSizeUtil, all in dip, and the same
     * sizes apply to each language box.
     */
    private void setTextSize() {
        txtTrTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize20());
        txtTrDesc1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize13());
        txtTrDesc2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize13());

        txtAzTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize20());
        txtAzDesc1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize13());
        txtAzDesc2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize13());

        ar_title_text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize20());
        ar_desc_1_textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize13());
        ar_desc_2_textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize13());

    }

    /**
     * Left empty, so this screen installs no uncaught-exception handler of its own, unlike
     * SideLevelActivity.
     */
    @Override
    protected void exceptionHandler() {
    }

    @Override
    protected Context getContext() {
        return this;
    }

}
