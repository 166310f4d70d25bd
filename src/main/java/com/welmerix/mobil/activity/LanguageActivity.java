/*
 * Runs the language picker that offers Turkish, Azerbaijani and Arabic boxes. On start, it takes
 * the language of the stored UNDEFINED-type user if there is one, and the device locale otherwise.
 * That language goes into the "Language" default preference and through controlLanguage; the
 * stored user's language is also applied as the app locale. A tap on a box while online applies
 * that code to the locale and the preference, then opens OnboardingActivity. On each resume, the
 * root layout is forced left-to-right for every language except Arabic, which is mirrored instead.
 */
package com.welmerix.mobil.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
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
import com.welmerix.mobil.storage.SinglePreference;
import com.welmerix.mobil.storage.SinglePreferenceLastUser;
import com.welmerix.mobil.util.ConnectionDetector;
import com.welmerix.mobil.util.TextSizeUtil;
import com.welmerix.mobil.util.model.RegisteredUserV2;
import com.welmerix.mobil.util.model.UserType;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

public class LanguageActivity extends BaseActivity {

    @BindView(R.id.main_layout)
    PercentRelativeLayout main_layout;

    private MixpanelAPI mixPanel;

    private static final String LOG_TAG = "Language Activity";

    ConnectionDetector connectionDetector;
    private RegisteredUserV2 registeredUserV2;

    @BindView(R.id.language_screen_tr_box)
    LinearLayout trBox;

    @BindView(R.id.language_screen_tr_title_textView)
    TextViewOpenSansBold tr_title_text;
    @BindView(R.id.language_screen_tr_desc_1_textView)
    TextViewOpenSansRegular tr_desc_1_textView;
    @BindView(R.id.language_screen_tr_desc_2_textView)
    TextViewOpenSansRegular tr_desc_2_textView;


    @BindView(R.id.language_screen_az_box)
    LinearLayout azBox;

    @BindView(R.id.language_screen_az_title_textView)
    TextViewOpenSansBold az_title_text;
    @BindView(R.id.language_screen_az_desc_1_textView)
    TextViewOpenSansRegular az_desc_1_textView;
    @BindView(R.id.language_screen_az_desc_2_textView)
    TextViewOpenSansRegular az_desc_2_textView;

    @BindView(R.id.language_screen_ar_box)
    LinearLayout arBox;

    @BindView(R.id.language_screen_ar_title_textView)
    TextViewOpenSansBold ar_title_text;
    @BindView(R.id.language_screen_ar_desc_1_textView)
    TextViewOpenSansRegular ar_desc_1_textView;
    @BindView(R.id.language_screen_ar_desc_2_textView)
    TextViewOpenSansRegular ar_desc_2_textView;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_language;
    }

    @Override
    protected void initializeFacebookSDK() {
    }

    @Override
    protected void initViews() {
        // Read before anything is changed, so it can serve as the fallback when no stored user is
        // found.
        String defaultLang = getLocaleLanguage();
        mixPanel = MixpanelAPI.getInstance(this, getString(R.string.mixpanel_token));
        mixPanel.track("Dil Seçim Ekranı");

        // The last-user type must be non-null, because getUserWithTypeV2 calls toUpperCase on it.
        registeredUserV2 = getUserWithTypeV2(SinglePreferenceLastUser.getInstance().read());
        if (registeredUserV2 != null) {
            // A stored user's language overrides the device language and, unlike the fallback
            // branch, is also applied through setLocalLanguage.
            setLocalLanguage(registeredUserV2.getLanguage());
            setLanguagePref(registeredUserV2.getLanguage());
            controlLanguage(registeredUserV2.getLanguage());
        } else {
            setLanguagePref(defaultLang);
            controlLanguage(defaultLang);
        }

        connectionDetector = new ConnectionDetector(this);

        // Binding happens after the language setup but before setTextSize and the listener calls,
        // which need the bound views.
        ButterKnife.bind(this);
        setTextSize();

        trBox.setOnClickListener(trBoxClickListener);
        azBox.setOnClickListener(azBoxClickListener);
        arBox.setOnClickListener(arBoxClickListener);
    }

    /**
     * Both branches return the same stored UNDEFINED user, so the type passed in only changes the
     * log message.
     */
    private RegisteredUserV2 getUserWithTypeV2(String type) {

        switch (type.toUpperCase()) {

            case "UNDEFINED" :
                Log.v(LOG_TAG, "getUserWithType returns UNDEFINED user");
                return SinglePreference.getInstance(UserType.UNDEFINED).readObjectV2(UserType.UNDEFINED);

            default:
                Log.v(LOG_TAG, "getUserWithType returns null user");
                return SinglePreference.getInstance(UserType.UNDEFINED).readObjectV2(UserType.UNDEFINED);

        }
    }

    /**
     * commit() writes synchronously, so the choice is already stored when a click handler goes on
     * to launch OnboardingActivity; its boolean result is not checked.
     */
    private void setLanguagePref(String lang) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("Language", lang);
        editor.commit();
    }

    /**
     * Each of the three box listeners differs only in the language code it applies. When offline,
     * a toast is shown and neither the locale nor the preference changes.
     */
    OneShotClickListener trBoxClickListener = new OneShotClickListener(1000) {
        @Override
        public void onOneShotClick(View v) {

            if (!connectionDetector.isConnected()) {
                showToastShort(getString(R.string.connect_to_internet));
                return;
            }

            setLocalLanguage("tr");
            setLanguagePref("tr");
            launchSubActivity(OnboardingActivity.class);

        }
    };

    OneShotClickListener azBoxClickListener = new OneShotClickListener(1000) {
        @Override
        public void onOneShotClick(View v) {

            if (!connectionDetector.isConnected()) {
                showToastShort(getString(R.string.connect_to_internet));
                return;
            }

            setLocalLanguage("az");
            setLanguagePref("az");
            launchSubActivity(OnboardingActivity.class);
        }
    };

    OneShotClickListener arBoxClickListener = new OneShotClickListener(1000) {
        @Override
        public void onOneShotClick(View v) {

            if (!connectionDetector.isConnected()) {
                showToastShort(getString(R.string.connect_to_internet));
                return;
            }

            setLocalLanguage("ar");
            setLanguagePref("ar");
            launchSubActivity(OnboardingActivity.class);
        }
    };

    /**
     * The Turkish and Azerbaijani texts use DIP, which ignores the system font scale. The Arabic
     * texts use SP, which follows that scale, and their descriptions use size 13 instead of 12.
     */
    private void setTextSize() {
        tr_title_text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize20());
        tr_desc_1_textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize12());
        tr_desc_2_textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize12());

        az_title_text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize20());
        az_desc_1_textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize12());
        az_desc_2_textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize12());

        ar_title_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizeUtil.getSize20());
        ar_desc_1_textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizeUtil.getSize13());
        ar_desc_2_textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizeUtil.getSize13());
    }

    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected void exceptionHandler() {
    }

    @Override protected void onResume() {

        super.onResume();
        // Re-applied on every resume, so the layout direction tracks the current locale after
        // returning from another screen.
        setDirection();
    }

    private void setDirection() {
        String language = getLocaleLanguage();
        // Only "ar", compared case-insensitively, is mirrored. Layout direction exists from API
        // 17, and it is set only when the root is not already LTR.
        if (!language.equalsIgnoreCase("ar")) {
            if (Build.VERSION.SDK_INT >= 17 && main_layout.getLayoutDirection() != View.LAYOUT_DIRECTION_LTR) {
                Log.i(LOG_TAG, "ltr girdi");
                main_layout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
        } else {
            mirroredView(main_layout);
        }
    }

    @Override protected void onDestroy() {
        // Sends any queued Mixpanel events before the activity goes away; mixPanel is assigned
        // unconditionally in initViews.
        mixPanel.flush();
        super.onDestroy();
        Log.v(LOG_TAG, "onDestroy()");
    }
}
