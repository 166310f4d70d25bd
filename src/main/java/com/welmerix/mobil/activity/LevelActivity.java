/*
 * Shows the level-choice screen, registers the chosen level with a server, then replaces the local
 * word database and saves the returned user before opening WordActivity. initViews binds the
 * views, hides the business option for some languages and attaches the click listeners. Each
 * listener checks connectivity and calls sendModelToServiceV2, whose listener receives the server
 * response. Confirming the dialog starts a CSV download and then a database update; when the
 * update ends, the version for the current language is recorded and saveUserDataV2 stores the user
 * and launches WordActivity. On every resume, run either clears the database on a first launch or
 * auto-opens WordActivity for a stored UNDEFINED user.
 */
package com.welmerix.mobil.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmerix.mobil.R;
import com.welmerix.mobil.component.TextViewOpenSansBold;
import com.welmerix.mobil.component.TextViewOpenSansSemiBold;
import com.welmerix.mobil.component.listener.OneShotClickListener;
import com.welmerix.mobil.error.ErrorModel;
import com.welmerix.mobil.exception.ExceptionHandler;
import com.welmerix.mobil.json.responsemodel.LevelResponseV2;
import com.welmerix.mobil.json.sendmodel.LevelV2;
import com.welmerix.mobil.listener.LevelServiceListenerV2;
import com.welmerix.mobil.listener.model.ResponseEventModel;
import com.welmerix.mobil.service.LevelServiceV2;
import com.welmerix.mobil.sql.SQLiteHelper;
import com.welmerix.mobil.sql.model.AdvancedModel;
import com.welmerix.mobil.sql.model.BeginnerModel;
import com.welmerix.mobil.sql.model.IntermediateModel;
import com.welmerix.mobil.sql.model.WordTableModel;
import com.welmerix.mobil.storage.SinglePreference;
import com.welmerix.mobil.storage.SinglePreferenceLastUser;
import com.welmerix.mobil.storage.VersionPreferences;
import com.welmerix.mobil.util.CSVReader;
import com.welmerix.mobil.util.ConnectionDetector;
import com.welmerix.mobil.util.DownloadCSVAsyncTask;
import com.welmerix.mobil.util.FileLink;
import com.welmerix.mobil.util.FinalString;
import com.welmerix.mobil.util.HttpLink;
import com.welmerix.mobil.util.TextSizeUtil;
import com.welmerix.mobil.util.UpdateDBAsyncTask;
import com.welmerix.mobil.util.model.Frequency;
import com.welmerix.mobil.util.model.RegisteredUserV2;
import com.welmerix.mobil.util.model.UserLevel;
import com.welmerix.mobil.util.model.UserType;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Layout, context, exception handler and view setup are supplied to BaseActivity through the
 * overridden hooks below.
 */
public class LevelActivity extends BaseActivity {

    private static final String LOG_TAG = "LEVEL ACTIVITY";
    /**
     * Name of the database file that run deletes on the first launch.
     */
    private static final String DATABASE_NAME = "db_word.db";

    private MixpanelAPI mixPanel;

    /**
     * App version as text, filled in by initViews and set to "0" when the version cannot be read.
     */
    private String versionCodeStr;

    private LoadAsync loadAsync;
    /**
     * Both set by firstRunCreateDatabase: helper to the SQLiteHelper instance, inputStream to the
     * opened CSV asset.
     */
    private SQLiteHelper helper;
    private InputStream inputStream = null;

    /**
     * Holds the download task started from the update dialog's OK button.
     */
    private DownloadCSVAsyncTask downloadCSVAsyncTask;

    /**
     * Created in initViews; every level click listener asks it whether the device is online before
     * any request is sent.
     */
    private ConnectionDetector connectionDetector;

    /**
     * Level images, swapped for Arabic variants by setArabicImage on each resume.
     */
    @BindView(R.id.level_screen_beginner_imageView)
    ImageView beginner_imageView;
    @BindView(R.id.level_screen_intermediate_imageView)
    ImageView intermediate_imageView;
    @BindView(R.id.level_screen_advanced_imageView)
    ImageView advanced_imageView;
    /**
     * Root layout, passed to mirroredView on each resume.
     */
    @BindView(R.id.main_layout)
    PercentRelativeLayout main_layout;
    @BindView(R.id.level_screen_beginner_box)
    LinearLayout layBtnBeginner;
    @BindView(R.id.level_screen_intermediate_box)
    LinearLayout layBtnIntermediate;
    @BindView(R.id.level_screen_advanced_box)
    LinearLayout layBtnAdvanced;
    @BindView(R.id.level_screen_beginner_textView)
    TextViewOpenSansSemiBold txtBeginner;
    @BindView(R.id.level_screen_intermediate_textView)
    TextViewOpenSansSemiBold txtIntermediate;
    @BindView(R.id.level_screen_advanced_textView)
    TextViewOpenSansSemiBold txtAdvanced;
    @BindView(R.id.level_screen_english_textView)
    TextViewOpenSansBold txtEnglishLevel;

    /**
     * Hidden by visibilityCategory when the language is "az" or "ar".
     */
    @BindView(R.id.level_screen_business_box)
    LinearLayout layBtnBusiness;
    @BindView(R.id.level_screen_business_textView)
    TextViewOpenSansSemiBold txtBusiness;


    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_level;
    }

    @Override
    protected Context getContext() {
        return LevelActivity.this;
    }

    @Override
    protected void initViews() {
        // Binding must come first, because visibilityCategory, setTextSize and the listener setup
        // below all use the bound fields.
        ButterKnife.bind(this);
        connectionDetector = new ConnectionDetector(this);

        // Mixpanel client for this screen; onDestroy flushes it so queued events such as the one
        // tracked here are sent.
        mixPanel = MixpanelAPI.getInstance(LevelActivity.this, getString(R.string.mixpanel_token));
        mixPanel.track("Level Seçim Ekranı");
        visibilityCategory(getLocaleLanguage());
        setTextSize();

        // getVersionCode returns -1 when it cannot read the version, and that case is stored as
        // "0".
        int versionCode = getVersionCode();
        if (versionCode == -1) {
            Log.d(LOG_TAG, "There is version code reading problem.");
            versionCodeStr = "0";
        } else {
            versionCodeStr = String.valueOf(versionCode);
        }

        layBtnAdvanced.setOnClickListener(advancedClickListener);
        layBtnBeginner.setOnClickListener(beginnerClickListener);
        layBtnIntermediate.setOnClickListener(intermediateClickListener);

        layBtnBusiness.setOnClickListener(businessClickListener);
    }

    /**
     * Only ever hides the business option. "tr" returns early and leaves it shown, "az" and "ar"
     * hide it, and any other language leaves it as the layout set it.
     */
    private void visibilityCategory(String language) {

        if (language.equalsIgnoreCase("tr")) {
            return;
        }
        if (language.equalsIgnoreCase("az")) {
            layBtnBusiness.setVisibility(View.GONE);
        } else if (language.equalsIgnoreCase("ar")) {
            layBtnBusiness.setVisibility(View.GONE);
        }

    }

    /**
     * Each level listener is built with 1000L and runs the same check: offline shows a toast,
     * online sends that level to the server.
     */
    OneShotClickListener businessClickListener = new OneShotClickListener(1000L) {
        @Override
        public void onOneShotClick(View v) {
            if (!connectionDetector.isConnected()) {
                Toast.makeText(LevelActivity.this.getApplicationContext(), LevelActivity.this.getString(R.string.connect_to_internet), Toast.LENGTH_SHORT).show();
            } else {
                sendModelToServiceV2(UserLevel.BUSINESS);
            }
        }
    };

    OneShotClickListener beginnerClickListener = new OneShotClickListener(1000L) {
        @Override
        public void onOneShotClick(View v) {
            if (!connectionDetector.isConnected()) {
                Toast.makeText(LevelActivity.this.getApplicationContext(), LevelActivity.this.getString(R.string.connect_to_internet), Toast.LENGTH_SHORT).show();
            } else {
                sendModelToServiceV2(UserLevel.BEGINNER);
            }
        }
    };

    OneShotClickListener advancedClickListener = new OneShotClickListener(1000L) {
        @Override
        public void onOneShotClick(View v) {
            Log.v(LOG_TAG, "advanced clicked.");
            if (!connectionDetector.isConnected()) {
                Toast.makeText(LevelActivity.this.getApplicationContext(), LevelActivity.this.getString(R.string.connect_to_internet), Toast.LENGTH_SHORT).show();
            } else {
                sendModelToServiceV2(UserLevel.ADVANCED);
            }
        }
    };

    OneShotClickListener intermediateClickListener = new OneShotClickListener(1000L) {
        @Override
        public void onOneShotClick(View v) {
            Log.v(LOG_TAG, "intermediate clicked.");
            if (!connectionDetector.isConnected()) {
                Toast.makeText(LevelActivity.this.getApplicationContext(), LevelActivity.this.getString(R.string.connect_to_internet), Toast.LENGTH_SHORT).show();
            } else {
                sendModelToServiceV2(UserLevel.INTERMEDIATE);
            }
        }
    };

    /**
     * Builds the request with a fresh random UUID as id, the enum name of the level (for example
     * "BEGINNER") and the user type fixed to "UNDEFINED". It then posts the request to the
     * daily-words URL. The progress dialog shown here is dismissed by onError in the listener
     * below.
     */
    private void sendModelToServiceV2(UserLevel userLevel) {

        String uuid = UUID.randomUUID().toString();

        LevelV2 levelModel = new LevelV2();
        levelModel.setId(uuid);
        levelModel.setUserLevel(userLevel.name());
        levelModel.setUserType("UNDEFINED");

        // The listener passed here receives the response, so the rest of the flow continues in
        // levelServiceListenerV2.
        LevelServiceV2 service = new LevelServiceV2(LevelActivity.this, levelServiceListenerV2, HttpLink.getDailyWords());
        service.sendSelectLevelData2(levelModel);
        showProgress(getResources().getString(R.string.please_wait));

    }

    /**
     * onComplete is empty, so after a request the flow continues only through getResponse or
     * onError.
     */
    LevelServiceListenerV2<String> levelServiceListenerV2 = new LevelServiceListenerV2<String>() {

        @Override
        public void onComplete(ResponseEventModel<String> model) {

        }

        @Override
        public void onError(ErrorModel model) {
            dismissProgress();
            showToastLong(model.getMessage());
        }

        // For a non-null response, asks the user to confirm a database update. Only the OK button
        // starts the download, so nothing is saved until that tap. A null response is only logged.
        @Override
        public void getResponse(final LevelResponseV2 model) {
            if (model != null) {

                // The language is read once here and captured, so the completion callback records
                // the version for the language in effect when the response arrived.
                final String language = getLocaleLanguage();
                Log.i(LOG_TAG, "RUN" + model.toString());
                AlertDialog.Builder builder = new AlertDialog.Builder(LevelActivity.this);
                builder.setTitle(getString(R.string.update_title));
                builder.setMessage(getString(R.string.update_warning));
                builder.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Log.d(LOG_TAG, "Database to be updated.");

                        // The download runs first and its word list feeds the database update, so
                        // the two tasks run one after the other. A null list ends the chain
                        // without saving the user.
                        downloadCSVAsyncTask = (DownloadCSVAsyncTask) new DownloadCSVAsyncTask(LevelActivity.this, new DownloadCSVAsyncTask.CsvTask() {
                            @Override
                            public void getWordList(List<WordTableModel> words) {
                                Log.v(LOG_TAG, "Download Async Task is completed.");
                                if (words != null) {
                                    UpdateDBAsyncTask updateDBAsyncTask = new UpdateDBAsyncTask(LevelActivity.this, new UpdateDBAsyncTask.IUpdateTask() {
                                        @Override
                                        public void isCompleted() {
                                            Log.v(LOG_TAG, " is completed.");
                                            // Only the version pair for the current language is
                                            // written: the general database version for "tr", and
                                            // their own versions for "az" and "ar". Any other
                                            // language writes no version but still saves the user.
                                            if (language.equalsIgnoreCase("tr")) {
                                                VersionPreferences.getInstance().setCheckedVersion();
                                                VersionPreferences.getInstance().writeVersion(model.getDatabaseVersion());
                                            } else if (language.equalsIgnoreCase("az")) {
                                                VersionPreferences.getInstance().setCheckedVersionAZ();
                                                VersionPreferences.getInstance().writeVersionAZ(model.getDbVersionAZ());
                                            } else if (language.equalsIgnoreCase("ar")) {
                                                VersionPreferences.getInstance().setCheckedVersionAR();
                                                VersionPreferences.getInstance().writeVersionAR(model.getDbVersionAR());
                                            }
                                            // Runs only after the database update has finished, so
                                            // WordActivity opens on the new data.
                                            saveUserDataV2(model);
                                        }
                                    });
                                    // The word list is passed as the single element of the task's
                                    // varargs array.
                                    updateDBAsyncTask.execute(new List[]{words});
                                }
                            }
                        }).execute();

                    }
                });
                builder.show();

            } else {
                Log.e(LOG_TAG, "LevelResponseV2 model NULL");
            }

        }

    };

    /**
     * Copies the server response into a RegisteredUserV2 stored under UserType.UNDEFINED, marks
     * that type as the last user, then opens WordActivity. Nothing happens for a null response.
     */
    private void saveUserDataV2(LevelResponseV2 responseV2) {
        if (responseV2 != null) {

            Log.v(LOG_TAG, responseV2.toString());

            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            // Read from the default shared preferences under the key "Language"; it is null if
            // never set.
            String prefLang = sharedPreferences.getString("Language", null);

            RegisteredUserV2 registeredUserV2 = new RegisteredUserV2();
            registeredUserV2.setRequestPhone(responseV2.getRequestPhone());
            registeredUserV2.setId(responseV2.getId());
            registeredUserV2.setUsertype(UserType.UNDEFINED);
            registeredUserV2.setDbVersionAZ(responseV2.getDbVersionAZ());
            registeredUserV2.setDatabaseVersion(responseV2.getDatabaseVersion());
            registeredUserV2.setEmail("");
            registeredUserV2.setLanguage(prefLang); // Dil Bilgisi
            // Both notification flags default to true, and only a value equal to "false" in any
            // case turns one off. For example, null gives true, "FALSE" gives false and "no" gives
            // true.
            registeredUserV2.setAudioNotificationOpen(responseV2.getIsAudioNotificationOpen() != null ? responseV2.getIsAudioNotificationOpen().equalsIgnoreCase("false") ? false : true : true);
            registeredUserV2.setMobileNotificationOpen(responseV2.getIsMobileNotificationOpen() != null ? responseV2.getIsMobileNotificationOpen().equalsIgnoreCase("false") ? false : true : true);

            // The level is matched by enum name, ignoring case. If no name matches, registeredUserV2 keeps no
            // level and nothing is written to SinglePreference.
            for (UserLevel level : UserLevel.values()) {
                try {
                    if (level.name().equalsIgnoreCase(responseV2.getUserLevel())) {
                        registeredUserV2.setUserLevel(level);
                        SinglePreference.getInstance().writeUserLevel(level);
                        break;
                    }
                } catch (Exception e) {
                    Log.e(LOG_TAG, "UserLevel exception.");
                    registeredUserV2.setUserLevel(UserLevel.BEGINNER);
                    SinglePreference.getInstance().writeUserLevel(level);
                }
            }

            // Each Frequency's getFreq text is compared with the response ignoring case. When none
            // matches, the frequency stays unset.
            for (Frequency frequency : Frequency.values()) {
                try {
                    if (frequency.getFreq().equalsIgnoreCase(responseV2.getNotificationFrequency())) {
                        registeredUserV2.setFrequency(frequency);
                        break;
                    }
                } catch (Exception e) {
                    Log.e(LOG_TAG, "Frequency exception.");
                    registeredUserV2.setFrequency(Frequency.getDefault());
                }
            }

            // The last-user marker and the UNDEFINED user object written here are what run and
            // autoLogin read on later launches.
            SinglePreferenceLastUser.getInstance().setSinglePreferenceLastUserEnabled(true);
            SinglePreferenceLastUser.getInstance().write(UserType.UNDEFINED);

            SinglePreference.getInstance(UserType.UNDEFINED).setSinglePreferenceEnabled(true);
            SinglePreference.getInstance(UserType.UNDEFINED).writeObjectV2(UserType.UNDEFINED, registeredUserV2);


            // Posting defers the launch to a later turn of the message queue of the thread running
            // this callback.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    LevelActivity.this.launchSubActivity(WordActivity.class);
                }
            });

        }
    }

    @Override
    protected void exceptionHandler() {
        // Installs ExceptionHandler as the process-wide default for threads that have no handler
        // of their own.
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
    }

    @Override
    protected void initializeFacebookSDK() {

    }

    /**
     * Calls firstRunCreateDatabase on a background thread; its pre and post steps add nothing.
     */
    private class LoadAsync extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected Void doInBackground(Void... voids) {
            firstRunCreateDatabase();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    @Override
    protected void onResume() {
        // Runs on every return to this screen, so the Arabic images, the mirroring and the
        // first-run or auto-login check are repeated each time.
        super.onResume();
        Log.v(LOG_TAG, "onResume()");
        setArabicImage();
        mirroredView(main_layout);
        run();

    }

    @Override
    protected void onDestroy() {
        // Sends queued Mixpanel events before the activity goes away.
        mixPanel.flush();
        super.onDestroy();
        Log.v(LOG_TAG, "onDestroy()");
    }

    /**
     * Replaces the three level images only when the language is "ar"; other languages keep the
     * images from the layout.
     */
    private void setArabicImage() {

        Map<String, Integer> images = new HashMap<>();
        if (getLocaleLanguage().equalsIgnoreCase("ar")) {
            images.put("beginner", R.mipmap.beginner_ar);
            images.put("inter", R.mipmap.inter_ar);
            images.put("advanced", R.mipmap.advanced_ar);
            beginner_imageView.setImageResource(images.get("beginner"));
            intermediate_imageView.setImageResource(images.get("inter"));
            advanced_imageView.setImageResource(images.get("advanced"));
        }
    }


    /**
     * The FIRST_RUN flag, which defaults to false, separates the first launch from later ones. On
     * the first launch, the word database file is deleted, "AccessToken" is set to the text "null"
     * and the flag is set, with no auto-login. On later launches, a stored last user of type
     * "UNDEFINED" leads to autoLogin, and other types do nothing here.
     */
    private void run() {

        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        if (!(sharedPreferences.getBoolean(FinalString.FIRST_RUN, false))) {
            deleteDatabase(DATABASE_NAME);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("AccessToken", "null");
            editor.putBoolean(FinalString.FIRST_RUN, true);
            // commit writes synchronously, so the flag is stored before run returns.
            editor.commit();
        } else {

            Log.v(LOG_TAG, "The Application has run before.");
            if (SinglePreferenceLastUser.getInstance().isLastUserEnabled()) {
                Log.v(LOG_TAG, "There is a user who has logged in the app.");
                String lastUserType = SinglePreferenceLastUser.getInstance().read();
                Log.v(LOG_TAG, String.format("Last Logged User Type is %s", lastUserType));
                switch (lastUserType) {
                    case "UNDEFINED":
                        autoLogin();
                        break;
                }
            }

        }
    }

    /**
     * Opens WordActivity only when a saved UNDEFINED user can be read; otherwise the level screen
     * stays.
     */
    private void autoLogin() {
        RegisteredUserV2 userV2 = SinglePreference.getInstance(UserType.UNDEFINED).readObjectV2(UserType.UNDEFINED);
        if (userV2 != null) {
            launchSubActivity(WordActivity.class);
        }
    }

    /*
    * Sets the text sizes of the level screen labels from TextSizeUtil.
    */
    private void setTextSize() {
        txtEnglishLevel.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizeUtil.getSize25());
        txtAdvanced.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizeUtil.getSize14());
        txtIntermediate.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizeUtil.getSize14());
        txtBeginner.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizeUtil.getSize14());
        txtBusiness.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizeUtil.getSize14());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Log.d(LOG_TAG, "onBackPressed");
        // After the default back handling, this moves the whole task to the background.
        this.moveTaskToBack(true);
    }

    /**
     * Loads the word list from the bundled CSV asset into the database through SQLiteHelper. Only
     * BeginnerModel, IntermediateModel and AdvancedModel rows are inserted, and any other model is
     * logged and skipped. An IOException while opening the asset is only printed.
     */
    private void firstRunCreateDatabase() {
        helper = SQLiteHelper.getInstance(LevelActivity.this);
        try {
            inputStream = getAssets().open(FileLink.CSV_WORDS_FILENAME);
        } catch (IOException e) {
            e.printStackTrace();
        }
        CSVReader csvReader = new CSVReader(inputStream);
        List<WordTableModel> wordList = csvReader.readAsModel();

        for (WordTableModel word : wordList) {
            if (word instanceof BeginnerModel) {
                helper.insertWordData(word);

            } else if (word instanceof IntermediateModel) {
                helper.insertWordData(word);

            } else if (word instanceof AdvancedModel) {
                helper.insertWordData(word);

            } else {
                Log.d("MODEL", "model is not found.");
            }
        }
    }
}
