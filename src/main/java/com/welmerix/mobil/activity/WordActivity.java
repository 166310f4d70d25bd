/*
 * Shows a word of the day from the local SQLite word tables, and lets the user go back through
 * earlier days, flip the sentence and definition between their En and Tr texts, and hear the word
 * spoken. It also shares a capture of the word panel through a share intent, the Twitter composer
 * or the Facebook share dialog. initViews binds the views, loads the stored user and wires the
 * listeners; later steps read registeredUserV2, so a null user ends setup by sending the user to
 * LanguageActivity. fillData puts the chosen level's row for a date into modelGlobal and the text
 * views, and it is called by the swipe methods, the version-check listener, onStart and onResume.
 * On resume an online device asks a version service whether the word database changed, while an
 * offline device draws the word at once; a Remote Config check can also block the screen with a
 * forced-update dialog.
 */
package com.welmerix.mobil.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.pm.PackageInfoCompat;
import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.facebook.share.Sharer;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.welmerix.mobil.R;
import com.welmerix.mobil.application.App;
import com.welmerix.mobil.component.EditTextOpenSansRegular;
import com.welmerix.mobil.component.TextViewOpenSansBold;
import com.welmerix.mobil.component.TextViewOpenSansRegular;
import com.welmerix.mobil.component.TextViewOpenSansSemiBold;
import com.welmerix.mobil.component.listener.OnSwipeTouchListener;
import com.welmerix.mobil.component.listener.OneShotClickListener;
import com.welmerix.mobil.error.ErrorModel;
import com.welmerix.mobil.exception.ExceptionHandler;
import com.welmerix.mobil.json.responsemodel.VersionV2Response;
import com.welmerix.mobil.json.sendmodel.VersionV2;
import com.welmerix.mobil.listener.VersionV2Listener;
import com.welmerix.mobil.listener.model.ResponseEventModel;
import com.welmerix.mobil.service.VersionV2Service;
import com.welmerix.mobil.sql.SQLiteHelper;
import com.welmerix.mobil.sql.model.AdvancedModel;
import com.welmerix.mobil.sql.model.BeginnerModel;
import com.welmerix.mobil.sql.model.BusinessModel;
import com.welmerix.mobil.sql.model.IntermediateModel;
import com.welmerix.mobil.sql.model.WordTableModel;
import com.welmerix.mobil.storage.NotificationPreference;
import com.welmerix.mobil.storage.SinglePreference;
import com.welmerix.mobil.storage.SinglePreferenceLastUser;
import com.welmerix.mobil.storage.VersionPreferences;
import com.welmerix.mobil.util.ConnectionDetector;
import com.welmerix.mobil.util.DateUtil;
import com.welmerix.mobil.util.DownloadCSVAsyncTask;
import com.welmerix.mobil.util.FinalInteger;
import com.welmerix.mobil.util.FinalString;
import com.welmerix.mobil.util.GraphicUtil;
import com.welmerix.mobil.util.HttpLink;
import com.welmerix.mobil.util.NotifyUtil;
import com.welmerix.mobil.util.RequestCode;
import com.welmerix.mobil.util.TextSizeUtil;
import com.welmerix.mobil.util.UpdateDBAsyncTask;
import com.welmerix.mobil.util.model.RegisteredUser;
import com.welmerix.mobil.util.model.RegisteredUserV2;
import com.welmerix.mobil.util.model.UserLevel;
import com.welmerix.mobil.util.model.UserType;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.squareup.picasso.Picasso;
import com.twitter.sdk.android.Twitter;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;
import com.twitter.sdk.android.core.models.User;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import io.fabric.sdk.android.DefaultLogger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WordActivity: Günün kelimesini ekranda listeleyen activity.
 */
public class WordActivity extends BaseActivity {

    /**
     * Tag paired with a fixed id in sendNotification; posting again with the same tag and id
     * replaces the shown notification instead of adding a second one.
     */
    private static final String NOTIFICATION_TAG = "form_notication";

    // Facebook Values
    private static final String PERMISSION = "publish_actions";
    private final String PENDING_ACTION_BUNDLE_KEY = "com.example.test.shareapp:PendingAction";
    SharePhotoContent content;
    /**
     * Hidden Facebook login button. facebookLoginListener triggers it with performClick,
     * getLoginDetails registers its result callback, and initViews looks it up again by the same
     * id after binding.
     */
    @BindView(R.id.facebook_login_button_invisible)
    LoginButton btnFacebookLogin;
    /**
     * Twitter share box; initViews gives it twitterShareListener.
     */
    @BindView(R.id.word_screen_twitter_share_box)
    LinearLayout btnLayoutTwitter;
    /**
     * Tapping this box or the sentence text itself flips the sentence between its En and Tr text.
     */
    @BindView(R.id.word_screen_sentence_box)
    LinearLayout btnLayoutSentence;
    /**
     * Facebook box. Its listener starts as facebookLoginListener when no access token is stored,
     * and onResume switches it to facebookShareListener once a token is saved.
     */
    @BindView(R.id.word_screen_facebook_share_box)
    LinearLayout btnLayoutFacebook;
    /**
     * Tapping this box flips the definition between its En and Tr text.
     */
    @BindView(R.id.word_screen_meaning_box)
    LinearLayout btnLayoutMeaning;
    /**
     * Opens SettingActivity through openSettingsListener.
     */
    @BindView(R.id.word_screen_settings_image_layout)
    RelativeLayout btnLayoutSettings;
    /**
     * Hidden Twitter login button; onActivityResult hands Twitter results to it so that its
     * callback set in initViews runs.
     */
    @BindView(R.id.twitter_login_button_invisible)
    TwitterLoginButton btnTwitterLogin;
    /**
     * Its measured width sets viewUnderline's width after each redraw of the word.
     */
    @BindView(R.id.word_screen_english_word_textView)
    TextViewOpenSansBold txtEnglishWord;
    @BindView(R.id.word_screen_turkish_word_textView)
    TextViewOpenSansRegular txtTurkishWord;
    @BindView(R.id.word_screen_meaning_textView)
    TextViewOpenSansRegular txtMeaning;
    @BindView(R.id.word_screen_sentence_textView)
    TextViewOpenSansRegular txtSentence;
    @BindView(R.id.word_screen_header_textView)
    TextViewOpenSansRegular txtHeader;
    @BindView(R.id.word_screen_twitter_share_textView)
    TextViewOpenSansSemiBold txtTwitterShare;
    @BindView(R.id.word_screen_facebook_share_textView)
    TextViewOpenSansSemiBold txtFacebookShare;
    /**
     * Link to FormActivity, shown only when the user's requestPhone value is "false"; its measured
     * width sets viewLearnUnderline's width.
     */
    @BindView(R.id.word_screen_learn_textview)
    TextView txtlearn;
    @BindView(R.id.word_screen_learn_underline)
    View viewLearnUnderline;

    @BindView(R.id.word_screen_meaning_image)
    ImageView meaning_image;
    @BindView(R.id.word_screen_audio_imageView)
    ImageView imgAudio;
    @BindView(R.id.word_screen_share_image)
    ImageView shareImage;
    @BindView(R.id.word_screen_sentence_image)
    ImageView sentence_image;
    /**
     * Generic share box; it and shareImage both share the screenshot through ACTION_SEND.
     */
    @BindView(R.id.word_screen_share_box)
    LinearLayout shareBox;
    @BindView(R.id.word_screen_word_underline_view)
    View viewUnderline;
    /**
     * Tapping goes one day back through swipeRight; hidden once the ten-day floor is reached.
     */
    @BindView(R.id.leftArrow)
    RelativeLayout leftArrow;
    /**
     * Tapping goes one day forward through swipeLeft; hidden while today's word is shown, which is
     * why initViews starts it invisible.
     */
    @BindView(R.id.rightArrow)
    RelativeLayout rightArrow;

    // Views
    @BindView(R.id.word_screen_main_layout)
    PercentRelativeLayout mainLayout;
    /**
     * Panel captured by takeScreenshot for all three share paths; its background follows the
     * weekday colour in the same way as mainLayout.
     */
    @BindView(R.id.word_screen_screenshot_view)
    LinearLayout viewScreenShot;
    // Facebook Constants
    private CallbackManager callbackManager;
    /**
     * Facebook share dialog, registered with shareCallback in initViews and opened by postPhoto.
     */
    private ShareDialog shareDialog;
    /**
     * Set by FaceAsyncTask when it starts a publish-permission login.
     */
    private LoginManager manager;
    /**
     * Action to run once publishing is possible; handlePendingAction reads it and resets it to
     * NONE.
     */
    private PendingAction pendingAction = PendingAction.NONE;
    // DBs
    WordTableModel modelGlobal;
    BeginnerModel modelBeginner;
    IntermediateModel modelIntermediate;
    AdvancedModel modelAdvanced;
    /**
     * Shared database helper from SQLiteHelper.getInstance; every word lookup and the today check
     * go through it.
     */
    private SQLiteHelper sqLiteHelper;
    /**
     * Facebook user read from SinglePreference when the login box is tapped while a token is
     * stored.
     */
    private RegisteredUser faceRegisteredUser;
    /**
     * Stored user for the last user type, loaded in initViews and onRestart. Most methods below
     * read it without a null check, so they rely on one of those two having loaded it.
     */
    private RegisteredUserV2 registeredUserV2;
    /**
     * Facebook access token mirrored from the "AccessToken" preference through setFaceToken.
     */
    private String faceToken;
    /**
     * Text colour animation; openSettingsListener cancels it and sets txtlearn back to black
     * before leaving.
     */
    ObjectAnimator textColorAnim;
    private AnimatorSet mSetRightOut;
    private AnimatorSet mSetLeftIn;
    // Global Values
    private String dateOfTheDay;
    /**
     * Connection test used before each network step: the version check, the Facebook login and
     * both social shares.
     */
    private ConnectionDetector connectionDetector;
    /**
     * Last notification built by sendNotification.
     */
    private Notification notification;
    /**
     * Speech engine. onResume and the audio listener shut down the previous engine before creating
     * a new one, and onDestroy shuts down the last one.
     */
    private TextToSpeech textToSpeech;
    private NotifyUtil notifyUtil;
    /**
     * Language code copied from the user when a version response arrives; the database update
     * callback reads it to choose which stored version to write.
     */
    String language;
    /**
     * The user's requestPhone value, read by txtlearnVisibility.
     */
    String requestPhone;
    //Instance States
    private SparseBooleanArray englishShowing;
    // version
    private String versionCodeStr = "3";
    // ScreenShot Values
    private Uri imageUri;
    /**
     * Latest capture of viewScreenShot. Each takeScreenshot replaces it, and saveScreenShot and
     * postPhoto read it.
     */
    private Bitmap image;
    // Twitter Values
    TwitterAuthClient twitterAuthClient;
    //Faceebok Constants Tag Values
    private final String FACEBOOK_LOG = "Facebook Share";
    /**
     * En word of the row last drawn by fillTextViews; it fills the Facebook caption format.
     */
    private String facebookWord;
    /**
     * Same En word, used to fill the Twitter text format.
     */
    private String twitterWord;
    /**
     * Today's date as a DateUtil integer, written to preferences on the first run only.
     */
    int swipeDate;
    /**
     * Request code for the storage permission asked before a Twitter share;
     * onRequestPermissionsResult matches on it.
     */
    private static final int REQUEST_CODE_TWITTER_SHARE = 17;
    /**
     * Download task started from the database update dialog; its callback hands the word list to
     * UpdateDBAsyncTask.
     */
    private DownloadCSVAsyncTask downloadCSVAsyncTask;
    private String uEmail;
    private String uName;
    private String uSurname;
    private String uId;
    /**
     * Default preferences, assigned in twitterShareListener before a permission request so that
     * onRequestPermissionsResult can store the outcome.
     */
    private SharedPreferences preferences;
    /**
     * Share title, description and deep-link Uri, all set in initViews.
     */
    private String mTitle;
    private String mDescription;
    private Uri mUrl;
    ImageView imageView;
    private UserLevel userLevel;
    /**
     * Analytics client; initViews tracks the screen view and onDestroy flushes queued events.
     */
    private MixpanelAPI mixPanel;
    /**
     * Active Twitter session, set when the Twitter login succeeds; its API client then fetches the
     * account details.
     */
    private TwitterSession session;
    /**
     * Notification texts filled by notifications(). sendNotification reads index 1, so
     * notifications() has to run first.
     */
    private String[] notificationStrings;
    private GoogleApiClient mClient;
    /**
     * Remote Config instance used by checkForceUpdate and kept for the force-update dialog's
     * button callbacks.
     */
    private FirebaseRemoteConfig remoteConfig;

    /**
     * Remote Config keys read in checkForceUpdate: the force flag, the newest version code, the
     * dialog message, an image address and the store address.
     */
    private static final String REMOTE_CONFIG_NEED_KEY="need_force_update_az";
    private static final String REMOTE_CONFIG_VERSION_KEY="last_version_az";
    private static final String REMOTE_CONFIG_MESSAGE_KEY="message_az";
    private static final String REMOTE_CONFIG_IMG_KEY="img_az";
    private static final String REMOTE_CONFIG_MARKET_URL_KEY="market_url";
    private static final String TICKER = "Konuşarak Öğren!";
    private static final String LOG_TAG = "WORD ACTIVITY";

    /**
     * initViews sets both keys of englishShowing to true. A true value means the matching text
     * view shows the En text, and the toggle listeners flip it.
     */
    public WordActivity() {
        englishShowing = new SparseBooleanArray();
    }

    public String getFaceToken(String token) {
        return faceToken;
    }

    /**
     * Setters return this so they can be chained; the Twitter and Facebook login callbacks fill
     * the four user fields through them.
     */
    public WordActivity setFaceToken(String faceToken) {
        this.faceToken = faceToken;
        return this;
    }

    public String getuName() {
        return uName;
    }

    public WordActivity setuName(String uName) {
        this.uName = uName;
        return this;
    }

    public String getuId() {
        return uId;
    }

    public WordActivity setuId(String uId) {
        this.uId = uId;
        return this;
    }

    public String getuSurname() {
        return uSurname;
    }

    public WordActivity setuSurname(String uSurname) {
        this.uSurname = uSurname;
        return this;
    }

    public String getuEmail() {
        return uEmail;
    }

    public WordActivity setuEmail(String uEmail) {
        this.uEmail = uEmail;
        return this;
    }

    /**
     * Called at the end of onResume. It only logs the stored last user type and whether the active
     * Twitter session has an auth token.
     */
    public void logLastUserAndTwitterToken() {
        Log.v(LOG_TAG, "read user type as  " + SinglePreferenceLastUser.getInstance().read());
        TwitterSession session = Twitter.getSessionManager().getActiveSession();
        if (session != null) {
            TwitterAuthToken userAuthToken = session.getAuthToken();
            if (userAuthToken != null) {
                Log.v(LOG_TAG, "Twitter token is available.");
            }
        }
    }

    /**
     * Creates callbackManager. initViews registers the share dialog and the hidden login button
     * with it, and onActivityResult feeds it, so this has to run before initViews.
     */
    @Override
    protected void initializeFacebookSDK() {
        FacebookSdk.sdkInitialize(getApplicationContext());
        callbackManager = CallbackManager.Factory.create();
    }

    /**
     * PackageInfoCompat gives the long version code on every API level, so the installed build can
     * be compared with the long value read from Remote Config. Throws NameNotFoundException if the
     * package lookup fails.
     */
    static long getAppVersionCode(Context context) throws PackageManager.NameNotFoundException {
        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        return PackageInfoCompat.getLongVersionCode(packageInfo);
    }


    /**
     * Opens the given address with ACTION_VIEW in a new task; checkForceUpdate passes the store
     * address from Remote Config.
     */
    private void goMarketForUpdate(String marketUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(marketUrl));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Reads the force-update values from Firebase Remote Config. When the update is forced and the
     * remote version is newer than the installed build, it shows a full-screen dialog that can
     * only be closed by choosing a button. For example, flag true with remote version 12 and
     * installed code 10 shows the dialog, while flag false or installed code 12 shows nothing. A
     * failed fetch only shows an error toast. All of this runs in the completion listener, after
     * initViews has returned.
     */
    private void checkForceUpdate() {
        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings firebaseRemoteConfigSettings =
                new FirebaseRemoteConfigSettings.Builder().build();

        remoteConfig.setConfigSettingsAsync(firebaseRemoteConfigSettings);
        Map<String, Object> defaultValues = new HashMap<>();
        // These defaults keep the check off, with flag false and version 1, until fetched values
        // are active.
        defaultValues.put(REMOTE_CONFIG_NEED_KEY, false);
        defaultValues.put(REMOTE_CONFIG_VERSION_KEY, 1);
        defaultValues.put(REMOTE_CONFIG_MESSAGE_KEY , "Please update your application!");
        defaultValues.put(REMOTE_CONFIG_IMG_KEY , "");
        defaultValues.put(REMOTE_CONFIG_MARKET_URL_KEY , "https://play.google.com/store/apps/details?id=com.welmerix.wordly");

        remoteConfig.setDefaultsAsync(defaultValues);
        // fetchAndActivate fetches and makes the values current in one step, so on success the
        // getters in the listener return fetched values.
        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        task.getResult();

                        boolean needForceUpdate = remoteConfig.getBoolean(REMOTE_CONFIG_NEED_KEY);
                        long lastVersion = remoteConfig.getLong(REMOTE_CONFIG_VERSION_KEY);

                        if (needForceUpdate) {
                            try {
                                // Both sides are long. If the version lookup throws, the catch
                                // below skips the dialog.
                                if (lastVersion > getAppVersionCode(this)) {
                                    final Dialog dialog = new Dialog(this);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setContentView(R.layout.layout_force_update);
                                    // Without a window the dialog cannot be sized, so nothing is
                                    // shown.
                                    if (dialog.getWindow() == null)
                                        return;

                                    // A transparent background and full-screen size let the layout
                                    // draw its own frame.
                                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.MATCH_PARENT);
                                    Button btnUpdate=dialog.findViewById(R.id.btnUpdate);
                                    Button btnCancel=dialog.findViewById(R.id.btnCancel);
                                    ImageView imgImage=dialog.findViewById(R.id.imgImage);
                                    TextView txtMessage=dialog.findViewById(R.id.txtMessage);
                                    TextView txtTitle=dialog.findViewById(R.id.txtTitle);
                                    txtTitle.setText(getResources().getString(R.string.force_update_info));
                                    // The message and the optional image come from Remote Config,
                                    // so they can change without a new build.
                                    txtMessage.setText(remoteConfig.getString(REMOTE_CONFIG_MESSAGE_KEY));
                                    String imgUrl = remoteConfig.getString(REMOTE_CONFIG_IMG_KEY);
                                    // An empty string or a single space means no image, and the
                                    // image view is then removed from the layout; a load error
                                    // removes it too.
                                    if (!imgUrl.isEmpty() && !imgUrl.equals(" ")) {
                                        Picasso.with(this).load(imgUrl).into(imgImage, new com.squareup.picasso.Callback() {
                                            @Override
                                            public void onSuccess() {
                                            }

                                            @Override
                                            public void onError() {
                                                // Resim yüklenirken hata olduğunda gizle
                                                imgImage.setVisibility(View.GONE);
                                            }
                                        });
                                    } else {
                                        imgImage.setVisibility(View.GONE);
                                    }
                                    // Cancel still closes the activity, so a forced update leaves
                                    // no way to keep using this screen.
                                    btnCancel.setOnClickListener(view -> {
                                        dialog.cancel();
                                        this.finish();
                                    });
                                    // Update opens the store address and closes the activity.
                                    btnUpdate.setOnClickListener(view -> {
                                        dialog.cancel();
                                        goMarketForUpdate(remoteConfig.getString(REMOTE_CONFIG_MARKET_URL_KEY));
                                        this.finish();
                                    });
                                    // Not cancelable, so back presses and outside taps do not
                                    // close it; only the two buttons do.
                                    dialog.setCancelable(false);
                                    dialog.show();
                                }
                            } catch (Exception e) {
                                // Any failure, including the version lookup, ends the check with
                                // no dialog.
                                e.fillInStackTrace();
                            }
                        }

                    } else {
                        // A failed fetch shows only a generic error toast, and the defaults stay
                        // in force.
                        Toast.makeText(this, this.getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void initViews() {

        // Binding has to come first, because every field marked @BindView is null until this call.
        ButterKnife.bind(this);

        // Starts the asynchronous force-update check; the rest of setup continues without waiting
        // for it.
        checkForceUpdate();

        // Fetches the Firebase instance token only to log it.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        return;
                    }
                    // Get new Instance ID token
                    String token = task.getResult().getToken();
                    // Log
                    Log.d("FirebaseToken", "onComplete: token" + token);
                });
        // The screen opens on today, which has no later day, so the forward arrow starts hidden.
        rightArrow.setVisibility(View.INVISIBLE);

        // Mixpanel Library Initialization.
        mixPanel = MixpanelAPI.getInstance(this, getString(R.string.mixpanel_token));
        // Records one screen-view event each time initViews runs.
        mixPanel.track("Kelime Ekranı");

        imageView = findViewById(R.id.imageView);
        // Deep-link Uri from HttpLink, set alongside the share title and description.
        mUrl = Uri.parse(HttpLink.getDeepLink());
        mTitle = "Wordly - İngilizce Kelime Ezberleme Programı!";
        mDescription = "İngilizce kelime ezberlemek programı Wordly ile tanışın!";

        sqLiteHelper = SQLiteHelper.getInstance(this);
        // The share dialog needs callbackManager from initializeFacebookSDK so that results reach
        // shareCallback.
        shareDialog = new ShareDialog(this);
        shareDialog.registerCallback(callbackManager, shareCallback);
        connectionDetector = new ConnectionDetector(this);
        // The left arrow steps back in time through swipeRight and the right arrow steps forward
        // through swipeLeft, matching the swipe directions set below.
        leftArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                swipeRight();
            }
        });
        rightArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                swipeLeft();
            }
        });

        // Facebook Integration
        btnFacebookLogin = findViewById(R.id.facebook_login_button_invisible);
        // The login asks only for email and public profile; publishing asks separately through
        // LoginManager.
        btnFacebookLogin.setReadPermissions(Arrays.asList("email", "public_profile"));
        getLoginDetails(btnFacebookLogin);

        // Twitter Integration
        btnTwitterLogin.setCallback(new Callback<TwitterSession>() {
            // On Twitter login success, the active session's account service verifies the
            // credentials, and the result fills the user id, screen name and email; the surname is
            // set to an empty string.
            @Override
            public void success(Result<TwitterSession> result) {

                // set the twitter session.
                session = Twitter.getSessionManager().getActiveSession();

                // get the data.
                Twitter.getApiClient(session).getAccountService()
                        .verifyCredentials(true, false, new Callback<User>() {
                            @Override
                            public void success(Result<User> result) {
                                User user = result.data;
                                String userScreenName = user.screenName;
                                String name = user.name;
                                String location = user.location;
                                String desc = user.description;
                                String email = user.email;
                                String id = String.valueOf(user.id);
                                Log.v("TWITTER DATA", "id =" + id + " screenName =" + userScreenName + " name = " + name + " location = " + location + " description = " + desc + " email = " + email);
                                setuId(id);
                                setuName(userScreenName);
                                setuSurname("");
                                setuEmail(email);
                            }

                            @Override
                            public void failure(TwitterException exception) {
                                Log.v(LOG_TAG, " Twitter Exception 2 " + exception.getMessage());
                            }
                        });
            }

            // A failed Twitter login calls onRestart directly, which reloads the stored user and
            // language.
            @Override
            public void failure(TwitterException exception) {
                Log.v(LOG_TAG, " Twitter Exception 1 " + exception.getMessage());
                onRestart();
            }
        });
        String lastUserType;
        // Last user is set before form screen.
        lastUserType = SinglePreferenceLastUser.getInstance().read();

        // Only the type UNDEFINED yields a user (see getUserWithTypeV2); any other type gives null
        // here.
        registeredUserV2 = getUserWithTypeV2(lastUserType);

        // Activity-private preferences hold the first-run swipe marker.
        SharedPreferences prefs = getPreferences(MODE_PRIVATE);

        // Runs once per install. The first time, today's date integer is stored as swipeDate and
        // the swipeFirst flag is set, so later launches skip this block.
        if (!prefs.getBoolean("swipeFirst", false)) {
        /*  run your one time code */
            Date date = null;
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            try {
                date = dateFormat.parse(DateUtil.getSystemDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            swipeDate = DateUtil.getDateInteger(date);

            // mark first time has runned.
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("swipeDate", swipeDate);
            editor.putBoolean("swipeFirst", true);
            editor.apply();
        }

        // Without a stored user the activity hands over to LanguageActivity and stops setup here,
        // so no listeners are attached.
        if (registeredUserV2 == null) {
            Log.v(LOG_TAG, "Registered user is null. Redirect the user the Login Activity.");
            launchSubActivity(LanguageActivity.class);
            return;
        }else {
            setLocalLanguage(registeredUserV2.getLanguage());
        }

        // Stores the user's level in SinglePreference.
        SinglePreference.getInstance().writeUserLevel(registeredUserV2.getUserLevel());
        Log.v(LOG_TAG, "read user type as  " + lastUserType);
        // getUserWithTypeV2 upper-cases the type before matching, while this test compares exactly
        // with UserType.UNDEFINED.toString(). A type that differs only in letter case can
        // therefore load a user and still be sent to SplashActivity.
        if (!lastUserType.equals(UserType.UNDEFINED.toString())) {
            Log.e(LOG_TAG, "user type reading problem.");
            launchSubActivity(SplashActivity.class);
            return;
        }
        // Today's date string from DateUtil; the word queries and the today check use it.
        dateOfTheDay = DateUtil.getSystemDate();
        Log.v(LOG_TAG, "dateOfTheDay--->" + dateOfTheDay);
        setTextSize();
        // Counts distinct days of use for the rating prompt; see setFeedBack.
        setFeedBack();

        // A right swipe shows the previous day and a left swipe the next day, the same as the
        // arrows.
        mainLayout.setOnTouchListener(new OnSwipeTouchListener(WordActivity.this) {
            public void onSwipeRight() {
                swipeRight();
            }

            public void onSwipeLeft() {
                swipeLeft();
            }
        });

        // Version Code Integration
        int version = getVersionCode();
        // getVersionCode returns -1 when it cannot read the code, and the string then becomes "0".
        if (version == -1) {
            Log.d(LOG_TAG, "There is version code reading problem.");
            versionCodeStr = "0";
        } else {
            versionCodeStr = String.valueOf(version);
        }
        Log.i(LOG_TAG, "Version Code=" + versionCodeStr);
        txtlearn.setText(getString(R.string.word_learn));
        txtHeader.setText(getString(R.string.word_gunun_kelimesi));
        // measure(0, 0) measures with an unspecified spec, giving the text's natural width, which
        // the underline view copies.
        txtlearn.measure(0, 0);
        int width_of_the_text = txtlearn.getMeasuredWidth();

        Log.v(LOG_TAG, " width of the text : " + width_of_the_text);
         viewLearnUnderline.getLayoutParams().width = width_of_the_text;

        // The frequency is only logged here.
        String frequency = registeredUserV2.getFrequency().getFreq();

        //Notification preference
        if (NotificationPreference.getInstance().isNotificationRunBefore() == true) {

            Log.d(LOG_TAG, "User was selected notifications before");

        } else {
            Log.d(LOG_TAG,"düştü");
            NotifyUtil.getInstance().setSingularNotification(getContext());
            NotificationPreference.getInstance().setNotificationRunBeforeEnabled();
        }
        Log.v(LOG_TAG, " frequency : " + frequency);

        // Logs the time at index FinalInteger.SECOND_TIME of the hours that DateUtil derives from
        // the user's frequency.
        Log.v(LOG_TAG, "c1 " + DateUtil.getSubsequentHours(registeredUserV2.getFrequency()).get(FinalInteger.SECOND_TIME).getTime().toString());

        // Both flags start true because fillTextViews writes the En sentence and the En
        // definition.
        englishShowing.put(R.integer.word_activity_meaning_key, true);
        englishShowing.put(R.integer.word_activity_sentence_key, true);
        // TXT Underline Control
        this.txtlearnVisibility();

        // Listeners
        txtlearn.setOnClickListener(learningonClickListener);
        // The text and its underline share one listener, so either one opens FormActivity.
        viewLearnUnderline.setOnClickListener(learningonClickListener);
        imgAudio.setOnClickListener(imageAudioClickListener);
        btnLayoutSettings.setOnClickListener(openSettingsListener);
        btnLayoutSentence.setOnClickListener(sentenceClickListener);
        btnLayoutMeaning.setOnClickListener(meaningClickListener);
        txtSentence.setOnClickListener(sentenceClickListener);
        shareBox.setOnClickListener(shareBoxClickListener);
        shareImage.setOnClickListener(shareBoxClickListener);
        // Only logs which social profile is active; it sets no listeners.
        activateListenersWithUserType();
        btnLayoutTwitter.setOnClickListener(twitterShareListener);

        // With no stored Facebook token the box starts a login; onResume switches it to sharing
        // once a token is stored.
        String accessToken = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("AccessToken", "");
        setFaceToken(accessToken);
        if (accessToken.equalsIgnoreCase("")) {
            btnLayoutFacebook.setOnClickListener(facebookLoginListener);
        }

    }

    /**
     * Moves the shown day one back by lowering swipeDayOffset. All three dates parse the same
     * system date: startDate and endDate stand for today, and startDateSystem is the base of the
     * ten-day floor.
     */
    private void swipeRight() {
        Date startDate = null, startDateSystem = null, endDate = null;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        try {
            startDate = dateFormat.parse(DateUtil.getSystemDate());
            startDateSystem = dateFormat.parse(DateUtil.getSystemDate());
            endDate = dateFormat.parse(DateUtil.getSystemDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }
            // Going back always leaves a later day to return to, so the forward arrow is shown.
            rightArrow.setVisibility(View.VISIBLE);

        swipeDayOffset -=1;
        Date shownDate = DateUtil.addDays(startDate, swipeDayOffset);
        // swipeDayOffset is the shown day's offset from today, in days. A right swipe or a tap on
        // the left arrow moves one day back, and ten days back is the floor. For example, going
        // from offset -9 to -10 shows that day and hides the left arrow. A further swipe gives
        // -11, which is before the floor, so the count is put back to -10 and nothing is redrawn.
        Date oldestDate= DateUtil.addDays(startDateSystem, -10);
        // A day exactly at the floor is drawn, but the back arrow is hidden.
        if (DateUtil.getDateInteger(oldestDate)==DateUtil.getDateInteger(shownDate)){
            leftArrow.setVisibility(View.INVISIBLE);
            Log.d(LOG_TAG,"right girdi");
        }else if (DateUtil.getDateInteger(oldestDate)>DateUtil.getDateInteger(shownDate)){
            leftArrow.setVisibility(View.INVISIBLE);
            swipeDayOffset +=1;
            return;
        }else {
            leftArrow.setVisibility(View.VISIBLE);
        }
        // Today keeps the fixed title; any other day shows its date formatted by
        // convertDateToString.
        if (DateUtil.getDateInteger(endDate)==DateUtil.getDateInteger(shownDate)){
            txtHeader.setText(getResources().getString(R.string.word_gunun_kelimesi));
        }else {
            txtHeader.setText(convertDateToString(shownDate));
        }
        // The background colour follows the weekday of the shown day, both on screen and in the
        // panel captured for sharing.
        mainLayout.setBackgroundColor(GraphicUtil.getColorOfTheDay(DateUtil.updateFindDayOfTheWeek(shownDate)));
        viewScreenShot.setBackgroundColor(GraphicUtil.getColorOfTheDay(DateUtil.updateFindDayOfTheWeek(shownDate)));
        // Queries the level's table for the shown day's date string. A day with no row leaves the
        // old text on screen and sets modelGlobal to null.
        fillData(registeredUserV2.getUserLevel(), DateUtil.convertDateToString(shownDate), true);

        // The underline width is measured again because the word's length may have changed.
        txtEnglishWord.measure(0, 0);
        int width_of_the_text = txtEnglishWord.getMeasuredWidth();
        Log.v(LOG_TAG," width of the text : " + width_of_the_text);
         viewUnderline.getLayoutParams().width = width_of_the_text;
    }

    /**
     * Moves one day forward by raising swipeDayOffset. From -1 it reaches 0, so today's title is
     * set and the forward arrow hidden. From 0 it would reach 1, which is after today, so the
     * offset goes back to 0 and nothing is redrawn.
     */
    private void swipeLeft() {
        Date startDate = null, endDate = null;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

        try {
            startDate = dateFormat.parse(DateUtil.getSystemDate());
            endDate = dateFormat.parse(DateUtil.getSystemDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        swipeDayOffset +=1;
        Date shownDate = DateUtil.addDays(startDate, swipeDayOffset);

        // Any forward step leaves an earlier day, so the back arrow is shown.
        leftArrow.setVisibility(View.VISIBLE);

        if (DateUtil.getDateInteger(shownDate)>DateUtil.getDateInteger(endDate)){
            swipeDayOffset -=1;
            txtHeader.setText(getResources().getString(R.string.word_gunun_kelimesi));
            rightArrow.setVisibility(View.INVISIBLE);
            Log.d(LOG_TAG,"left girdi");
            return;
        } else if (DateUtil.getDateInteger(shownDate)==DateUtil.getDateInteger(endDate)){
            txtHeader.setText(getResources().getString(R.string.word_gunun_kelimesi));
            rightArrow.setVisibility(View.INVISIBLE);
        }else {
            txtHeader.setText(convertDateToString(shownDate));
            rightArrow.setVisibility(View.VISIBLE);
        }
        // Same redraw as in swipeRight: weekday colour, the level's row for the day, and the
        // underline width.
        mainLayout.setBackgroundColor(GraphicUtil.getColorOfTheDay(DateUtil.updateFindDayOfTheWeek(shownDate)));
        viewScreenShot.setBackgroundColor(GraphicUtil.getColorOfTheDay(DateUtil.updateFindDayOfTheWeek(shownDate)));
        fillData(registeredUserV2.getUserLevel(), DateUtil.convertDateToString(shownDate), true);

        txtEnglishWord.measure(0,0);
        int width_of_the_text = txtEnglishWord.getMeasuredWidth();
        Log.v(LOG_TAG," width of the text : " + width_of_the_text);
        viewUnderline.getLayoutParams().width = width_of_the_text;
    }

    /**
     * Formats a day as day, full month name and year, followed by a trailing space, in the user's
     * language. ar and az use their own locale, and every other language uses tr.
     */
    private String convertDateToString(Date fromdate) {
        SimpleDateFormat sdf;
        // Any exception gives an empty header.
        try {
            String language = registeredUserV2.getLanguage();
            if (language.equalsIgnoreCase("ar")){
                sdf = new SimpleDateFormat("dd MMMM yyyy ", new Locale("ar","AR")); //10 Ağustos 2009 dan örnek
            }else if (language.equalsIgnoreCase("az")){
                sdf = new SimpleDateFormat("dd MMMM yyyy ", new Locale("az","AZ")); //10 Ağustos 2009 dan örnek
            }else {
                sdf = new SimpleDateFormat("dd MMMM yyyy ", new Locale("tr","TR")); //10 Ağustos 2009 dan örnek
            }

            return sdf.format(fromdate);

        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Offset of the shown day from today, in days: 0 is today and -10 the oldest. swipeLeft keeps
     * it at or below 0 and swipeRight keeps it at or above -10; a new activity starts at 0.
     */
    int swipeDayOffset = 0;

    /**
     * Plays a slide. The direction "left", in any letter case, loads the right-to-left slide, and
     * any other value loads the left-to-right one; the listener methods are empty.
     */
    private void animateView(View view, String direction) {
        Animation animation;
        if (direction.equalsIgnoreCase("left")) {
            animation = AnimationUtils.loadAnimation(this, R.anim.slide_right_to_left);
        } else {
            animation = AnimationUtils.loadAnimation(this, R.anim.slide_left_to_right);
        }

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        view.startAnimation(animation);
    }

    /**
     * Flushes queued Mixpanel events and releases the speech engine before the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {

        // Mix panel
        mixPanel.flush();
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        super.onDestroy();
        Log.v(LOG_TAG, "onDestroy()");

    }

    /**
     * Decides when to show the rating prompt from four stored values: a first date, a last date as
     * an integer, a day count, and a result flag where "1" means the prompt was already shown.
     * Each new calendar day raises the count, and a last date in the past starts a new week with
     * count 1. For example, opening on days D, D+1, D+2 and D+3 gives counts 1 to 4 and shows the
     * prompt on D+3; if D+8 comes first, the count restarts at 1. Calling it twice in one day, as
     * initViews and onResume do, counts that day once.
     */
    private void setFeedBack() {

        List<String> feedBackList = SinglePreference.getInstance().readFeedBack();
        if (!feedBackList.get(3).equalsIgnoreCase("1")) {
            if (feedBackList.get(0) != null) {// FeedBackFirst Date Value
                String feedBackFirstDate = feedBackList.get(0);
                int feedBackLastDate = Integer.parseInt(feedBackList.get(1));
                int feedBackCount = Integer.parseInt(feedBackList.get(2));
                String feedBackResult = feedBackList.get(3);

                // 7 gün sonra reset düğmesi.
                if (feedBackLastDate < systemDateConvert()) {
                    // The week has passed, so a fresh week from today with count 1 is stored. The
                    // locals are updated too, so this same day is not counted again below.
                    SinglePreference.getInstance().writeFeedBack(DateUtil.getSystemDate(), lastDateConvert(), 1, "0");
                    Log.e(LOG_TAG, feedBackFirstDate);
                    feedBackFirstDate = DateUtil.getSystemDate();
                    feedBackResult = "0";
                    feedBackCount = 1;
                }
                // A different first date means a new day of use. The count goes up and today
                // becomes the stored first date, while the week end stays the same.
                if (!feedBackFirstDate.equalsIgnoreCase(DateUtil.getSystemDate())) {
                    feedBackCount++;

                    SinglePreference.getInstance().writeFeedBack(DateUtil.getSystemDate(), feedBackLastDate, feedBackCount, "0");
                    Log.e(LOG_TAG, feedBackFirstDate);
                    feedBackFirstDate = DateUtil.getSystemDate();
                    // The fourth day shows the prompt and stores result "1", so every later call
                    // skips the whole check.
                    if (feedBackCount == 4) {
                        showAlertStarIcon(getString(R.string.feedback_like), getString(R.string.answer_yes), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface di, int which) {
                                feedBackAnswerYes();
                            }
                        }, getString(R.string.answer_no), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                feedBackAnswerNo();
                            }
                        }).show();

                        SinglePreference.getInstance().writeFeedBack(feedBackFirstDate, feedBackLastDate, feedBackCount, "1");
                    }
                }

                Log.v(LOG_TAG, "Read Feed Back=" + String.format(" First Date:%s  Count:%s Result:%s", feedBackFirstDate, feedBackCount, feedBackResult));
            } else {// İlk defa alınıyor.
                // First use: stores today, the date a week ahead and count 1.
                SinglePreference.getInstance().writeFeedBack(DateUtil.getSystemDate(), lastDateConvert(), 1, "0");

            }
        }
    }

    /**
     * Second step after a yes, asking for a store review. Yes opens the store link and dismisses
     * the dialog; if starting that intent throws, the store_message toast is shown instead. No
     * just closes the dialog.
     */
    private void feedBackAnswerYes() {
        showAlertStarIcon(getString(R.string.feedback_yes_like), getString(R.string.answer_yes),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(HttpLink.getGoogleHttpLink())));
                            dialog.dismiss();
                            return;
                        } catch (Exception ex) {
                            Log.d(LOG_TAG, "http * " + ex.getMessage());
                            showToastLong(getString(R.string.store_message));
                            dialog.dismiss();
                        }
                    }
                }, getString(R.string.answer_no),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
    }

    /**
     * After a no, collects typed text and opens a mail app with the mailto address from HttpLink,
     * the feedback subject and that text. Cancel closes the dialog.
     */
    private void feedBackAnswerNo() {
        {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.feedback_not_like));
            alertDialog.setIcon(android.R.drawable.star_big_off);
            final EditTextOpenSansRegular editText = new EditTextOpenSansRegular(this);
            alertDialog.setView(editText);
            alertDialog.setPositiveButton(R.string.tamam, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Uri uri = Uri.parse("mailto:" + HttpLink.getFeedBackMail());
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO, uri);
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback_mail_subject));
                    emailIntent.putExtra(Intent.EXTRA_TEXT, editText.getText().toString());
                    startActivity(emailIntent);
                }
            });

            alertDialog.setNegativeButton(R.string.iptal, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            alertDialog.create().show();
        }
    }

    /**
     * Today plus seven days, in the integer form returned by DateUtil.getSystemDateFeedBack;
     * setFeedBack stores it as the end of the week window.
     */
    private int lastDateConvert() {
        String systemDate = DateUtil.getSystemDate();
        Date start = null;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        try {
            start = dateFormat.parse(systemDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date weekLater = DateUtil.addDays(start, 7);

        String weekLaterStr = DateUtil.getSystemDateFeedBack(weekLater);
        return Integer.parseInt(weekLaterStr);
    }

    /**
     * Today in the same integer form as lastDateConvert, so that the two can be compared as
     * numbers.
     */
    private int systemDateConvert() {
        String systemDateStr = DateUtil.getSystemDate();
        Date start = null;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        try {
            start = dateFormat.parse(systemDateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String todayStr = DateUtil.getSystemDateFeedBack(start);
        return Integer.parseInt(todayStr);
    }

    /**
     * For a VIEW intent with data, takes the text after the last slash, for example "42" from a
     * path ending in /42, and builds a content Uri with it. setIntent is not called, so getIntent
     * still returns the first intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        String action = intent.getAction();
        String data = intent.getDataString();
        if (Intent.ACTION_VIEW.equals(action) && data != null) {
            String recipeId = data.substring(data.lastIndexOf("/") + 1);
            Uri.parse("content://com.recipe_app/recipe/").buildUpon().appendPath(recipeId).build();
        }
    }

    /**
     * Builds a Bundle from the Graph response. The id is required, so a response without one
     * throws JSONException, while the names and email are copied only when present. Keys that were
     * not copied read back as null from the Bundle.
     */
    private Bundle getFacebookData(JSONObject object) throws JSONException {
        Bundle bundle = new Bundle();

        bundle.putString("idFacebook", object.getString("id"));

        if (object.has("first_name"))
            bundle.putString("first_name", object.getString("first_name"));
        if (object.has("last_name"))
            bundle.putString("last_name", object.getString("last_name"));
        if (object.has("email"))
            bundle.putString("email", object.getString("email"));

        return bundle;
    }

    /**
     * Registers the hidden login button's callback. On success the token is committed to default
     * preferences under "AccessToken", which the Facebook checks elsewhere read. A Graph me
     * request then asks for id, names and email and fills the user fields, with any missing value
     * becoming the text "null". Cancel and error only log.
     */
    protected void getLoginDetails(LoginButton btnFacebookLogin) {
        btnFacebookLogin.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            public void onSuccess(LoginResult login_result) {

                // paste access token which is fetched from facebook SDK
                final String accessToken = login_result.getAccessToken().getToken();
                Log.i("accessToken", "access token is received.");
                // commit writes at once, so the token is visible to hasFacebookToken and onResume
                // straight away.
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                editor.putString("AccessToken", accessToken);
                editor.commit();
                setFaceToken(accessToken);

                // getting facebook user nodes with several access.
                GraphRequest request = GraphRequest.newMeRequest(login_result.getAccessToken(),
                        new GraphRequest.GraphJSONObjectCallback() {
                            @Override
                            public void onCompleted(
                                    JSONObject object,
                                    GraphResponse response) {
                                Log.v(LOG_TAG, response.toString());

                                // Get facebook data from login
                                Bundle bFacebookData = null;
                                try {
                                    bFacebookData = getFacebookData(object);
                                    String name = "null";
                                    if (bFacebookData.getString("first_name") != null) {
                                        name = bFacebookData.getString("first_name");
                                    }

                                    String lastName = "null";
                                    if (bFacebookData.getString("last_name") != null) {
                                        lastName = bFacebookData.getString("last_name");
                                    }

                                    String userLoginId = "null";
                                    if (bFacebookData.getString("idFacebook") != null) {
                                        userLoginId = bFacebookData.getString("idFacebook");
                                    }

                                    String email = "null";
                                    if (bFacebookData.getString("email") != null) {
                                        email = bFacebookData.getString("email");
                                    }

                                    Log.v(LOG_TAG, "facebook login is successful.");
                                    Log.v(LOG_TAG, "userLoginId :  " + userLoginId + " name = " + name + " lastName = " + lastName + " email = " + email);
                                    setuId(userLoginId);
                                    setuName(name);
                                    setuSurname(lastName);
                                    setuEmail(email);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                        });
                Bundle parameters = new Bundle();
                parameters.putString("fields", "id, first_name, last_name, email");
                request.setParameters(parameters);
                request.executeAsync();
            }

            public void onCancel() {

                Log.v(LOG_TAG, "facebook login is canceled.");

            }

            public void onError(FacebookException exception) {

                Log.v(LOG_TAG, "facebook login has a error.");
            }
        });
    }

    //region version v2 method.

    private void setVersionV2() {
        // Runs only with a connection: sends the OS name to the version service, whose answer
        // arrives in versionV2ServiceListener. Offline, nothing is sent, and the caller's own
        // offline branch draws the word.
        Log.v(LOG_TAG, "setVersionV2()");

        // internet bağlantısını kontrol ediyoruz.
        boolean isConnected = connectionDetector.isConnected();
        if (isConnected) {
            Log.v(LOG_TAG, "setVersionV2() internet acikVersion Code:" + versionCodeStr);
            VersionV2 versionV2 = new VersionV2();
            versionV2.setOs(FinalString.OS);
            new VersionV2Service(this, versionV2ServiceListener, HttpLink.getDailyWords()).sendOs(versionV2);

        }
    }

    /**
     * Handles the version answer. A service version above 6 shows a forced-update alert; then the
     * server's word database version for the user's language is compared with the stored one. A
     * mismatch offers to download and load new words and then launches WordActivity again. A match
     * draws today's word if the table has one, or else the row for the level's first date.
     */
    VersionV2Listener<String> versionV2ServiceListener = new VersionV2Listener<String>() {

        @Override
        public void onError(ErrorModel errorModel) {
        }

        @Override
        public void onComplete(ResponseEventModel<String> responseEventModel) {

        }

        @Override
        public void getVersionV2Response(VersionV2Response model) {
            Log.i(LOG_TAG, "web service VERSION NO=" + model.getVersionCode());
            // The version text must be a decimal integer; anything else makes parseInt throw
            // NumberFormatException.
            int result = Integer.parseInt(model.getVersionCode());
            Log.d(LOG_TAG, String.valueOf(result));

            // ForcedToUpdate
            if (result > 6) {
                // Shown whenever the service version is above 6: for example, 7 shows it and 6
                // does not. Showing the dialog does not stop the database check below.
                showAlert(getString(R.string.forcedToUpdate_message), getString(R.string.tamam), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(HttpLink.getGoogleHttpLink())));
                            dialog.dismiss();
                            return;
                        } catch (Exception ex) {
                            Log.d(LOG_TAG, "Market  " + ex.getMessage());
                            // If starting the view intent throws, it is tried once more, and only
                            // a second failure shows the store message.
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(HttpLink.getGoogleHttpLink())));
                                dialog.dismiss();
                                return;
                            } catch (Exception exc) {
                                Log.d(LOG_TAG, "http * " + exc.getMessage());
                                showToastLong(getString(R.string.store_message));
                                dialog.dismiss();
                            }
                        }
                    }
                }, getString(R.string.iptal), null).show();
            }

            // This is the only place the language field is assigned.
            language = registeredUserV2.getLanguage();
            String dbVersion;
            String version;
            // tr and any unknown language use the default version pair; az and ar each have their
            // own server field and stored value.
            if (language.equalsIgnoreCase("tr")) {
                dbVersion = model.getDbVersion();
                version = VersionPreferences.getInstance().readVersion();
            } else if (language.equalsIgnoreCase("az")) {
                dbVersion = model.getDbVersionAZ();
                version = VersionPreferences.getInstance().readVersionAZ();
            } else if (language.equalsIgnoreCase("ar")) {
                dbVersion = model.getDbVersionAR();
                version = VersionPreferences.getInstance().readVersionAR();
            } else {
                dbVersion = model.getDbVersion();
                version = VersionPreferences.getInstance().readVersion();
            }
            // Strings are compared ignoring case. Any difference, including a null stored version,
            // counts as outdated.
            if (!dbVersion.equalsIgnoreCase(version)) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(WordActivity.this);
                alertDialog.setTitle(getString(R.string.update_title));
                alertDialog.setMessage(getString(R.string.update_warning));
                alertDialog.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Log.d(LOG_TAG, "Database to be updated.");
                        // Downloads the word list. A null list ends here without storing a
                        // version, so while the server version stays the same, the mismatch and
                        // its prompt return on a later resume.
                        downloadCSVAsyncTask = (DownloadCSVAsyncTask) new DownloadCSVAsyncTask(WordActivity.this, new DownloadCSVAsyncTask.CsvTask() {
                            @Override
                            public void getWordList(List<WordTableModel> words) {

                                Log.v(LOG_TAG, "Download Async Task is completed.");
                                // update tasks start
                                if (words != null) {
                                    // Loads the words into the database. The new version is stored
                                    // only after that finishes, so an interrupted update leaves
                                    // the old version stored.
                                    new UpdateDBAsyncTask(WordActivity.this, new UpdateDBAsyncTask.IUpdateTask() {
                                        @Override
                                        public void isCompleted() {
                                            Log.v(LOG_TAG, " is completed.");
                                            // Reads the language field set when this response
                                            // arrived, to choose which version pair to write.
                                            if (language.equalsIgnoreCase("tr")) {
                                                VersionPreferences.getInstance().setCheckedVersion();
                                                VersionPreferences.getInstance().writeVersion(model.getDbVersion());
                                            } else if (language.equalsIgnoreCase("az")) {
                                                VersionPreferences.getInstance().setCheckedVersionAZ();
                                                VersionPreferences.getInstance().writeVersionAZ(model.getDbVersionAZ());
                                            } else if (language.equalsIgnoreCase("ar")) {
                                                VersionPreferences.getInstance().setCheckedVersionAR();
                                                VersionPreferences.getInstance().writeVersionAR(model.getDbVersionAR());
                                            } else {
                                                VersionPreferences.getInstance().setCheckedVersion();
                                                VersionPreferences.getInstance().writeVersion(model.getDbVersion());
                                            }
                                            showToastShort(getString(R.string.database_updated_message));
                                            // Launches WordActivity again so the screen reads the
                                            // new tables.
                                            launchSubActivity(WordActivity.class);
                                        }
                                    }).execute(words);
                                }
                            }
                        }).execute();
                    }
                });

                alertDialog.show();
            } else {
                // check the date integration with the system and try to previous one.
                if (compareSystemDate() == true) {
                    Log.i(LOG_TAG, "DATE CORRECT! internet açık version eski");
                    // A missing level falls back to beginner before the lookup.
                    if (registeredUserV2.getUserLevel() == null) {
                        registeredUserV2.setUserLevel(UserLevel.BEGINNER);
                    }
                    // tarihe göre veriler getirilir.
                    fillData(registeredUserV2.getUserLevel(), dateOfTheDay, true);
                } else {
                    // veriler veri tabanı tarihine göre tekrar edilir.
                    String date = getFirstDate(registeredUserV2.getUserLevel().getLevelEN());
                    // No row for today, so the row for the level's first date from getFirstDate is
                    // shown instead.
                    fillData(registeredUserV2.getUserLevel(), date, true);
                }
            }


            //underline the text view control start
            txtEnglishWord.measure(0, 0);
            int width_of_the_text = txtEnglishWord.getMeasuredWidth();
            Log.v(LOG_TAG, " width of the text : " + width_of_the_text);

            viewUnderline.getLayoutParams().width = width_of_the_text;

        }
    };


    //Listeners
// Facebook
    OneShotClickListener facebookLoginListener = new OneShotClickListener(1000) {
        // Handler for the login box. Offline, it shows a toast. With a stored token, a saved
        // Facebook user is made the last user; with no saved user, the SDK session is logged out
        // and the hidden login button is pressed. With no token, the hidden button is pressed and
        // a toast about the login is shown.
        @Override
        public void onOneShotClick(View v) {

            Log.v(LOG_TAG, "Facebook login is clicked!:");
            boolean isConnected = connectionDetector.isConnected();

            if (!isConnected) {
                showToastShort(getString(R.string.connect_to_internet));
                return;
            }
            Bundle params = new Bundle();
            params.putString("Test", "Facebook");
            params.putString("Text", "Login is clicked.");
            String accessToken = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("AccessToken", "");
            if (!accessToken.equalsIgnoreCase("")) {
                Log.d("FACEBOOK","access token  "+AccessToken.getCurrentAccessToken());
                // eğer önceden oturum açık ise profile girşilir.
                RegisteredUser faceUser = SinglePreference.getInstance(UserType.FACEBOOK).readObject(UserType.FACEBOOK);
                if (faceUser != null) {
                    faceRegisteredUser = SinglePreference.getInstance(UserType.FACEBOOK).readObject(UserType.FACEBOOK);
                    Log.d("FACEBOOK"," "+faceRegisteredUser.toString());
                    SinglePreferenceLastUser.getInstance().setSinglePreferenceLastUserEnabled(true);
                    SinglePreferenceLastUser.getInstance().write(faceRegisteredUser.getUserType());
                } else {
                    if (LoginManager.getInstance() != null) {
                        LoginManager.getInstance().logOut();
                    }
                    btnFacebookLogin.performClick();
                }
            } else {
                Log.d("FACEBOOK","access token  is null");
                btnFacebookLogin.performClick();

                showToastShort(getString(R.string.word_facebook_login));
            }

        }
    };

    /**
     * In doInBackground, starts a publish-permission login through LoginManager and registers a
     * callback that calls postPhoto on success; cancel and error only print a line.
     */
    private final class FaceAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }

        @Override
        protected Void doInBackground(Void... strings) {

            manager = LoginManager.getInstance();
            manager.logInWithPublishPermissions(WordActivity.this, Arrays.asList(PERMISSION));
            manager.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    postPhoto();
                }

                @Override
                public void onCancel() {
                    System.out.println("onCancel");
                }

                @Override
                public void onError(FacebookException exception) {
                    System.out.println("onError");
                }
            });

            return null;
        }
    }

    /**
     * Stops the text colour animation, resets the learn text to black, then opens SettingActivity.
     */
    OneShotClickListener openSettingsListener=new OneShotClickListener(1000) {
        @Override
        public void onOneShotClick(View v) {

            Log.v(LOG_TAG," settings is clicked.");
            if(textColorAnim != null){
                textColorAnim.cancel();
                txtlearn.setTextColor(Color.BLACK);
            }
            launchSubActivity(SettingActivity.class);

        }
    };


    // KO LEARN

    OneShotClickListener learningonClickListener = new OneShotClickListener(1000) {
        // Opens FormActivity from the learn link or its underline.
        @Override
        public void onOneShotClick(View v) {
            Log.v(LOG_TAG, " KO learn click.");
            launchSubActivity(FormActivity.class);

        }
    };


    // audio listener
    OneShotClickListener imageAudioClickListener = new OneShotClickListener(1000) {
        // Reads the word at tap time and adjusts the volume through volumeControl. It then speaks
        // the word in US English once a new engine reports success; QUEUE_FLUSH drops anything
        // still queued.
        @Override
        public void onOneShotClick(View v) {

            Log.v(LOG_TAG, "image audio is clicked.");

            volumeControl();

            final String word = txtEnglishWord.getText().toString();

            // Text to Speech; the engine of an earlier tap or of onResume is released first.
            if (textToSpeech != null) {
                textToSpeech.shutdown();
            }
            textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    if (textToSpeech != null) {
                        textToSpeech.setLanguage(Locale.US);
                    } else {
                        Log.v(LOG_TAG, "Text to speech not bound");
                    }
                    if (status == TextToSpeech.SUCCESS) {
                        // Speaks the supplied string of text
                        textToSpeech.speak(word,TextToSpeech.QUEUE_FLUSH,null);
                    }
                }
            });
        }
    };


    // meaning listener
    OneShotClickListener meaningClickListener = new OneShotClickListener(100) {
        // Flips the definition. A true flag shows the Tr definition and stores false; a false flag
        // shows the En definition and stores true. For Arabic on API 17 and up, the Tr text aligns
        // to the view start and the En text to the view end.
        @Override
        public void onOneShotClick(View v) {
            Log.v(LOG_TAG, " meaning is clicked.");

            String language = getLocaleLanguage();
            // Without a row for the shown day there is no word to switch.
            if (modelGlobal == null) {
                return;
            }
            if (englishShowing.get(R.integer.word_activity_meaning_key)) {

                // arapça düzeltme
                if (language.equalsIgnoreCase("ar") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    txtMeaning.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
                }


                txtMeaning.setText(modelGlobal.getTrDefinition());
                englishShowing.put(R.integer.word_activity_meaning_key, false);
            } else {

                // arapça düzeltme
                if (language.equalsIgnoreCase("ar") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    txtMeaning.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);
                }

                txtMeaning.setText(modelGlobal.getEnDefinition());
                englishShowing.put(R.integer.word_activity_meaning_key, true);
            }
        }
    };

    // sentence listener
    OneShotClickListener sentenceClickListener = new OneShotClickListener(100) {
        // Same flip for the sentence, using its own flag in englishShowing.
        @Override
        public void onOneShotClick(View v) {

            Log.v(LOG_TAG, " sentence is clicked.");

            String language = getLocaleLanguage();
            if (modelGlobal == null) {
                return;
            }

            if (englishShowing.get(R.integer.word_activity_sentence_key)) {

                // arapça düzeltme
                if (language.equalsIgnoreCase("ar") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    txtSentence.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
                }


                txtSentence.setText(modelGlobal.getTrSentence());
                englishShowing.put(R.integer.word_activity_sentence_key, false);
            } else {

                // arapça düzeltme
                if (language.equalsIgnoreCase("ar") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    txtSentence.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);
                }
                txtSentence.setText(modelGlobal.getEnSentence());
                englishShowing.put(R.integer.word_activity_sentence_key, true);
            }
        }
    };

    /**
     * Captures the panel, writes it to storage and offers it through ACTION_SEND with the title
     * text. The type is JPEG, the format saveScreenShot writes; if writing fails, imageUri still
     * holds the earlier file or null.
     */
    OneShotClickListener shareBoxClickListener = new OneShotClickListener(100) {
        @Override
        public void onOneShotClick(View v) {

            final Intent intent = new Intent();

            takeScreenshot();
            saveScreenShot();
            intent.setAction(Intent.ACTION_SEND);
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, getResources().getText(R.string.word_gunun_kelimesi));
            intent.putExtra(Intent.EXTRA_STREAM, imageUri);
            intent.setType("image/jpeg");
            startActivity(intent);

        }
    };

    //Facebook
    OneShotClickListener facebookShareListener = new OneShotClickListener(2000) {
        // Offline, it shows a toast. With a stored token the photo is shared through
        // onClickPostPhoto; without one, a dialog offers a publish-permission login through
        // LoginManager.
        @Override
        public void onOneShotClick(View v) {

            Log.v(LOG_TAG, " Facebook share is clicked.");

            boolean isConnected = connectionDetector.isConnected();

            if (!isConnected) {
                showToastShort(getResources().getString(R.string.connect_to_internet));
                return;
            }

            if (hasFacebookToken()) {

                // access  token is correct, then it tries to share a photo.
                onClickPostPhoto();

            } else {

                AlertDialog.Builder alertDialog = new AlertDialog.Builder(WordActivity.this);
                alertDialog.setTitle("Facebook Paylaşım");
                alertDialog.setMessage("Oturum açmak istiyorum.");

                alertDialog.setNegativeButton(getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Log.d(LOG_TAG, "Facebook is canceled");
                    }
                });

                alertDialog.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Log.d(LOG_TAG, "Facebook is ok");
                        try {
                            LoginManager.getInstance().logInWithPublishPermissions(WordActivity.this, Arrays.asList(PERMISSION));
                        } catch (FacebookException e) {
                            Log.e(LOG_TAG, "ERROR" + e);
                        }
                    }

                });
                alertDialog.show();
            }

        }
    };

    //Twitter
    OneShotClickListener twitterShareListener = new OneShotClickListener(2000) {
        // Offline, it shows a toast. On API 23 and up, the first tap asks for storage permission
        // and later taps share; below API 23 the share runs at once. Sharing saves the panel and
        // opens the Twitter composer with the formatted word and the image.
        @Override
        public void onOneShotClick(View v) {

            Log.v(LOG_TAG, " Twitter share is clicked.");

            boolean isConnected = connectionDetector.isConnected();

            if (!isConnected) {
                showToastShort(getResources().getString(R.string.connect_to_internet));
                return;
            }

            if (shouldAskPermission()) {

                preferences = PreferenceManager.getDefaultSharedPreferences(WordActivity.this);

                // The flag becomes true only when the permission request is granted, so after a
                // denial the next tap asks again.
                final boolean storagePermissionGranted = preferences.getBoolean(FinalString.TWITTER_FIRST_RUN, false);

                // First Time ==============================================================================

                // Twitter is first time run.
                if (!storagePermissionGranted) {
                    Log.v(LOG_TAG, "Twitter is clicked first time.");


                    showToastLong(getString(R.string.twitter_permission_message));

                    // The request waits two seconds so that the long toast explaining it is seen
                    // first.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            final String[] PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.WRITE_INTERNAL_STORAGE"};
                            ActivityCompat.requestPermissions(WordActivity.this, PERMISSIONS, REQUEST_CODE_TWITTER_SHARE);
                        }
                    }, 2000);

                } else {
                    // Twitter is run before.

                    // Create a screenshot and get the uri from this path.
                    saveScreenShot();

                    // Nothing is shared while no image file has been written.
                    if (imageUri != null) {
                        // share the word
                        TweetComposer.Builder builder = new TweetComposer.Builder(WordActivity.this);

                        builder.text(String.format(
                                getContext().getString(R.string.twitter_wordly_daily_word),
                                twitterWord)
                        );
                        builder.image(imageUri);
                        builder.show();
                    }
                }

            } else {
                // Create a screenshot and get the uri from this path.
                saveScreenShot();

                if (imageUri != null) {
                    // share the word
                    TweetComposer.Builder builder = new TweetComposer.Builder(WordActivity.this);
                    builder.text(String.format(
                            getContext().getString(R.string.twitter_wordly_daily_word),
                            twitterWord)
                    ).image(imageUri)
                            .show();
                }
            }
        }
    };
//endregion

    private void setTextSize() {
        // The header and the word use sp, which follows the system font scale; the other texts use
        // dip, which does not.
        txtHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizeUtil.getSize20());
        txtEnglishWord.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizeUtil.getSize27());
        txtTurkishWord.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizeUtil.getSize20());
        txtMeaning.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize13());
        txtSentence.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize13());
        txtTwitterShare.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize14());
        txtFacebookShare.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize14());
        //layout button
        txtlearn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize14());
    }

    /**
     * Upper-cases the type, so "undefined" and "UNDEFINED" both read the stored UNDEFINED user.
     * Every other type returns null, and the callers then send the user to LanguageActivity. A
     * null type throws on toUpperCase.
     */
    private RegisteredUserV2 getUserWithTypeV2(String userType) {

        userType = userType.toUpperCase();
        switch (userType) {

            case "UNDEFINED":
                Log.v(LOG_TAG, "getUserWithType returns UNDEFINED user");
                return SinglePreference.getInstance(UserType.UNDEFINED).readObjectV2(UserType.UNDEFINED);

            default:
                Log.v(LOG_TAG, "getUserWithType returns null user");
                return null;

        }
    }

    /**
     * Captures the panel again and writes it only when external storage is mounted read-write;
     * read-only or missing storage shows a toast. The file has a fixed name in the storage root,
     * so each share overwrites it. imageUri changes only after a complete write.
     */
    public void saveScreenShot() {
        takeScreenshot();
        String storageState = Environment.getExternalStorageState();
        boolean mExternalStorageAvailable = false;
        boolean mExternalStorageWriteable = false;
        if (Environment.MEDIA_MOUNTED.equals(storageState)) {
            //  // Mounted to SD Card that is Available and Readable and Writable.
            mExternalStorageAvailable = mExternalStorageWriteable = true;
            Log.d(LOG_TAG, "SD Card is available.");
        } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(storageState)) {
            //  Mounted to SD Card that is Readable.
            mExternalStorageAvailable = true;
            mExternalStorageWriteable = false;
            Log.d(LOG_TAG, "SD Card is only readable.");
        } else {
            //  Some other problem is not availabel, SD Card is present but can't be read.( Unmounted / Lost / Missing / Not Mounted )
            mExternalStorageAvailable = false;
            mExternalStorageWriteable = false;
        }

        if (mExternalStorageAvailable && mExternalStorageWriteable) {
            File external = Environment.getExternalStorageDirectory(); // set the external storage.
            String strExternalPath = external + "/screenshot1.png";

            File file = new File(strExternalPath);
            // The stream is closed whether the write succeeds or fails.
            try (FileOutputStream out = new FileOutputStream(file)) {
                // JPEG at quality 100, the highest value the quality argument accepts.
                image.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();


                imageUri = Uri.fromFile(file);

            } catch (FileNotFoundException e) {
                Log.e(LOG_TAG, e.getMessage(), e);
            } catch (IOException e) {
                Log.e(LOG_TAG, e.getMessage(), e);
            }
        } else {
            // Unable to write SD Card.
            showToastLong(getString(R.string.sd_card_not_available));
        }

    }

    /**
     * Runtime permissions start with API 23, the first level above LOLLIPOP_MR1.
     */
    private boolean shouldAskPermission() {
        return (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);
    }

    /**
     * preferences is set by twitterShareListener, which is the one place that requests this code,
     * so it exists when the result arrives.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // here check the code
        switch (requestCode) {

            case REQUEST_CODE_TWITTER_SHARE: {
                // Only the first permission's result decides. A grant marks later taps to share
                // directly, and a denial, or a cancelled request with no result, keeps the request
                // running on each tap.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.d(LOG_TAG, "izin verildi.");
                    Bundle params = new Bundle();
                    params.putString("Write External Storage", "is allowed.");
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putBoolean(FinalString.TWITTER_FIRST_RUN, true);
                    editor.commit();

                } else {
                    Log.d(LOG_TAG, "izin verilmedi.");
                    showToastLong(getString(R.string.twitter_permission_denied));

                    Bundle params = new Bundle();
                    params.putString("Write External Storage", "is allowed.");
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putBoolean(FinalString.TWITTER_FIRST_RUN, false);
                    editor.commit();
                }
            }
        }
    }

    /**
     * Runs each time the screen comes forward. It sets the layout direction for the language,
     * checks the version online or draws the word offline, and remeasures the underline. It also
     * prepares a new speech engine, switches the Facebook box to sharing when a token is stored,
     * and runs the rating count. Online, the word is drawn when the version answer arrives.
     */
    @Override
    protected void onResume() {
        super.onResume();

        Log.v(LOG_TAG, "onResume()");
        Log.i(LOG_TAG, "Setting screen name: " + LOG_TAG);

        mirroredView(mainLayout);

        String language = getLocaleLanguage();
        if (language.equalsIgnoreCase("ar")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // A scale of -1 mirrors the icons horizontally so that they point the right way in
                // a right-to-left layout.
                sentence_image.setScaleX(-1);
                meaning_image.setScaleX(-1);
                shareImage.setScaleX(-1);
                txtFacebookShare.setTextDirection(View.TEXT_DIRECTION_RTL);
                txtTwitterShare.setTextDirection(View.TEXT_DIRECTION_RTL);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                txtFacebookShare.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                txtTwitterShare.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
        }


        // arapça düzeltme
        if (language.equalsIgnoreCase("ar") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            txtMeaning.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            txtSentence.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        }


        // today's date.
        dateOfTheDay = DateUtil.getSystemDate();

        // VERSION KONTROL
        setVersionV2();

        // internet bağlantısını kontrol ediyoruz.
        boolean isConnected = connectionDetector.isConnected();

        // Offline, the version answer will not come, so the word is drawn here: today's row if it
        // exists, or else the row for the level's first date.
        if (!isConnected) {
            Log.d(LOG_TAG, "internet kapalı1");

            // check the date integration with the system and try to previous one.
            if (compareSystemDate() == true) {
                Log.i(LOG_TAG, "tarihe göre veri");
                // tarihe göre veriler getirilir.
                fillData(registeredUserV2.getUserLevel(), dateOfTheDay, true);
            } else {
                // veriler veri tabanı tarihine göre tekrar edilir.
                String date = getFirstDate(registeredUserV2.getUserLevel().getLevelEN());
                fillData(registeredUserV2.getUserLevel(), date, true);
            }
        }
        //underline the text view control start
        txtEnglishWord.measure(0, 0);
        int width_of_the_text = txtEnglishWord.getMeasuredWidth();
        Log.v(LOG_TAG, " width of the text : " + width_of_the_text);

        viewUnderline.getLayoutParams().width = width_of_the_text;

        // Text to Speech; the engine of the last resume or tap is released first.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        // Created on the application context so that the engine is ready before the first audio
        // tap; on success it is set to US English.
        textToSpeech = new TextToSpeech(App.getInstance().getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (textToSpeech != null) {
                    textToSpeech.setLanguage(Locale.US);
                } else {
                    Log.v(LOG_TAG, "Text to speech not bound");
                }
                if (status == TextToSpeech.SUCCESS) {
                    // Returns if speech is currently being spoken
                    textToSpeech.isSpeaking();
                }
            }
        });

        String accessToken = PreferenceManager.getDefaultSharedPreferences(this).getString("AccessToken", "");
        // Once a token is stored, the box shares instead of logging in.
        if (!accessToken.equalsIgnoreCase("")) {
            btnLayoutFacebook.setOnClickListener(facebookShareListener);
        }

        setFeedBack();

        logLastUserAndTwitterToken();
    }

 //region Notification Values for future update

    private void notifications(Context context) {

        // Loads four notification texts, then builds the pending intent that opens FormActivity.
        // sendNotification reads index 1 of this array, so this has to run before it.
        notificationStrings = new String[]{
                getResources().getString(R.string.notification_2),
                getResources().getString(R.string.notification_7),
                getResources().getString(R.string.notification_15),
                getResources().getString(R.string.notification_30)
        };

        clickToWord(context);

        if (registeredUserV2.getRequestPhone().equalsIgnoreCase("false")) {
            Log.d(LOG_TAG,"kullanici form birakmamis");
        }
    }

    /**
     * This method creates a notification.
     */
    private void sendNotification(Context context, PendingIntent resultPendingIntent, String ticker) {
        // Builds a max-priority public notification with a custom large view, the default
        // notification sound and vibration, which cancels itself when tapped. The vibration array
        // alternates off and on times: wait 1 s, buzz 1 s, pause 1 s, buzz 1 s, pause 1 s.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context,"Wordly");
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        RemoteViews bigContentView =
                new RemoteViews(context.getPackageName(), R.layout.custom_notification_form);


        bigContentView.setTextViewText(R.id.custom_notification_form_text, notificationStrings[1]);
        bigContentView.setImageViewResource(R.id.custom_notification_form_image, R.mipmap.logo_wordly);

        notification = builder
                .setCustomBigContentView(bigContentView)
                .setTicker(ticker)
                .setSmallIcon(R.mipmap.bildirim)
                .setPriority(Notification.PRIORITY_MAX)
                .setAutoCancel(true)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setSound(alarmSound)
                .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000})
                .setContentIntent(resultPendingIntent)
                .build();

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {

            // Posted under NOTIFICATION_TAG with a fixed id, so each new notification replaces the
            // previous one.
            notificationManager.notify(NOTIFICATION_TAG, 20701, notification);
        }
    }

    /**
     * Builds a PendingIntent that opens FormActivity on top of WordActivity's manifest parent
     * stack, so back from the form walks that stack. FLAG_ONE_SHOT lets it fire only once.
     */
    private PendingIntent clickToWord(Context context) {
        /** Creates intents to control which action is done when a notification is clicked .*/

        Intent resultIntent = new Intent(context, FormActivity.class);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);

// Adds the back stack for the Intent (but not the Intent itself)
        stackBuilder.addParentStack(WordActivity.class);

// Adds the Intent that starts the Activity to the top of the stack
        stackBuilder.addNextIntent(resultIntent);

        return stackBuilder.getPendingIntent(20205, PendingIntent.FLAG_ONE_SHOT);
    }
//endregion

    @Override
    protected void onStart() {
        // Runs before onResume on each start. It refreshes today's date, draws the word when
        // offline, remeasures the underline and colours both backgrounds.
        super.onStart();
        Log.v(LOG_TAG, "onStart()");
        // today's date.
        dateOfTheDay = DateUtil.getSystemDate();

        // internet bağlantısını kontrol ediyoruz.
        boolean isConnected = connectionDetector.isConnected();

        if (!isConnected) {
            Log.d(LOG_TAG, "internet kapalı1");

            // check the date integration with the system and try to previous one.
            if (compareSystemDate() == true) {
                Log.i(LOG_TAG, "tarihe göre veri");
                // tarihe göre veriler getirilir.
                fillData(registeredUserV2.getUserLevel(), dateOfTheDay, true);
            } else {
                // veriler veri tabanı tarihine göre tekrar edilir.
                String date = getFirstDate(registeredUserV2.getUserLevel().getLevelEN());
                fillData(registeredUserV2.getUserLevel(), date, true);
            }
        }
        //underline the text view control start
        txtEnglishWord.measure(0, 0);
        int width_of_the_text = txtEnglishWord.getMeasuredWidth();
        Log.v(LOG_TAG, " width of the text : " + width_of_the_text);
        viewUnderline.getLayoutParams().width = width_of_the_text;

        // controls the day of the week.
        mainLayout.setBackgroundColor(GraphicUtil.getColorOfTheDay(DateUtil.findDayOfTheWeek()));
        viewScreenShot.setBackgroundColor(GraphicUtil.getColorOfTheDay(DateUtil.findDayOfTheWeek()));
    }

    //region Notification Preference
    private void txtlearnVisibility() {
        // A requestPhone value of "false", in any case, shows the learn link and its underline.
        // Any other value hides them, and null leaves them as the layout set them.
        requestPhone = registeredUserV2.getRequestPhone();

        if (requestPhone == null) {
            Log.e(LOG_TAG, "visibility NULL");
        } else {
            if (requestPhone.equalsIgnoreCase("false")) {
                txtlearn.setVisibility(View.VISIBLE);
                viewLearnUnderline.setVisibility(View.VISIBLE);
            } else {
                txtlearn.setVisibility(View.GONE);
                viewLearnUnderline.setVisibility(View.GONE);
            }
        }

    }
    //endregion

    @Override
    protected void onStop() {
        super.onStop();
        Log.v(LOG_TAG, "onStop()");

    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.v(LOG_TAG, "onPause()");
    }

    /**
     * Reloads the stored user each time the activity restarts, so changes to the stored user are
     * picked up; a null user goes to LanguageActivity.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        Log.v(LOG_TAG, "onRestart()");

        String lastUserType = SinglePreferenceLastUser.getInstance().read();
        Log.v(LOG_TAG, "read user type as  " + lastUserType);

        registeredUserV2 = getUserWithTypeV2(lastUserType);

        if (registeredUserV2 == null) {
            Log.v(LOG_TAG, "Registered user is null. Redirect the user the Level Activity.");
            launchSubActivity(LanguageActivity.class);
            return;
        }
        setLocalLanguage(registeredUserV2.getLanguage());


    }

    /**
     * Sends the whole task to the background instead of finishing, so the activity stays alive.
     */
    @Override
    public void onBackPressed() {
        Log.v(LOG_TAG, "Back button is pressed.");
        moveTaskToBack(true);
    }

    @Override
    protected Context getContext() {
        return WordActivity.this;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_word;
    }

    /**
     * Turns on the drawing cache, copies it into image, then destroys the cache so that the next
     * capture renders the panel again.
     */
    private void takeScreenshot() {
        viewScreenShot.setDrawingCacheEnabled(true); // linear.layout
        image = Bitmap.createBitmap(viewScreenShot.getDrawingCache());
        // clear drawing cache.
        viewScreenShot.destroyDrawingCache();
    }

    //region Facebook Values
    private void handlePendingAction() {
        // The field is reset before the action runs, so each recorded action runs once per
        // request.
        PendingAction previouslyPendingAction = pendingAction;
        pendingAction = PendingAction.NONE;

        switch (previouslyPendingAction) {
            case NONE:
                break;
            case POST_PHOTO:
                postPhoto();
                break;
        }
    }

    /**
     * This method upload a photo post on the user's facebook.
     */
    private void postPhoto() {

        // Captures the panel, captions it with facebookWord through the format string, and opens
        // the share dialog; results arrive in shareCallback. pendingAction then stays at
        // POST_PHOTO until handlePendingAction next runs.
        takeScreenshot();

        SharePhoto photo = new SharePhoto.Builder()
                .setBitmap(image)
                .setCaption(String.format(
                        getContext().getString(R.string.facebook_wordly_daily_word),
                        facebookWord)
                )
                .build();
        final List<SharePhoto> photos = new ArrayList<>();
        photos.add(photo);

        SharePhotoContent content = new SharePhotoContent.Builder()
                .setPhotos(photos)
                .build();

        shareDialog.show(content);
        pendingAction = PendingAction.POST_PHOTO;
    }

    /**
     * This method is handling the click event to share photo.
     */
    private void onClickPostPhoto() {
        // Goes through performPublish so that the stored-token rule applies.
        performPublish(PendingAction.POST_PHOTO);
    }

    private enum PendingAction {
        NONE,
        POST_PHOTO,
    }

    /**
     * The answer depends only on the stored "AccessToken" preference: an empty string gives false,
     * and anything else gives true.
     */
    private boolean hasFacebookToken() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        String storedToken = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("AccessToken", "");

        Boolean result;
        if (storedToken.equalsIgnoreCase("")) {
            Log.d("FACE TEST ", "access token is null");
            result = false;
        } else {
            Log.d("FACE TEST ", "access token is not null");
            result = true;
        }

        return result;
    }

    /**
     * Same rule as hasFacebookToken: a non-empty stored token counts as having the permission.
     */
    private boolean hasPublishPermission() {
        String storedToken = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("AccessToken", "");

        Boolean hasPermission = false;
        // Check Access Token of Facebook SDK
        AccessToken accessToken = AccessToken.getCurrentAccessToken();

        if (!storedToken.equalsIgnoreCase("")) {
            Log.d("FACE TEST ", "Access token is  not null && token has the permission.");
            hasPermission = true;
        } else {
            Log.d("FACE TEST ", "Token  has not publish permission.");
        }

        return hasPermission;
    }

    /**
     * With a stored token, the action is recorded and run at once through handlePendingAction.
     * Without one, a toast asks for a login and WordActivity is launched again one second later.
     */
    private void performPublish(PendingAction action) {
        String storedToken = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("AccessToken", "");
        if (!storedToken.equalsIgnoreCase("")) {
            pendingAction = action;

            // We can do the action right away.
            handlePendingAction();
        } else {
            Log.d("FACEBOOK", "access token is null.");
            showToastShort(getString(R.string.facebook_login));
            // relaunch the screen after a delay.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    launchSubActivity(WordActivity.class);
                }
            }, 1000);
        }
    }

    /**
     * Only logs which last-user profile is active, matching on the upper-cased type; it changes no
     * listeners.
     */
    private void activateListenersWithUserType() {
        if (SinglePreferenceLastUser.getInstance().isLastUserEnabled()) {

            String lastUserProfile = SinglePreferenceLastUser.getInstance().read();

            Log.v(LOG_TAG, "last user profile : " + lastUserProfile);

            switch (lastUserProfile.toUpperCase()) {
                case "FACEBOOK":
                    Log.v(LOG_TAG, " Facebook share is active.");

                    break;

                case "TWITTER":

                    Log.v(LOG_TAG, " Twitter share is active.");

                    break;

                default:
                    Log.v(LOG_TAG, " Neither facebook user nor twitter user are not active.");
                    Log.v(LOG_TAG, " Mail user is active.");
                    break;
            }
        }

    }

    //endregion

    private void fillData(UserLevel level, String date, boolean today) {

        // Loads and shows the row of the level's table for a date. With today true, the given date
        // is used; a missing row sets modelGlobal to null and leaves the text views unchanged.
        // With today false, the date comes from getFirstDate instead. An unknown level opens
        // LanguageActivity or LevelActivity, depending on the branch. Every call in this class
        // passes true.
        if (today == true) {

            switch (level.getLevelEN()) {

                case "beginner":

                    // general values.
                    Log.v(LOG_TAG, "get the beginner's daily word.");

                    modelGlobal = getModelWithDate(new BeginnerModel(), date);

                    if (modelGlobal != null) {
                        fillTextViews(modelGlobal);

                    }
                    break;
                case "intermediate":
                    Log.v(LOG_TAG, "get the intermediate's daily word.");
                    modelGlobal = getModelWithDate(new IntermediateModel(), date);

                    if (modelGlobal != null) {
                        fillTextViews(modelGlobal);
                    }
                    break;
                case "advanced":

                    // general values.
                    Log.v(LOG_TAG, "get the advanced's daily word.");
                    modelGlobal = getModelWithDate(new AdvancedModel(), date);
                    if (modelGlobal != null) {
                        fillTextViews(modelGlobal);
                    }
                    break;
                case "business":

                    // general values
                    Log.v(LOG_TAG, "get the business's daily word.");
                    modelGlobal = getModelWithDate(new BusinessModel(), date);
                    if (modelGlobal != null) {
                        fillTextViews(modelGlobal);
                    }
                    break;


                default:
                    Log.v(LOG_TAG, "user level is unselected.");

                    launchSubActivity(LanguageActivity.class);

                    break;
            }
        } else { // previous data.

            // This path looks up the level's first date in place of the date argument.
            String previous = getFirstDate(registeredUserV2.getUserLevel().getLevelEN());
            switch (level.getLevelEN()) {

                case "beginner":

                    // general values.
                    Log.v(LOG_TAG, "get the beginner's daily word.");

                    modelGlobal = getModelWithDate(new BeginnerModel(), previous);

                    if (modelGlobal != null) {
                        fillTextViews(modelGlobal);
                    } else {
                        Log.e(LOG_TAG, "fillData null.");
                        Crashlytics.log(0, "", "");
                        new DefaultLogger().e(" ", " ");
                    }

                    break;
                case "intermediate":
                    Log.v(LOG_TAG, "get the intermediate's daily word.");
                    modelGlobal = getModelWithDate(new IntermediateModel(), previous);

                    fillTextViews(modelGlobal);

                    break;
                case "advanced":

                    // general values.
                    Log.v(LOG_TAG, "get the advanced's daily word.");
                    modelGlobal = getModelWithDate(new AdvancedModel(), previous);

                    fillTextViews(modelGlobal);

                    break;
                case "business":

                    // general values
                    Log.v(LOG_TAG, "get the business's daily word.");
                    modelGlobal = getModelWithDate(new BusinessModel(), previous);

                    fillTextViews(modelGlobal);

                    break;


                default:
                    Log.v(LOG_TAG, "user level is unselected.");
                    launchSubActivity(LevelActivity.class);
                    break;
            }

        }
    }

    /**
     * Gives the first date stored for a level in a language's tables. tr has four levels, business
     * included, while az and ar have three each. Any other pair, such as business with az or any
     * other language, returns null.
     */
    private String getFirstDate(String levelEN) {

        Log.d(LOG_TAG, "Dİl:"+registeredUserV2.getLanguage());
        if (registeredUserV2.getLanguage().equalsIgnoreCase("tr")){
            switch (levelEN) {
                case "beginner":
                    Log.d(LOG_TAG, "BEGINNER:" + "2016-07-04");
                    return "2016-07-04";
                case "intermediate":
                    Log.d(LOG_TAG, "INTERMEDIATE:" + "2016-07-04");
                    return "2016-07-04";
                case "advanced":
                    Log.d(LOG_TAG, "ADVANCED:" + "2016-07-04");
                    return "2016-07-04";
                case "business":
                    Log.d(LOG_TAG, "BUSINESS:" + "2016-11-21");
                    return "2016-11-21";
            }
        }
        if (registeredUserV2.getLanguage().equalsIgnoreCase("az")){
            switch (levelEN) {
                case "beginner":
                    Log.d(LOG_TAG, "BEGINNER:" + "2016-11-21");
                    return "2016-11-21";
                case "intermediate":
                    Log.d(LOG_TAG, "INTERMEDIATE:" + "2016-11-21");
                    return "2016-11-21";
                case "advanced":
                    Log.d(LOG_TAG, "ADVANCED:" + "2016-11-21");
                    return "2016-11-21";
            }
        }
        if (registeredUserV2.getLanguage().equalsIgnoreCase("ar")){
            switch (levelEN) {
                case "beginner":
                    Log.d(LOG_TAG, "BEGINNER:" + "2017-01-04");
                    return "2017-01-04";
                case "intermediate":
                    Log.d(LOG_TAG, "INTERMEDIATE:" + "2017-01-04");
                    return "2017-01-04";
                case "advanced":
                    Log.d(LOG_TAG, "ADVANCED:" + "2017-01-04");
                    return "2017-01-04";
            }
        }

        return null;
    }

    /**
     * Installs a process-wide handler for uncaught exceptions on every thread, passing this
     * activity to it.
     */
    @Override
    protected void exceptionHandler() {
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
    }

    // Callback registration
    FacebookCallback<Sharer.Result> shareCallback = new FacebookCallback<Sharer.Result>() {
        // Share results. Each branch closes the progress display; an error shows its message, and
        // a success shows a confirmation only when the result has a post id.
        @Override
        public void onCancel() {
            dismissProgress();
            Log.d(FACEBOOK_LOG, "Canceled");
        }

        @Override
        public void onError(FacebookException error) {
            dismissProgress();

            Log.d(FACEBOOK_LOG, String.format("Error: %s", error.toString()));
            String title = getString(R.string.error);
            String alertMessage = error.getMessage();
            showResult(title, alertMessage);
        }

        @Override
        public void onSuccess(Sharer.Result result) {
            dismissProgress();

            Log.d(FACEBOOK_LOG, "Success!");
            if (result.getPostId() != null) {
                String title = getString(R.string.success);
                String message = getString(R.string.facebook_successfully_posted_post);
                showResult(title, message);
            }
        }

        private void showResult(String title, String alertMessage) {
            new AlertDialog.Builder(WordActivity.this)
                    .setTitle(title)
                    .setMessage(alertMessage)
                    .setPositiveButton(R.string.ok, null)
                    .show();
        }
    };

    /**
     * Sends a Graph DELETE on /me/permissions with the current token and reads the success field
     * of the JSON answer.
     */
    void deleteFacebookApplication() {
        new GraphRequest(
                AccessToken.getCurrentAccessToken(),
                "/me/permissions",
                null,
                HttpMethod.DELETE,
                new GraphRequest.Callback() {
                    public void onCompleted(GraphResponse response) {
                        boolean success = false;
                        try {
                            success = response.getJSONObject().getBoolean("success");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (success) {
                            response.getError();
                        }
                    }
                }
        ).executeAsync();
    }

    /**
     * Routes results by request code. Facebook results go to callbackManager only when data is
     * present. Twitter results go to the login button, and also do so with null data when the
     * result code is 0 (RESULT_CANCELED), as after pressing back.
     */
    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent intent) {

        super.onActivityResult(requestCode, responseCode, intent);

        Log.v(LOG_TAG, String.format("Request Code : %1$d , Result Code : %2$d ", requestCode, responseCode));

        if (requestCode == RequestCode.FACEBBOK.getCode()) {
            if (intent != null) {
                //facebook is working with RequestCode.FACEBOOK.
                callbackManager.onActivityResult(requestCode, responseCode, intent);
                Log.v(LOG_TAG, "facebook data " + intent.toString());
            }
        }
        if (requestCode == RequestCode.TWITTER.getCode()) // twitter is working we requestCode.TWITTER.
        {
            if (intent != null) {

                btnTwitterLogin.onActivityResult(requestCode, responseCode, intent);
                Log.v(LOG_TAG, "twitter data " + intent.toString());

            } else {
                Log.v(LOG_TAG, "twitter data null");

                // When pressed the back button.
                if (responseCode == 0) {
                    btnTwitterLogin.onActivityResult(requestCode, responseCode, intent);
                }
            }
        }
    }

    private boolean compareSystemDate() {
       return databaseDateCompare();
    }

    /**
     * Tells whether today's date has a row in the level's table. Slot 0 of the list starts as the
     * text "null" and takes column 1 of each row, so a query returning a row whose column 1 is not
     * "null" gives true. No rows, a null cursor or a level outside the four all give false. The
     * date here comes from Calendar, through DateUtil.convertDateToString.
     */
    private boolean databaseDateCompare() {
        Date currentDate = Calendar.getInstance().getTime();

        List<String> list = new ArrayList<>();
        list.clear();
        list.add(0,"null");

        switch (registeredUserV2.getUserLevel().getLevelEN()) {

            case "beginner":

                // get the new data.
                Cursor cursorBeginner = sqLiteHelper.getBeginnerWithDate(DateUtil.convertDateToString(currentDate));
                if (cursorBeginner == null) {
                    return false;
                }
                while (cursorBeginner.moveToNext()) {
                    list.set(0,cursorBeginner.getString(1));
                }
                if (!list.get(0).equalsIgnoreCase("null")) {
                    Log.d(LOG_TAG , DateUtil.getSystemDate()+" Kayıt:"+list.get(0));
                    cursorBeginner.close();
                    return true;
                }
                cursorBeginner.close();

                break;

            case "intermediate":

                // get the new data.
                Cursor cursorIntermediate = sqLiteHelper.getIntermediateWithDate(DateUtil.convertDateToString(currentDate));
                if (cursorIntermediate == null) {
                    return false;
                }
                while (cursorIntermediate.moveToNext()) {
                    list.set(0,cursorIntermediate.getString(1));
                }
                if (!list.get(0).equalsIgnoreCase("null")) {
                    Log.d(LOG_TAG , DateUtil.getSystemDate()+" Kayıt:"+list.get(0));
                    cursorIntermediate.close();
                    return true;
                }
                cursorIntermediate.close();
                break;

            case "advanced":
                Cursor cursorAdvanced = sqLiteHelper.getAdvancedWithDate(DateUtil.convertDateToString(currentDate));
                if (cursorAdvanced == null) {
                    return false;
                }
                while (cursorAdvanced.moveToNext()) {
                    list.set(0,cursorAdvanced.getString(1));
                }
                if (!list.get(0).equalsIgnoreCase("null")) {
                    Log.d(LOG_TAG , DateUtil.getSystemDate()+" Kayıt:"+list.get(0));
                    cursorAdvanced.close();
                    return true;
                }
                cursorAdvanced.close();
                break;
            case "business":
                Cursor cursorBusiness = sqLiteHelper.getBusinessWithDate(DateUtil.convertDateToString(currentDate));
                if (cursorBusiness == null) {
                    return false;
                }

                while (cursorBusiness.moveToNext()) {
                    list.set(0,cursorBusiness.getString(1));
                }
                if (!list.get(0).equalsIgnoreCase("null")) {
                    Log.d(LOG_TAG , DateUtil.getSystemDate()+" Kayıt:"+list.get(0));
                    cursorBusiness.close();
                    return true;
                }
                cursorBusiness.close();
                break;
        }
        Log.d(LOG_TAG , DateUtil.getSystemDate()+" Kayıt:"+list.get(0));
        return false;
    }

    /**
     * * This method sets the corresponding objects.
     */

    private WordTableModel getModelWithDate(WordTableModel wordTableModel, String date) {
        // Fills the given model in place from the table that its class selects, reading the
        // columns in the order date, level, En word, Tr word, En sentence, Tr sentence, En
        // definition, Tr definition. With several rows the last one wins. Returns null for a null
        // or empty cursor, and otherwise the object passed in.
        WordTableModel model;

        model = wordTableModel;

        Cursor cursor = null;
        if (model instanceof BeginnerModel) {
            cursor = sqLiteHelper.getBeginnerWithDate(date);
        } else if (model instanceof IntermediateModel) {
            cursor = sqLiteHelper.getIntermediateWithDate(date);
        } else if (model instanceof AdvancedModel) {
            cursor = sqLiteHelper.getAdvancedWithDate(date);
        } else if (model instanceof BusinessModel) {
            cursor = sqLiteHelper.getBusinessWithDate(date);
        }

        if (cursor == null) {
            Log.v(LOG_TAG, " cursor is null.");
            return null;
        }

        if (cursor.getCount() == 0) {
            Log.v(LOG_TAG, " cursor is zero.");
            cursor.close();
            return null;
        }

        while (cursor.moveToNext()) {
            Log.v(LOG_TAG, "select with date " + cursor.getString(0));
            String date_str = cursor.getString(0);
            String level_str = cursor.getString(1);
            String en = cursor.getString(2);
            String tr = cursor.getString(3);
            String en_sentence = cursor.getString(4);
            String tr_sentence = cursor.getString(5);
            String en_def = cursor.getString(6);
            String tr_def = cursor.getString(7);
            model.setDate(date_str);

            model.setLevel(level_str);

            model.setEnWord(en);
            model.setTrWord(tr);

            model.setEnDefinition(en_def);
            model.setTrDefinition(tr_def);

            model.setEnSentence(en_sentence);
            model.setTrSentence(tr_sentence);
        }
        cursor.close();

        if (model != null) {
            Log.d(LOG_TAG, " wordtablemodel = " + model);
        } else {
            Log.d(LOG_TAG, " WORDTABELMODEL is null.");

            Log.e(LOG_TAG, "fillData null.");
            Crashlytics.log(1, "DENEME  Crashlytics.log", "mesaj OneeERR");
            new DefaultLogger().e("DENEME  DefaultLogger", "mesaj 2");
            Crashlytics.setInt("current_level", 3);
            Crashlytics.setString("last_UI_action", "logged_in");

        }
        return model;
    }

    /**
     * Both share captions use the English word. Sentence and definition start in English to match
     * the true flags in englishShowing.
     */
    private void fillTextViews(WordTableModel data) {

        //Twitter Share
        twitterWord = data.getEnWord();

        //Facebook Share
        facebookWord = data.getEnWord();

        //Menu Header
        txtEnglishWord.setText(data.getEnWord());

        //Menu Header
        txtTurkishWord.setText(data.getTrWord());

        //Under Menu Header
        txtSentence.setText(data.getEnSentence());

        // Callers must pass a loaded row, since there is no null check here.
        txtMeaning.setText(data.getEnDefinition());
    }

}
