/*
 * Shows and edits the learner's settings: email address and email notifications, mobile and audio
 * notifications, notification frequency, word level and app language. initViews reads the stored
 * user from SinglePreference, fills the views through fillData and only then attaches the switch
 * and click listeners. For each change, the code builds a send model and stores the value it asks
 * for in a field such as mobileNotification, audioNotification or notificationFrequency. It then
 * sends the model through a new SettingsService. The matching settingServiceListener callback
 * reads that field back, updates registeredUserV2 and writes it to SinglePreference. Level and
 * email results also compare word database versions and may download and apply a new word list.
 */
package com.welmerix.mobil.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.Toast;

import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmerix.mobil.R;
import com.welmerix.mobil.component.EditTextOpenSansRegular;
import com.welmerix.mobil.component.TextViewOpenSansBold;
import com.welmerix.mobil.component.TextViewOpenSansRegular;
import com.welmerix.mobil.component.TextViewOpenSansSemiBold;
import com.welmerix.mobil.component.listener.OneShotClickListener;
import com.welmerix.mobil.component.listener.SwitchOnChangedListener;
import com.welmerix.mobil.error.ErrorModel;
import com.welmerix.mobil.exception.ExceptionHandler;
import com.welmerix.mobil.json.responsemodel.SettingResponse;
import com.welmerix.mobil.json.sendmodel.ChangeAudioNotification;
import com.welmerix.mobil.json.sendmodel.ChangeFrequency;
import com.welmerix.mobil.json.sendmodel.ChangeLevel;
import com.welmerix.mobil.json.sendmodel.ChangeMail;
import com.welmerix.mobil.json.sendmodel.ChangeMobileNotification;
import com.welmerix.mobil.listener.SettingServiceListener;
import com.welmerix.mobil.listener.model.ResponseEventModel;
import com.welmerix.mobil.service.SettingsService;
import com.welmerix.mobil.sql.model.WordTableModel;
import com.welmerix.mobil.storage.NotificationPreference;
import com.welmerix.mobil.storage.SinglePreference;
import com.welmerix.mobil.storage.SinglePreferenceLastUser;
import com.welmerix.mobil.storage.VersionPreferences;
import com.welmerix.mobil.util.ConnectionDetector;
import com.welmerix.mobil.util.DownloadCSVAsyncTask;
import com.welmerix.mobil.util.FinalInteger;
import com.welmerix.mobil.util.FinalString;
import com.welmerix.mobil.util.HttpLink;
import com.welmerix.mobil.util.NotifyUtil;
import com.welmerix.mobil.util.RequestCode;
import com.welmerix.mobil.util.TextSizeUtil;
import com.welmerix.mobil.util.UpdateDBAsyncTask;
import com.welmerix.mobil.util.model.Frequency;
import com.welmerix.mobil.util.model.RegisteredUserV2;
import com.welmerix.mobil.util.model.UserLanguage;
import com.welmerix.mobil.util.model.UserLevel;
import com.welmerix.mobil.util.model.UserType;
import com.welmerix.mobil.util.model.WatchSettingError;
import com.welmerix.mobil.util.model.WatchSettingView;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettingActivity extends BaseActivity {
    /**
     * Used both as the log tag and as the name of the Mixpanel event tracked when the screen is
     * set up.
     */
    private static final String LOG_TAG = "SETTING ACTIVITY";

    /**
     * Root layout handed to mirroredView on every onResume.
     */
    @BindView(R.id.setting_screen_main_layout)
    PercentRelativeLayout main_layout        ;
    @BindView(R.id.setting_screen_profile_textView)
    TextViewOpenSansBold txtProfile;
    @BindView(R.id.setting_screen_setting_textView)
    TextViewOpenSansRegular txtSettings;
    @BindView(R.id.setting_screen_email_textView)
    TextViewOpenSansSemiBold txtEmail;
    @BindView(R.id.setting_screen_level_textView)
    TextViewOpenSansRegular txtEnglishLevel;
    @BindView(R.id.setting_screen_notification_setting_textView)
    TextViewOpenSansBold txtNotificationSettings;
    @BindView(R.id.setting_screen_frequencies_textView)
    TextViewOpenSansRegular txtFrequency;
    @BindView(R.id.setting_screen_item9_notification_frequency_textView)
    TextViewOpenSansSemiBold txtItemFrequency;
    @BindView(R.id.setting_screen_item8_audio_notification_textView)
    TextViewOpenSansSemiBold txtItemAudioNotification;
    @BindView(R.id.setting_screen_item7_mobile_notification_textView)
    TextViewOpenSansSemiBold txtItemMobileNotification;
    @BindView(R.id.setting_screen_item6_email_notification_textView)
    TextViewOpenSansSemiBold txtItemEmailNotification;
    @BindView(R.id.setting_screen_item5_english_level_textView)
    TextViewOpenSansSemiBold txtItemEnglishLevel;
    @BindView(R.id.setting_screen_item4_email_textView)
    TextViewOpenSansRegular txtItemEmail;
    @BindView(R.id.setting_screen_item2_language)
    TextViewOpenSansSemiBold txtItemLanguage;
    /**
     * Gets its clickable span only when it is tapped, through txtKoLinkClickListener and
     * formatKoLink.
     */
    @BindView(R.id.setting_screen_item1_ko_link_textView)
    TextViewOpenSansBold txtKoLink;
    @BindView(R.id.setting_screen_copyright_textView)
    TextViewOpenSansSemiBold txtCopyright;
    @BindView(R.id.setting_screen_all_rights_textView)
    TextViewOpenSansSemiBold txtAllRights;
    @BindView(R.id.setting_screen_language_textView)
    TextViewOpenSansRegular txtLanguage;
    @BindView(R.id.setting_screen_email_notification_switch)
    Switch switchEmail;
    @BindView(R.id.setting_screen_mobile_notification_switch)
    Switch switchMobile;
    @BindView(R.id.setting_screen_frequencies_box1)
    RelativeLayout btnLayoutFrequency1;
    @BindView(R.id.setting_screen_frequencies_box2)
    RelativeLayout btnLayoutFrequency2;
    @BindView(R.id.setting_screen_select_level_box1)
    RelativeLayout btnLayoutSelectLevel1;
    @BindView(R.id.setting_screen_select_level_box2)
    RelativeLayout btnLayoutSelectLevel2;
    /**
     * The email box, txtItemEmail and txtEmail all share textEmailChangeClickListener, so a tap on
     * any of them opens the same address dialog.
     */
    @BindView(R.id.setting_screen_email_address_email_box)
    LinearLayout btnLayEmailAddressEmailBox ;
    @BindView(R.id.setting_screen_ko_link_layout)
    LinearLayout lytKoLink;
    /**
     * Disabled whenever mobile notifications are off, both in fillData and in the mobile-off
     * result; the mobile-on result enables it again.
     */
    @BindView(R.id.setting_screen_audio_notification_switch)
    Switch switchAudioVibrate;
    @BindView(R.id.setting_screen_select_language_box1)
    RelativeLayout languageBox1;
    @BindView(R.id.setting_screen_select_language_box2)
    RelativeLayout languageBox2;

    @BindView(R.id.setting_screen_user_agreement_textView)
    TextViewOpenSansSemiBold txtUserAgreement;

    /**
     * These three images are flipped horizontally in onResume when the locale language is "ar".
     */
    @BindView(R.id.setting_screen_freq_image)
    ImageView freq_image ;
    @BindView(R.id.setting_screen_kelime_seviye_image)
    ImageView kelime_seviye_image;
    @BindView(R.id.setting_screen_uygulama_dili_image)
    ImageView uygulama_dili_image;

    /**
     * Created in initViews before the user check, so it exists even when initViews returns early,
     * and onDestroy can flush it.
     */
    private MixpanelAPI mixPanel;
    private NotifyUtil notifyUtil;
    /**
     * Starts as the stored user's frequency. getFrequency replaces it only when a Frequency
     * constant matches the requested value, and then passes it to NotifyUtil to schedule the next
     * notification.
     */
    private Frequency notifyFrequency;
    /**
     * Copied from the stored user in initViews and updated by getMobileNotification. While false,
     * the frequency picker ignores taps.
     */
    private boolean isMobileNotify;
    private boolean isAudioNotify;
    private SettingsService service;
    private RegisteredUserV2 registeredUserV2;
    /**
     * True for requests sent by the three switches and false for level and frequency requests.
     * onError reads it to decide whether to put a switch back.
     */
    private boolean isSwitchRequest;
    /**
     * This field, audioNotification and notificationFrequency hold the value a request is asking
     * for. They are set before the request goes out, and the matching callback branches on them
     * once the server answers.
     */
    private String mobileNotification;
    private String audioNotification;
    private String notificationFrequency;
    /**
     * getMailNotification branches on this value: "true" or "false" update the stored user, and
     * any other value leaves it unchanged.
     */
    public String mailNotification;
    /**
     * The user's id, copied from the stored user by fillData. It is only set for the "UNDEFINED"
     * type. The mobile, audio, frequency and level requests send it as their id.
     */
    private String idMail;

    private String oldPassword;
    private String versionCodeStr;
    /**
     * The level picked in SideLevelActivity, kept between onActivityResult and changeLevel so it
     * can be applied to registeredUserV2 after the server answers.
     */
    private UserLevel userLevel;
    private ConnectionDetector connectionDetector;
    private DownloadCSVAsyncTask downloadCSVAsyncTask;
    /**
     * changeEmail reads the new address from this map under FinalString.NEW_MAIL.
     */
    public Map<String, String> mailMap = new HashMap<>();
    /**
     * Last known state of each notification switch, keyed by FinalInteger.EMAIL_SWITCH,
     * MOBILE_SWITCH and AUDIO_SWITCH. It is filled from the stored user in fillData and updated by
     * each notification callback after the server answers.
     */
    public Map<Integer, Boolean> notificationStateMap = new HashMap<>();
    /**
     * Set from the user's language by the databaseUpdate methods. It is read again later in
     * isCompleted, after both async tasks have finished.
     */
    String language;

    @Override
    protected Context getContext() {
        return SettingActivity.this;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_setting;
    }

    /**
     * Order matters here. Views are bound, then the user is loaded and its values are put into the
     * views, and only then are listeners attached. Setting the switches therefore sends no
     * request.
     */
    @Override
    protected void initViews() {
        ButterKnife.bind(this);

        // Applies density-independent sizes from TextSizeUtil to the bound text views; this must
        // follow ButterKnife.bind.
        setTextSize();


        connectionDetector = new ConnectionDetector(SettingActivity.this);

        // The Mixpanel token comes from a string resource; one event named LOG_TAG is tracked each
        // time the screen is set up.
        mixPanel = MixpanelAPI.getInstance(this, getString(R.string.mixpanel_token));
        mixPanel.track(LOG_TAG);

        formatUserAgreementText();
        String lastUserType = SinglePreferenceLastUser.getInstance().read();
        Log.v(LOG_TAG,"read user type as  " + lastUserType);
        // getUserWithTypeV2 reads the same UNDEFINED slot whatever the type string is, so this is
        // null only when that slot holds nothing.
        registeredUserV2 = getUserWithTypeV2(lastUserType);
        // With no stored user, the screen moves on to LevelActivity and returns. In that case no
        // listener is attached, versionCodeStr stays null and idMail is never set.
        if(registeredUserV2 == null)
        {
            Log.v(LOG_TAG,"Registered user is null. Redirect the user the Level Activity.");
            launchSubActivity(LevelActivity.class);
            return;
        }
        // fillData calls setChecked on the switches. The listeners are attached further down, so
        // these initial states do not reach them.
        fillData(lastUserType,registeredUserV2);

        // getVersionCode signals a reading problem with -1, which is stored as "0"; any other
        // value is kept as its decimal string, e.g. 12 becomes "12".
        int versionCode = getVersionCode();
        if(versionCode == -1) {
            Log.d(LOG_TAG, "There is version code reading problem.");
            versionCodeStr = "0";
        }
        else{
            versionCodeStr = String.valueOf(versionCode);
        }

        switchEmail.setOnCheckedChangeListener(switchEmailListener);
        switchAudioVibrate.setOnCheckedChangeListener(switchAudioListener);
        switchMobile.setOnCheckedChangeListener(switchMobileListener);

        btnLayoutSelectLevel1.setOnClickListener(selectLevelClickListener);
        btnLayoutSelectLevel2.setOnClickListener(selectLevelClickListener);

        btnLayoutFrequency1.setOnClickListener(selectFrequencyClickListener);
        btnLayoutFrequency2.setOnClickListener(selectFrequencyClickListener);

        btnLayEmailAddressEmailBox.setOnClickListener(textEmailChangeClickListener);
        txtItemEmail.setOnClickListener(textEmailChangeClickListener);
        txtEmail.setOnClickListener(textEmailChangeClickListener);

        txtKoLink.setOnClickListener(txtKoLinkClickListener);
        lytKoLink.setOnClickListener(lytKoLinkClickListener);

        languageBox1.setOnClickListener(selectLanguageClickListener);
        languageBox2.setOnClickListener(selectLanguageClickListener);

        // Seeds the local notification state from the stored user. The frequency picker and the
        // frequency callback depend on isMobileNotify.
        notifyFrequency = registeredUserV2.getFrequency();
        isMobileNotify = registeredUserV2.isMobileNotificationOpen();
        isAudioNotify = registeredUserV2.isAudioNotificationOpen();
    }

    /**
     * Offline, only a toast is shown. Otherwise SideLanguageActivity is started with
     * startActivity, not for a result, so no onActivityResult call follows from this tap.
     */
    OneShotClickListener selectLanguageClickListener = new OneShotClickListener(300)
    {
        public void onOneShotClick(View v)
        {
            if (!connectionDetector.isConnected()) {
                Toast.makeText(getApplicationContext(), getString(R.string.connect_to_internet), Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(SettingActivity.this, SideLanguageActivity.class);
            startActivity(intent);
        }
    };

    /**
     * Only the "UNDEFINED" type, matched ignoring case, is filled. Any other type logs an error
     * and leaves the views at their layout defaults and idMail null.
     */
    private void fillData(String userType, RegisteredUserV2 user)
    {
        if(userType.equalsIgnoreCase("UNDEFINED"))
        {
            Log.v(LOG_TAG,"fillData for UNDEFINED user");
            idMail = user.getId();
            String email = registeredUserV2.getEmail();
            // With no address stored, the prompt string setting_eposta_write is shown in its
            // place. Any stored address is shown as it is.
            if(email.equalsIgnoreCase("")) {
                txtItemEmail.setText(getString(R.string.setting_eposta_write));
                email = getString(R.string.setting_eposta_write);
            }
            txtItemEmail.setText(email);
            // Picks the language label and the matching translation of the level. "tr" and "az"
            // get their own text, while "ar" and any other code, e.g. "en", fall through to the
            // Arabic label and getLevelAr.
            switch (user.getLanguage()) {
                case "tr":
                    txtLanguage.setText(UserLanguage.TR.getLanguage());
                    txtEnglishLevel.setText(user.getUserLevel().getLevelTR());
                    break;

                case "az":
                    txtLanguage.setText(UserLanguage.AZ.getLanguage());
                    txtEnglishLevel.setText(user.getUserLevel().getLevelAz());
                    break;

                case "ar":
                default:
                    txtLanguage.setText(UserLanguage.AR.getLanguage());
                    txtEnglishLevel.setText(user.getUserLevel().getLevelAr());
                    break;
            }

            // Each stored flag is written to notificationStateMap and to its switch, so the map
            // and the switches start out equal.
            boolean emailNotifyOpen = user.isEmailNotificationOpen();
            notificationStateMap.put(FinalInteger.EMAIL_SWITCH,emailNotifyOpen);
            switchEmail.setChecked(emailNotifyOpen);

            boolean mobileNotifyOpen = user.isMobileNotificationOpen();
            notificationStateMap.put(FinalInteger.MOBILE_SWITCH,mobileNotifyOpen);
            switchMobile.setChecked(mobileNotifyOpen);

            boolean audioNotifyOpen = user.isAudioNotificationOpen();
            notificationStateMap.put(FinalInteger.AUDIO_SWITCH,audioNotifyOpen);
            switchAudioVibrate.setChecked(audioNotifyOpen);

            // Audio notifications can only be changed while mobile notifications are on. The
            // switch stays disabled until getMobileNotification reports them opened.
            if(!mobileNotifyOpen) {
                switchAudioVibrate.setEnabled(false);
            }

            // The stored frequency string is inserted into the side_frequency_gunde format;
            // getFrequency later formats the same text for a newly chosen value.
            String freq = user.getFrequency().getFreq();
            txtFrequency.setText(String.format(getString(R.string.side_frequency_gunde), freq));
        }
        else
        {
            Log.e(LOG_TAG,"User Type Error!");
        }
    }

    /**
     * Runs on every return to the screen, e.g. after SideLanguageActivity, so the right-to-left
     * adjustments follow the current value of getLocaleLanguage.
     */
    @Override
    protected void onResume()
    {
        super.onResume();

        Log.v(LOG_TAG,"onResume()");

        if(getLocaleLanguage().equalsIgnoreCase("ar"))
        {

            // A scale of -1 on the X axis mirrors each arrow image horizontally for right-to-left
            // reading.
            freq_image.setScaleX(-1);
            kelime_seviye_image.setScaleX(-1);
            uygulama_dili_image.setScaleX(-1);
            // setTextDirection exists from API 17 on. Older devices keep the images flipped but
            // leave the text direction alone.
            if ( Build.VERSION.SDK_INT >= 17) {
                txtItemLanguage.setTextDirection(View.TEXT_DIRECTION_RTL);
                txtEmail.setTextDirection(View.TEXT_DIRECTION_RTL);
                txtItemEnglishLevel.setTextDirection(View.TEXT_DIRECTION_RTL);
                txtItemEmailNotification.setTextDirection(View.TEXT_DIRECTION_RTL);
                txtItemFrequency.setTextDirection(View.TEXT_DIRECTION_RTL);
                txtItemAudioNotification.setTextDirection(View.TEXT_DIRECTION_RTL);
                txtItemMobileNotification.setTextDirection(View.TEXT_DIRECTION_RTL);
            }
        }
        // Called for every locale, not only "ar".
        mirroredView(main_layout);
    }

    /**
     * Thread.setDefaultUncaughtExceptionHandler is process-wide, so ExceptionHandler receives
     * uncaught exceptions from every thread that has no handler of its own.
     */
    @Override
    protected void exceptionHandler()
    {
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
    }

    // Every user type is read from the UNDEFINED user slot.
    private RegisteredUserV2 getUserWithTypeV2(String registeredType)
    {
        // Upper-casing lets a lower-case stored type such as "undefined" match the case label.
        switch (registeredType.toUpperCase()) {
            case "UNDEFINED":
                break;
            default:
                Log.v(LOG_TAG, "getUserWithType returns null user");
                return SinglePreference.getInstance(UserType.UNDEFINED).readObjectV2(UserType.UNDEFINED);
        }
        Log.v(LOG_TAG,"getUserWithType returns UNDEFINED user");
        return SinglePreference.getInstance(UserType.UNDEFINED).readObjectV2(UserType.UNDEFINED);
    }

    @Override
    protected void initializeFacebookSDK()
    {
    }

    /**
     * Queued Mixpanel events are flushed before the activity is torn down.
     */
    @Override
    protected void onDestroy()
    {
        mixPanel.flush();
        super.onDestroy();
        Log.v(LOG_TAG,"onDestroy()");
    }

    /**
     * This and the lifecycle overrides after it only call super and log the transition.
     */
    @Override
    protected void onStart()
    {
        super.onStart();
        Log.v(LOG_TAG,"onStart()");
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        Log.v(LOG_TAG,"onStop()");
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        Log.v(LOG_TAG,"onPause()");
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();
        Log.v(LOG_TAG,"onRestart()");
    }

    /**
     * Dispatches on the request code given to startActivityForResult. When data is null, e.g. the
     * picker was left without a choice, neither request is sent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RequestCode.FREQUENCY_LIST.getCode()) {
            if (data != null) {
                String newFrequency = data.getStringExtra(FinalString.FREQUENCY_INTENT_TAG);
                Log.v(LOG_TAG, " selected " + newFrequency);
                service = new SettingsService(SettingActivity.this, settingServiceListener, HttpLink.getDailyWords());
                // Remembered for getFrequency, which matches it against the Frequency constants
                // once the server answers.
                notificationFrequency = newFrequency;
                ChangeFrequency changeFrequency = new ChangeFrequency();
                changeFrequency.setId(idMail);
                changeFrequency.setCount(newFrequency);
                service.changeNotificationFrequency(changeFrequency);
                showProgress(getString(R.string.connecting));
                // Marks this as a non-switch request, so a failure does not put any switch back.
                isSwitchRequest = false;
            }
        }
        else if(requestCode == RequestCode.SELECT_LEVEL.getCode())
        {
            if(data != null) {
                // The picker returns the chosen UserLevel as a serializable extra.
                UserLevel selectedLevel = (UserLevel) data.getSerializableExtra(FinalString.SELECT_SLIDE_LEVEL_INTENT_TAG);
                Log.d(LOG_TAG, " selected " + selectedLevel.name());
                ChangeLevel changeLevel = new ChangeLevel();
                changeLevel.setId(idMail);
                // The server is always sent the English level name from getLevelEN, whatever the
                // user's language.
                changeLevel.setNewLevel(selectedLevel.getLevelEN());
                changeLevel.setOs(FinalString.OS);
                userLevel = selectedLevel;
                // The level is saved to SinglePreference's level slot and shown at once, before
                // the server answers. The level on registeredUserV2 changes only later, in
                // changeLevel.
                SinglePreference.getInstance().writeUserLevel(userLevel);
                Log.e(LOG_TAG, "level degisti");
                service = new SettingsService(SettingActivity.this,settingServiceListener, HttpLink.getDailyWords());
                Log.d(LOG_TAG, String.format("db version from shared prefs : %s", VersionPreferences.getInstance().readVersion()));
                // There is no default case, so a language other than these three keeps the old
                // level text; fillData instead falls back to Arabic.
                switch (registeredUserV2.getLanguage()) {
                    case "az":
                        txtEnglishLevel.setText(userLevel.getLevelAz());
                        break;
                    case "tr":
                        txtEnglishLevel.setText(userLevel.getLevelTR());
                        break;
                    case "ar":
                        txtEnglishLevel.setText(userLevel.getLevelAr());
                        break;
                }
                service.changeLevel(changeLevel);
                showProgress(getString(R.string.connecting));
                isSwitchRequest = false;
            }
            else{
                Log.v(LOG_TAG," null data.");
            }
        }
        else if(requestCode == RequestCode.SELECT_LANGUAGE.getCode()){
        }
    }

    String result = "";
    /**
     * Builds an address dialog around an EditTextOpenSansRegular. OK with an address that passes
     * isValidEmail calls emailSendModel. OK with an invalid address only shows a toast, and Cancel
     * sends nothing.
     */
    private String alertDialogEmail()
    {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.setting_eposta_bildirim));
        builder.setMessage(getResources().getString(R.string.setting_eposta_write));
        builder.setIcon(android.R.drawable.ic_dialog_email);

        final EditTextOpenSansRegular emailEditText = new EditTextOpenSansRegular(this);
        builder.setView(emailEditText);
        builder.setPositiveButton(R.string.tamam, new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dialog, int which) {
                if(isValidEmail(emailEditText.getText().toString()))
                {
                    emailSendModel(emailEditText.getText().toString());
                    result = "true";
                }
                else
                {
                    showToastShort(getResources().getString(R.string.alerts_enter_valid_email));
                    result = "false";
                }
            }
        });
        builder.setNegativeButton(R.string.iptal, new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dialog, int which) {
                result = "false";
            }
        });
        builder.create().show();
        return result;
    }

    /**
     * Applies the new address locally first, in the label, the user object and SinglePreference,
     * then checks the email switch and sends the request. The id comes from
     * registeredUserV2.getId(), the same value fillData copied into idMail.
     */
    private void emailSendModel(String email) {
        Log.v(LOG_TAG,"emailSendModel()");
        Log.v(LOG_TAG,""+ email);
        service = new SettingsService(SettingActivity.this,settingServiceListener, HttpLink.getDailyWords());

        ChangeMail changeMail = new ChangeMail();
        changeMail.setNewMail(email);
        changeMail.setId(registeredUserV2.getId());
        changeMail.setOs(FinalString.OS);
        // Entering an address always turns email notifications on, both in the request and in the
        // stored user.
        changeMail.setIsMailNotificationOpen("true");

        SettingActivity settingActivity = new SettingActivity();
        settingActivity.mailNotification = "true";

        txtItemEmail.setText(email);
        registeredUserV2.setEmail(email);
        registeredUserV2.setEmailNotificationOpen(true);
        UserType userType = registeredUserV2.getUsertype();
        SinglePreference.getInstance(userType).writeObjectV2(userType,registeredUserV2);
        
        // registeredUserV2 already holds the new address here. If this change reaches
        // switchEmailListener, it takes the non-empty branch instead of opening the dialog again.
        switchEmail.setChecked(true);

        showProgressShort(getResources().getString(R.string.please_wait));

        service.changeEmail(changeMail);
    }

    /**
     * Shows the server's message for an email change; getChangeMail calls it before the database
     * version check.
     */
    private void changeEmail(SettingResponse responseModel)
    {
        showToastLong(responseModel.getMessage());
        String newMail = mailMap.get(FinalString.NEW_MAIL);
    }

    /**
     * Compares the server's word database version with the stored one and asks to update when they
     * differ. "az" and "ar" use their own versions, as in databaseUpdateChangeLevel; "tr" and any
     * other language use the main version. When the versions match, nothing happens.
     */
    private void databaseUpdateChangeEmail(final SettingResponse settingResponse) {
        language = registeredUserV2.getLanguage();
        if (language.equalsIgnoreCase("tr")) {
            if (!settingResponse.getDatabaseVersion().equalsIgnoreCase(VersionPreferences.getInstance().readVersion())) {
                showWarningDialogResultChangeEmail(settingResponse);
            }
        } else if (language.equalsIgnoreCase("az")) {
            if (!settingResponse.getDbVersionAZ().equalsIgnoreCase(VersionPreferences.getInstance().readVersionAZ())) {
                showWarningDialogResultChangeEmail(settingResponse);
            }
        } else if (language.equalsIgnoreCase("ar")) {
            if (!settingResponse.getDbVersionAR().equalsIgnoreCase(VersionPreferences.getInstance().readVersionAR())) {
                showWarningDialogResultChangeEmail(settingResponse);
            }
        } else {
            if (!settingResponse.getDatabaseVersion().equalsIgnoreCase(VersionPreferences.getInstance().readVersion())) {
                showWarningDialogResultChangeEmail(settingResponse);
            }
        }
    }

    /**
     * The dialog has only an OK button. OK chains DownloadCSVAsyncTask into UpdateDBAsyncTask. If
     * the dialog is closed another way, the database and the stored version stay as they were, so
     * the next email result asks again.
     */
    private void showWarningDialogResultChangeEmail(final SettingResponse settingResponse) {

        AlertDialog.Builder builder = new AlertDialog.Builder(SettingActivity.this);

        builder.setTitle(getString(R.string.update_title));

        builder.setMessage(getString(R.string.update_warning));

        builder.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                Log.d(LOG_TAG, "Database to be updated.");

                downloadCSVAsyncTask = (DownloadCSVAsyncTask) new DownloadCSVAsyncTask(SettingActivity.this, new DownloadCSVAsyncTask.CsvTask()
                {
                    @Override
                    public void getWordList(List<WordTableModel> wordTableModels) {
                        Log.v(LOG_TAG, "Download Async Task is completed.");
                        // A null list stops the chain: no database update runs and no version is
                        // saved.
                        if (wordTableModels == null)
                            return;
                        // Logs the English word of every downloaded row before the update starts.
                        for (WordTableModel m : wordTableModels) {
                            Log.v(LOG_TAG, " " + m.getEnWord());
                        }

                        new UpdateDBAsyncTask(SettingActivity.this, new UpdateDBAsyncTask.IUpdateTask()
                        {
                            @Override
                            public void isCompleted()
                            {
                                Log.v(LOG_TAG, " is completed.");
                                // The new version is saved only after UpdateDBAsyncTask reports
                                // completion. Only "tr", "az" and "ar" save a version; other
                                // languages save none.
                                if (language.equalsIgnoreCase("tr")) {
                                    VersionPreferences.getInstance().setCheckedVersion();
                                    VersionPreferences.getInstance().writeVersion(settingResponse.getDatabaseVersion());
                                } else if (language.equalsIgnoreCase("az")) {
                                    VersionPreferences.getInstance().setCheckedVersionAZ();
                                    VersionPreferences.getInstance().writeVersionAZ(settingResponse.getDbVersionAZ());
                                } else if (language.equalsIgnoreCase("ar")) {
                                    VersionPreferences.getInstance().setCheckedVersionAR();
                                    VersionPreferences.getInstance().writeVersionAR(settingResponse.getDbVersionAR());
                                }
                            }
                        }).execute(wordTableModels);
                    }
                }).execute();
            }
        });


        builder.show();
    }

    /**
     * Shows the server's message, puts the level chosen in onActivityResult onto the user object
     * and persists it. It runs only after the version check has passed or the update has finished.
     */
    private void changeLevel(SettingResponse responseModel)
    {
        showToastLong(responseModel.getMessage());


        registeredUserV2.setUserLevel(userLevel);
        UserType userType = registeredUserV2.getUsertype();
        SinglePreference.getInstance(userType).writeObjectV2(userType,registeredUserV2);
    }

    /**
     * Chooses the version pair the same way as databaseUpdateChangeEmail, but applies the level
     * straight away when the versions match. For example, with language "az", a server version
     * "12" and a stored "11" open the update dialog. "12" against "12" calls changeLevel at once.
     * Plain string comparison makes "12" and "012" count as different.
     */
    private void databaseUpdateChangeLevel(final SettingResponse settingResponse) {
        language = registeredUserV2.getLanguage();
        if (language.equalsIgnoreCase("tr")) {
            if (!settingResponse.getDatabaseVersion().equalsIgnoreCase(VersionPreferences.getInstance().readVersion())) {
                showWarningDialogResultChangeLevel(settingResponse);
            } else {
                changeLevel(settingResponse);
            }
        } else if (language.equalsIgnoreCase("az")) {
            if (!settingResponse.getDbVersionAZ().equalsIgnoreCase(VersionPreferences.getInstance().readVersionAZ())) {
                showWarningDialogResultChangeLevel(settingResponse);
            } else {
                changeLevel(settingResponse);
            }
        } else if (language.equalsIgnoreCase("ar")) {
            if (!settingResponse.getDbVersionAR().equalsIgnoreCase(VersionPreferences.getInstance().readVersionAR())) {
                showWarningDialogResultChangeLevel(settingResponse);
            } else {
                changeLevel(settingResponse);
            }
        } else {
            if (!settingResponse.getDatabaseVersion().equalsIgnoreCase(VersionPreferences.getInstance().readVersion())) {
                showWarningDialogResultChangeLevel(settingResponse);
            } else {
                changeLevel(settingResponse);
            }
        }
    }

    /**
     * Same dialog and download-then-update chain as the email variant, but changeLevel runs at the
     * very end. If the dialog is closed without OK or the download returns null, the level is not
     * applied to the stored user object.
     */
    private void showWarningDialogResultChangeLevel(final SettingResponse settingResponse) {

        AlertDialog.Builder builder = new AlertDialog.Builder(SettingActivity.this);

        builder.setTitle(getString(R.string.update_title));

        builder.setMessage(getString(R.string.update_warning));

        builder.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                Log.d(LOG_TAG, "Database to be updated.");

                downloadCSVAsyncTask = (DownloadCSVAsyncTask) new DownloadCSVAsyncTask(SettingActivity.this, new DownloadCSVAsyncTask.CsvTask()
                {
                    @Override
                    public void getWordList(List<WordTableModel> wordTableModels) {
                        Log.v(LOG_TAG, "Download Async Task is completed.");
                        if (wordTableModels == null)
                            return;
                        for (WordTableModel m : wordTableModels) {
                            Log.v(LOG_TAG, " " + m.getEnWord());
                        }

                        new UpdateDBAsyncTask(SettingActivity.this, new UpdateDBAsyncTask.IUpdateTask()
                        {
                            @Override
                            public void isCompleted()
                            {
                                Log.v(LOG_TAG, " is completed.");
                                // Only "tr", "az" and "ar" save a new version. changeLevel below
                                // still runs for every language.
                                if (language.equalsIgnoreCase("tr")) {
                                    VersionPreferences.getInstance().setCheckedVersion();
                                    VersionPreferences.getInstance().writeVersion(settingResponse.getDatabaseVersion());
                                } else if (language.equalsIgnoreCase("az")) {
                                    VersionPreferences.getInstance().setCheckedVersionAZ();
                                    VersionPreferences.getInstance().writeVersionAZ(settingResponse.getDbVersionAZ());
                                } else if (language.equalsIgnoreCase("ar")) {
                                    VersionPreferences.getInstance().setCheckedVersionAR();
                                    VersionPreferences.getInstance().writeVersionAR(settingResponse.getDbVersionAR());
                                }

                                changeLevel(settingResponse);
                            }
                        }).execute(wordTableModels);
                    }
                }).execute();
            }
        });


        builder.show();
    }

    /**
     * Opens the link for the user's language directly, with no connection check. Languages other
     * than "tr", "az" and "ar" do nothing.
     */
    OneShotClickListener lytKoLinkClickListener = new OneShotClickListener(100) {
        @Override
        public void onOneShotClick(View view)
        {
            if (registeredUserV2.getLanguage().equalsIgnoreCase("tr"))
            {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(HttpLink.getKoLinkTr()));
                startActivity(i);
            }
            else if (registeredUserV2.getLanguage().equalsIgnoreCase("az"))
            {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(HttpLink.getKoLinkAz()));
                startActivity(i);
            }
            else if (registeredUserV2.getLanguage().equalsIgnoreCase("ar"))
            {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(HttpLink.getKoLinkAr()));
                startActivity(i);
            }
        }
    };

    /**
     * A tap only installs the clickable span through formatKoLink. Opening the link is left to the
     * span's own onClick.
     */
    OneShotClickListener txtKoLinkClickListener = new OneShotClickListener(1000) {
        @Override
        public void onOneShotClick(View v)
        {
            formatKoLink();
        }
    };

    /**
     * The span covers the whole string from 0 to its length, with an underline and the
     * setting_screen_profile_bg colour. LinkMovementMethod is what makes a ClickableSpan inside a
     * TextView respond to touches.
     */
    private void formatKoLink()
    {
        String word = getResources().getString(R.string.setting_ko_link);

        SpannableString ss = new SpannableString(word);

        ss.setSpan(new ClickableSpan()
        {
            @Override
            public void onClick(View widget) {

                // Unlike lytKoLinkClickListener, the span checks the connection first and only
                // shows a toast when offline.
                if (!connectionDetector.isConnected()) {
                    Toast.makeText(getApplicationContext(), getString(R.string.connect_to_internet), Toast.LENGTH_SHORT).show();
                    return;
                }

                if (registeredUserV2.getLanguage().equalsIgnoreCase("tr"))
                {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(HttpLink.getKoLinkTr()));
                    startActivity(i);
                }
                else if (registeredUserV2.getLanguage().equalsIgnoreCase("az"))
                {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(HttpLink.getKoLinkAz()));
                    startActivity(i);
                }
                else if (registeredUserV2.getLanguage().equalsIgnoreCase("ar"))
                {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(HttpLink.getKoLinkAr()));
                    startActivity(i);
                }

            }

            @Override
            public void updateDrawState(TextPaint ds)
            {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(getResources().getColor(R.color.setting_screen_profile_bg));
            }
        }, 0, ss.length(), 33);
        txtKoLink.setText(ss);
        txtKoLink.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Called once from initViews. It makes the whole agreement text one white, underlined link
     * that opens UserAgreementActivity through launchSubActivity.
     */
    private void formatUserAgreementText()
    {
        String word = getResources().getString(R.string.login_kabul_ediyorum_textView);

        SpannableString ss = new SpannableString(word);

        ss.setSpan(new ClickableSpan()
        {
            @Override
            public void onClick(View widget) {

                Log.v(LOG_TAG,"User agreement text is clicked!:");

                Bundle bundle = new Bundle();
                bundle.putString("Test", "User Agreement");
                bundle.putString("Text", "User agreement link is clicked.");

                launchSubActivity(UserAgreementActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint ds)
            {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(Color.WHITE);
            }
        }, 0, ss.length(), 33);
        txtUserAgreement.setText(ss);
        txtUserAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * COMPLEX_UNIT_DIP sizes scale with screen density but not with the system font size setting.
     * Titles use 20 or 14, the links 13, and row labels and values 12.
     */
    private void setTextSize() {
        txtSettings.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize14());
        txtProfile.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize20());
        txtNotificationSettings.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize20());
        txtCopyright.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize14());
        txtAllRights.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize14());

        txtKoLink.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize13());
        txtItemEmail.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize13());

        txtItemAudioNotification.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize12());
        txtItemEnglishLevel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize12());
        txtItemFrequency.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize12());
        txtItemMobileNotification.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize12());
        txtEnglishLevel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize12());
        txtFrequency.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize12());
        txtEmail.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize12());

        txtUserAgreement.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize14());

        txtItemLanguage.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize12());
        txtLanguage.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize12());
    }

    /**
     * Back always goes to WordActivity through launchSubActivity instead of the default finish.
     */
    @Override
    public void onBackPressed() {
        launchSubActivity(WordActivity.class);
    }

    /**
     * Offline, only a toast is shown and the switch keeps its new position, since nothing here
     * unchecks it. Online, the action depends on the direction and on whether an address is
     * stored.
     */
    SwitchOnChangedListener switchEmailListener = new SwitchOnChangedListener(1000) {
        @Override
        public void onSwitchChange(View v, boolean isChecked)
        {
            if (!connectionDetector.isConnected()) {
                Toast.makeText(getApplicationContext(), getString(R.string.connect_to_internet), Toast.LENGTH_SHORT).show();
                return;
            }

            if (isChecked)
            {
                Log.v(LOG_TAG, "email notification is switched to on.");
                SettingActivity settingActivity = new SettingActivity();

                // With no stored address, turning on opens the address dialog; emailSendModel then
                // sends the address together with the notification flag.
                if (registeredUserV2.getEmail().equalsIgnoreCase(""))
                {
                    alertDialogEmail();
                    settingActivity.mailNotification = "true";
                }
                else
                {
                    // The request carries an empty newMail; only the notification flag differs
                    // between turning on and off.
                    ChangeMail changeMail = new ChangeMail();
                    changeMail.setId(registeredUserV2.getId());
                    changeMail.setOs(FinalString.OS);
                    changeMail.setNewMail("");
                    changeMail.setIsMailNotificationOpen("true");

                    // The stored user is updated before the reply arrives. onError only moves the
                    // switch back.
                    registeredUserV2.setEmailNotificationOpen(true);
                    UserType userType = registeredUserV2.getUsertype();
                    SinglePreference.getInstance(userType).writeObjectV2(userType,registeredUserV2);

                    service = new SettingsService(SettingActivity.this, settingServiceListener, HttpLink.getDailyWords());
                    service.changeEmail(changeMail);

                    isSwitchRequest = true;
                    showProgressShort(getString(R.string.connecting));
                    // WatchSettingError is given the email switch and the direction of the change.
                    // onError later reads a code and isOpening from it to put a switch back.
                    WatchSettingError.getInstance(WatchSettingView.EMAIL_SWITCH).setIsOpening(true);
                }
            }
            else
            {
                Log.v(LOG_TAG, "email notification is switched to off.");
                // Turning off with no stored address sends nothing and changes no stored state.
                if (!registeredUserV2.getEmail().equalsIgnoreCase("")) {
                    ChangeMail changeMail = new ChangeMail();
                    changeMail.setId(registeredUserV2.getId());
                    changeMail.setOs(FinalString.OS);
                    changeMail.setNewMail("");
                    changeMail.setIsMailNotificationOpen("false");

                    registeredUserV2.setEmailNotificationOpen(false);
                    UserType userType = registeredUserV2.getUsertype();
                    SinglePreference.getInstance(userType).writeObjectV2(userType,registeredUserV2);

                    service = new SettingsService(SettingActivity.this, settingServiceListener, HttpLink.getDailyWords());
                    service.changeEmail(changeMail);

                    isSwitchRequest = true;
                    WatchSettingError.getInstance(WatchSettingView.EMAIL_SWITCH).setIsOpening(false);
                    showProgressShort(getString(R.string.connecting));
                }
            }
        }
    };

    /**
     * Offline, the switch keeps its new position and nothing is sent. Otherwise mobileNotification
     * records the direction for getMobileNotification, and the same request type carries "true" or
     * "false".
     */
    SwitchOnChangedListener switchMobileListener = new SwitchOnChangedListener(2000) {
        @Override
        public void onSwitchChange(View v, boolean isChecked)
        {
            if (!connectionDetector.isConnected()) {
                Toast.makeText(getApplicationContext(), getString(R.string.connect_to_internet), Toast.LENGTH_SHORT).show();
                return;
            }

            if (isChecked) {

                Log.v(LOG_TAG, "mobile notification is switched to on.");

                ChangeMobileNotification changeMobileNotification = new ChangeMobileNotification();
                changeMobileNotification.setId(idMail);
                changeMobileNotification.setIsOpen("true");
                mobileNotification = "true";
                service = new SettingsService(SettingActivity.this, settingServiceListener, HttpLink.getDailyWords());
                service.changeMobileNotification(changeMobileNotification);
                showProgress(getString(R.string.connecting));
                WatchSettingError.getInstance(WatchSettingView.MOBILE_SWITCH).setIsOpening(true);
                isSwitchRequest = true;
            }

            else
            {
                Log.v(LOG_TAG, "mobile notification is switched to off.");

                ChangeMobileNotification changeMobileNotification = new ChangeMobileNotification();
                changeMobileNotification.setId(idMail);
                changeMobileNotification.setIsOpen("false");
                mobileNotification = "false";
                service = new SettingsService(SettingActivity.this, settingServiceListener, HttpLink.getDailyWords());
                service.changeMobileNotification(changeMobileNotification);
                showProgress(getString(R.string.connecting));
                isSwitchRequest = true;
                WatchSettingError.getInstance(WatchSettingView.MOBILE_SWITCH).setIsOpening(false);
            }
        }
    };

    /**
     * Unlike the email and mobile switches, this one is put back when offline, as the comment
     * inside explains. Online, audioNotification records the direction for getAudioNotification.
     */
    SwitchOnChangedListener switchAudioListener = new SwitchOnChangedListener(2000) {
        @Override
        public void onSwitchChange(View v, boolean isChecked)
        {
            if (!connectionDetector.isConnected())
            {
                Toast.makeText(getApplicationContext(), getString(R.string.connect_to_internet), Toast.LENGTH_SHORT).show();
                Log.v(LOG_TAG, "Internet has lost.");
                // The switch is put back to where it was before the tap.
                if(isChecked)
                {
                    Log.i(LOG_TAG, "No connections are available. Switch is checked.");
                    switchAudioVibrate.setChecked(false);
                }
                else {
                    Log.i(LOG_TAG, "No connections are available. Switch is not checked.");
                    switchAudioVibrate.setChecked(true);
                }
                return;
            }

            if (isChecked)
            {
                Log.v(LOG_TAG, "audio notification is switched to on.");

                ChangeAudioNotification changeAudioNotification = new ChangeAudioNotification();
                changeAudioNotification.setId(idMail);
                changeAudioNotification.setIsOpen("true");
                audioNotification = "true";
                service = new SettingsService(SettingActivity.this, settingServiceListener, HttpLink.getDailyWords());
                service.changeAudioNotification(changeAudioNotification);
                showProgress(getString(R.string.connecting));
                isSwitchRequest = true;

                WatchSettingError.getInstance(WatchSettingView.AUDIO_SWITCH).setIsOpening(true);
            }
            else {
                Log.v(LOG_TAG, "audio notification is switched to off.");

                ChangeAudioNotification changeAudioNotification = new ChangeAudioNotification();
                changeAudioNotification.setId(idMail);
                changeAudioNotification.setIsOpen("false");
                audioNotification = "false";
                service = new SettingsService(SettingActivity.this, settingServiceListener, HttpLink.getDailyWords());
                service.changeAudioNotification(changeAudioNotification);
                showProgress(getString(R.string.connecting));
                isSwitchRequest = true;
                WatchSettingError.getInstance(WatchSettingView.AUDIO_SWITCH).setIsOpening(false);
            }
        }
    };

    /**
     * Offline taps only show a toast; otherwise SideLevelActivity is started for SELECT_LEVEL, and
     * its answer arrives in onActivityResult.
     */
    OneShotClickListener selectLevelClickListener = new OneShotClickListener(1000) {
        @Override
        public void onOneShotClick(View v)
        {
            if (!connectionDetector.isConnected()) {
                Toast.makeText(getApplicationContext(), getString(R.string.connect_to_internet), Toast.LENGTH_SHORT).show();
                return;
            }

            Log.v(LOG_TAG, "select level is clicked.");
            Intent intent = new Intent(SettingActivity.this, SideLevelActivity.class);
            startActivityForResult(intent, RequestCode.SELECT_LEVEL.getCode());
        }
    };

    /**
     * Needs a connection and mobile notifications turned on; while isMobileNotify is false the tap
     * is dropped silently. The picker's answer arrives in onActivityResult under FREQUENCY_LIST.
     */
    OneShotClickListener selectFrequencyClickListener = new OneShotClickListener(1000) {
        @Override
        public void onOneShotClick(View v)
        {

            if (!connectionDetector.isConnected()) {
                Toast.makeText(getApplicationContext(), getString(R.string.connect_to_internet), Toast.LENGTH_SHORT).show();
                return;
            }

            if (!isMobileNotify) {
                return;
            }

            Log.v(LOG_TAG, "select frequency is clicked.");
            Intent intent = new Intent(SettingActivity.this, SideFrequencyActivity.class);
            startActivityForResult(intent, RequestCode.FREQUENCY_LIST.getCode());
        }
    };

    /**
     * Any tap on the email row opens the address dialog, whether or not an address is already
     * stored.
     */
    OneShotClickListener textEmailChangeClickListener = new OneShotClickListener(1000) {
        @Override
        public void onOneShotClick(View v)
        {
            if (!connectionDetector.isConnected()) {
                Toast.makeText(getApplicationContext(), getString(R.string.connect_to_internet), Toast.LENGTH_SHORT).show();
                return;
            }
            alertDialogEmail();
        }
    };

    /**
     * Every callback dismisses the progress indicator first. The result callbacks then act on the
     * pending field or model that the request's caller set up.
     */
    SettingServiceListener<String> settingServiceListener = new SettingServiceListener<String>() {
        @Override
        public void getChangeMail(SettingResponse responseModel) {
            dismissProgress();
            // The server's version code is parsed as an integer. "7" or more shows the forced
            // update dialog, and "6" or less does not. A non-numeric value makes parseInt throw
            // NumberFormatException.
            if (Integer.parseInt(responseModel.getVersionCode()) > 6) {

                showAlert(getString(R.string.forcedToUpdate_message), getString(R.string.tamam), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(HttpLink.getGoogleHttpLink())));
                            dialog.dismiss();
                        } catch (Exception e1) {
                            Log.d(LOG_TAG, "Market  " + e1.getMessage());
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(HttpLink.getGoogleHttpLink())));
                                dialog.dismiss();
                            } catch (Exception e) {
                                Log.d(LOG_TAG, "http * " + e.getMessage());
                                showToastLong(getString(R.string.store_message));
                                dialog.dismiss();
                            }
                        }
                    }
                }, getString(R.string.iptal), null).show();
            }
            // Unlike getChangeLevel, the email result and its database check run whether or not
            // the update dialog was shown.
            changeEmail(responseModel);
            databaseUpdateChangeEmail(responseModel);
        }

        @Override
        public void getChangeLevel(SettingResponse responseModel) {
            dismissProgress();
            // Here a version code above 6 shows only the update dialog. The level is then neither
            // checked against the database nor saved on the user object.
            if (Integer.parseInt(responseModel.getVersionCode()) > 6) {
                showAlert(getString(R.string.forcedToUpdate_message), getString(R.string.tamam), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(HttpLink.getGoogleHttpLink())));
                            dialog.dismiss();
                        } catch (Exception e1) {
                            Log.d(LOG_TAG, "Market  " + e1.getMessage());
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(HttpLink.getGoogleHttpLink())));
                                dialog.dismiss();
                            } catch (Exception e) {
                                Log.d(LOG_TAG, "http * " + e.getMessage());
                                showToastLong(getString(R.string.store_message));
                                dialog.dismiss();
                            }
                        }
                    }
                }, getString(R.string.iptal), null).show();
            } else {
                databaseUpdateChangeLevel(responseModel);
            }
        }

        @Override
        public void getMailNotification(SettingResponse responseModel)
        {
            dismissProgress();
            showToastLong(responseModel.getMessage());

            if(mailNotification.equalsIgnoreCase("true"))
            {
                registeredUserV2.setEmailNotificationOpen(true);
                UserType userType = registeredUserV2.getUsertype();
                SinglePreference.getInstance(userType).writeObjectV2(userType,registeredUserV2);
                notificationStateMap.put(FinalInteger.EMAIL_SWITCH,true);
            }
            else if(mailNotification.equalsIgnoreCase("false")){

                registeredUserV2.setEmailNotificationOpen(false);
                UserType userType = registeredUserV2.getUsertype();
                SinglePreference.getInstance(userType).writeObjectV2(userType,registeredUserV2);

                notificationStateMap.put(FinalInteger.EMAIL_SWITCH,false);
            }
        }

        @Override
        public void getMobileNotification(SettingResponse responseModel) {

            dismissProgress();
            showToastLong(responseModel.getMessage());

            // Turning mobile on enables the audio switch again, persists the user and schedules
            // the next notification from the stored frequency through NotifyUtil.
            if(mobileNotification.equalsIgnoreCase("true")){

                registeredUserV2.setMobileNotificationOpen(true);
                switchAudioVibrate.setEnabled(true);
                UserType userType = registeredUserV2.getUsertype();
                Frequency frequency = registeredUserV2.getFrequency();
                SinglePreference.getInstance(userType).writeObjectV2(userType,registeredUserV2);
                notificationStateMap.put(FinalInteger.MOBILE_SWITCH,true);

                isMobileNotify = true;
                isAudioNotify = false;
                NotifyUtil.getInstance().setNextNotificationTime(getContext(), frequency);
                NotificationPreference.getInstance().setNotificationRunBeforeEnabled();
            }
            else if(mobileNotification.equalsIgnoreCase("false"))
            {
                Log.v(LOG_TAG,"mobile notification is closed.");
                isMobileNotify = false;
                isAudioNotify = false;
                NotificationPreference.getInstance().setNotificationRunBeforeEnabled();

                registeredUserV2.setMobileNotificationOpen(false);
                // The audio switch still has its listener attached, so this uncheck is passed to
                // switchAudioListener like a tap. The audio flag is also cleared on the stored
                // user.
                switchAudioVibrate.setChecked(false);
                switchAudioVibrate.setEnabled(false);
                registeredUserV2.setAudioNotificationOpen(false);
                UserType userType = registeredUserV2.getUsertype();
                SinglePreference.getInstance(userType).writeObjectV2(userType,registeredUserV2);
                notificationStateMap.put(FinalInteger.MOBILE_SWITCH,false);
            }
        }

        @Override
        public void getAudioNotification(SettingResponse responseModel) {

            dismissProgress();
            showToastLong(responseModel.getMessage());

            // Branches on the direction recorded by switchAudioListener. Either way the flag is
            // persisted and mirrored into notificationStateMap and isAudioNotify.
            if(audioNotification.equalsIgnoreCase("true"))
            {
                registeredUserV2.setAudioNotificationOpen(true);
                UserType userType = registeredUserV2.getUsertype();
                Frequency frequency = registeredUserV2.getFrequency();
                SinglePreference.getInstance(userType).writeObjectV2(userType,registeredUserV2);
                notificationStateMap.put(FinalInteger.AUDIO_SWITCH,true);

                isAudioNotify = true;
                if (isMobileNotify) {
                }
            }
            else if(audioNotification.equalsIgnoreCase("false")){
                registeredUserV2.setAudioNotificationOpen(false);
                UserType userType = registeredUserV2.getUsertype();
                Frequency frequency = registeredUserV2.getFrequency();
                SinglePreference.getInstance(userType).writeObjectV2(userType,registeredUserV2);
                notificationStateMap.put(FinalInteger.AUDIO_SWITCH,false);

                isAudioNotify = false;
                if (isMobileNotify) {
                }
            }
        }
        @Override
        public void getFrequency(SettingResponse responseModel) {
            dismissProgress();
            showToastLong(responseModel.getMessage());

            // Finds the constant whose getFreq() equals the requested string. If none matches,
            // both registeredUserV2's frequency and notifyFrequency keep their old values.
            for(Frequency freq : Frequency.values()) {
                if(freq.getFreq().equals(notificationFrequency)) {
                    registeredUserV2.setFrequency(freq);
                    notifyFrequency = freq;
                }
            }
            // The next notification is rescheduled with the new frequency only while mobile
            // notifications are on; otherwise the value is just stored.
            if(isMobileNotify) {
                NotifyUtil.getInstance().setNextNotificationTime(getContext(), notifyFrequency);
                NotificationPreference.getInstance().setNotificationRunBeforeEnabled();
            }

            UserType userType = registeredUserV2.getUsertype();

            SinglePreference.getInstance(userType).writeObjectV2(userType,registeredUserV2);

            // The label shows the requested string even when no Frequency constant matched it.
            txtFrequency.setText(String.format(getString(R.string.side_frequency_gunde), notificationFrequency));
        }

        // Only closes the progress indicator; stored state is changed by the specific result
        // callbacks.
        @Override
        public void onComplete(ResponseEventModel<String> listener) {
            dismissProgress();
        }

        @Override
        public void onError(ErrorModel errorModel)
        {
            dismissProgress();
            showToastLong(errorModel.getMessage());

            // Every error also sets the email hint text, whatever request failed.
            txtEmail.setHint(getResources().getString(R.string.setting_email_hint));

            // Only switch requests put a switch back. Level and frequency failures leave the
            // screen as the pickers set it, including the level already saved in onActivityResult.
            if(isSwitchRequest)
            {
                Log.v(LOG_TAG, "The error is related to switch");
                int errorCode = WatchSettingError.getInstance(WatchSettingView.NONE).getCode();
                boolean isOpen = WatchSettingError.getInstance(WatchSettingView.NONE).isOpening();
                Log.v(LOG_TAG, "code = " + errorCode + " open = " + isOpen);
                // Code 1 is the email switch, 2 the mobile switch and 3 the audio switch, the same
                // numbering as the notificationStateMap keys. The switch is put back to the
                // position it had before the tap: if the request was opening it, it is unchecked
                // again, and the other way round. Its listener is off meanwhile, so putting it
                // back sends no request.
                switch (errorCode)
                {
                    case FinalInteger.EMAIL_SWITCH:
                        switchEmail.setOnCheckedChangeListener(null);
                        if(isOpen) {switchEmail.setChecked(false);}
                        else       {switchEmail.setChecked(true);}
                        switchEmail.setOnCheckedChangeListener(switchEmailListener);
                        break;
                    case FinalInteger.MOBILE_SWITCH:
                        switchMobile.setOnCheckedChangeListener(null);
                        if(isOpen) {switchMobile.setChecked(false);}
                        else       {switchMobile.setChecked(true);}
                        switchMobile.setOnCheckedChangeListener(switchMobileListener);
                        break;
                    case FinalInteger.AUDIO_SWITCH:
                        switchAudioVibrate.setOnCheckedChangeListener(null);
                        if(isOpen) {switchAudioVibrate.setChecked(false);}
                        else       {switchAudioVibrate.setChecked(true);}
                        switchAudioVibrate.setOnCheckedChangeListener(switchAudioListener);
                        break;
                    default:
                        break;
                }
            }else {
                Log.v(LOG_TAG, "The error is not related to switch");
            }
        }
    };
}
