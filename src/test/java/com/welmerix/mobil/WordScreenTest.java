/*
 * Covers the word screen through Robolectric, each test beginning with a fresh first run from
 * start(). Most tests then change shared state and relaunch WordActivity to see how it reacts: the
 * SQLite beginner_table, the saved user and feedback records in SinglePreference,
 * VersionPreferences, the test server's version settings, or a system property naming a
 * remote-config file. The others act on the live screen through taps, swipes and dialog buttons.
 * Expected values are read back through row() and DateUtil, so every assertion follows the current
 * date rather than fixed text. Timing rests on the paused main looper: the helpers idle it after
 * clicks so posted work has run before anything is checked.
 */
package com.welmerix.mobil;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.share.model.SharePhoto;
import com.facebook.share.widget.ShareDialog;
import com.welmerix.mobil.activity.FormActivity;
import com.welmerix.mobil.activity.SettingActivity;
import com.welmerix.mobil.activity.WordActivity;
import com.welmerix.mobil.sql.SQLiteHelper;
import com.welmerix.mobil.storage.SinglePreference;
import com.welmerix.mobil.storage.VersionPreferences;
import com.welmerix.mobil.util.DateUtil;
import com.welmerix.mobil.util.GraphicUtil;
import com.welmerix.mobil.util.HttpLink;
import com.welmerix.mobil.util.model.UserType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static com.welmerix.mobil.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the word screen does, each from a saved user's start: the first run through the
 * app's screens against the backend replacement server, then taps on the word screen.
 */
@RunWith(RobolectricTestRunner.class)
public class WordScreenTest {

    @After
    public void resetServer() {
        // Tests raise the version code to 7 or the Turkish list to 2; restoring 6 and 1 keeps a
        // later test's first run from meeting those update dialogs.
        AppTestSupport.server().setVersionCode(6).setDbVersion("tr", "1");
        // remoteConfig sets this property, so clearing it keeps one test's update config out of
        // the next.
        System.clearProperty("welmerix.remoteconfig");
    }

    @Test
    public void showsTodaysWordFromTheDatabaseInTheDaysColour() throws Exception {
        WordActivity word = start();

        // Columns come in table order: index 2 fills the English view and 3 the Turkish, 4 and 6
        // are the sentence and meaning as first shown, and 5 and 7 are what a tap switches them
        // to.
        String[] row = row(day(0));
        assertEquals(row[2], english(word));
        assertEquals(row[3], text(word, R.id.word_screen_turkish_word_textView));
        assertEquals(row[4], text(word, R.id.word_screen_sentence_textView));
        assertEquals(row[6], text(word, R.id.word_screen_meaning_textView));
        assertEquals(word.getString(R.string.word_gunun_kelimesi), text(word, R.id.word_screen_header_textView));
        // Today's colour is GraphicUtil's colour for DateUtil's current weekday; assertDay uses
        // updateFindDayOfTheWeek for other dates.
        assertEquals(GraphicUtil.getColorOfTheDay(DateUtil.findDayOfTheWeek()), background(word));
    }

    @Test
    public void withoutARowForTodayTheLevelsFirstDayShows() throws Exception {
        start();
        // Only today's row is removed, so the relaunched screen has to find another row; the
        // assertion expects the one dated 2016-07-04.
        SQLiteHelper.getInstance(app()).getWritableDatabase()
                .delete("beginner_table", "date = ?", new String[]{day(0)});

        WordActivity word = relaunch();
        // The word is not yet filled in when setup returns, so the test waits for the English view
        // to have text before comparing.
        AppTestSupport.waitFor(() -> english(word).length() > 0);

        assertEquals(row("2016-07-04")[2], english(word));
    }

    @Test
    public void aNewWordListVersionIsDownloadedAfterOk() throws Exception {
        start();
        // The stale row on 2000-01-01 must be gone after the update, which shows the table is
        // replaced rather than added to.
        SQLiteHelper.getInstance(app()).getWritableDatabase()
                .execSQL("INSERT INTO beginner_table (date, level, en_word) VALUES ('2000-01-01', 'beginner', 'stale')");
        // Raising the server's Turkish list above the version saved at first run is what makes the
        // relaunch offer the update.
        AppTestSupport.server().setDbVersion("tr", "2");

        WordActivity word = relaunch();
        AlertDialog update = latestAlert();
        assertEquals(word.getString(R.string.update_warning), shadowOf(update).getMessage());
        press(update, DialogInterface.BUTTON_POSITIVE);

        // The download ends some time after the button press; the toast marks its end, and only
        // then are the saved version and the rows checked.
        AppTestSupport.waitFor(() -> word.getString(R.string.database_updated_message).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", VersionPreferences.getInstance().readVersion());
        assertNull(row("2000-01-01"));
        assertNotNull(row(day(0)));
        // After the update the word screen starts a new WordActivity.
        assertEquals(WordActivity.class.getName(), shadowOf(word).getNextStartedActivity().getComponent().getClassName());
    }

    /** A user whose language is none of tr, az and ar gets the Turkish list, and its version is kept. */
    @Test
    public void anotherLanguageKeepsTheVersionOfTheTurkishList() throws Exception {
        start();
        SinglePreference users = SinglePreference.getInstance();
        // Only the saved user's language changes, to en, while the server raises only the tr list;
        // the saved version reaching 2 shows the en user follows that list.
        users.writeObjectV2(UserType.UNDEFINED, users.readObjectV2(UserType.UNDEFINED).setLanguage("en"));
        AppTestSupport.server().setDbVersion("tr", "2");

        WordActivity word = relaunch();
        press(latestAlert(), DialogInterface.BUTTON_POSITIVE);
        AppTestSupport.waitFor(() -> word.getString(R.string.database_updated_message).equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("2", VersionPreferences.getInstance().readVersion());
    }

    @Test
    public void aNewerAppVersionOnTheServerAsksForTheStore() throws Exception {
        start();
        // One above the 6 that resetServer restores, which is what the forced-update dialog reacts
        // to.
        AppTestSupport.server().setVersionCode(7);

        WordActivity word = relaunch();
        AlertDialog forced = latestAlert();
        assertEquals(word.getString(R.string.forcedToUpdate_message), shadowOf(forced).getMessage());
        press(forced, DialogInterface.BUTTON_POSITIVE);

        Intent store = shadowOf(word).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(HttpLink.getGoogleHttpLink(), store.getDataString());
    }

    @Test
    public void remoteConfigAboveTheAppVersionShowsTheUpdateDialog() throws Exception {
        // Only last_version_az differs from the next test, 7 here against 6 there, so it decides
        // whether the dialog shows; market_url is the link expected when the update button is
        // pressed.
        remoteConfig("{\"need_force_update_az\": \"true\", \"last_version_az\": \"7\", \"message_az\": \"Update, please\","
                + " \"img_az\": \"{base}files/update.png\", \"market_url\": \"https://play.google.com/store/apps/details?id=x\"}");

        WordActivity word = start();
        // The dialog appears later and is a plain Dialog, not an AlertDialog, so it is polled for
        // through updateDialog rather than latestAlert.
        AppTestSupport.waitFor(() -> updateDialog() != null);
        Dialog dialog = updateDialog();
        assertEquals("Update, please", ((TextView) dialog.findViewById(R.id.txtMessage)).getText().toString());
        ImageView image = dialog.findViewById(R.id.imgImage);
        // Picasso's dispatcher batches with delays, so the clock has to move.
        for (long end = System.currentTimeMillis() + 10000; image.getDrawable() == null && System.currentTimeMillis() < end; ) {
            // Each pass moves the looper clock by 100 ms and gives background threads 20 ms of
            // real time, stopping after ten real seconds so the assertion below reports the
            // failure.
            looper().idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertNotNull(image.getDrawable());
        assertEquals(View.VISIBLE, image.getVisibility());

        // The update button opens the configured market_url and finishes the word screen as well.
        dialog.findViewById(R.id.btnUpdate).performClick();
        Intent store = shadowOf(word).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=x", store.getDataString());
        assertTrue(word.isFinishing());
    }

    @Test
    public void remoteConfigAtTheAppVersionShowsNoDialog() throws Exception {
        remoteConfig("{\"need_force_update_az\": \"true\", \"last_version_az\": \"6\"}");

        WordActivity word = start();
        // A full second of looper time gives a pending dialog the chance to show before its
        // absence is checked.
        looper().idleFor(Duration.ofSeconds(1));

        assertNull(updateDialog());
        assertFalse(word.isFinishing());
    }

    @Test
    public void meaningAndSentenceSwitchLanguageOnTap() throws Exception {
        WordActivity word = start();
        String[] row = row(day(0));

        // Each tap on the meaning box toggles between columns 6 and 7, so two taps return to the
        // start; the sentence toggles from its box or its text view alike.
        tap(word, R.id.word_screen_meaning_box);
        assertEquals(row[7], text(word, R.id.word_screen_meaning_textView));
        tap(word, R.id.word_screen_meaning_box);
        assertEquals(row[6], text(word, R.id.word_screen_meaning_textView));
        tap(word, R.id.word_screen_sentence_box);
        assertEquals(row[5], text(word, R.id.word_screen_sentence_textView));
        tap(word, R.id.word_screen_sentence_textView);
        assertEquals(row[4], text(word, R.id.word_screen_sentence_textView));

        // A day without a row keeps the shown word, and a tap leaves it as it is.
        SQLiteHelper.getInstance(app()).getWritableDatabase().delete("beginner_table", "date = ?", new String[]{day(-1)});
        // Yesterday's row is gone, so this left move lands on a day with no row.
        word.findViewById(R.id.leftArrow).performClick();
        tap(word, R.id.word_screen_meaning_box);
        tap(word, R.id.word_screen_sentence_box);
        // Had the taps toggled, these would read row[7] and row[5] instead.
        assertEquals(row[6], text(word, R.id.word_screen_meaning_textView));
        assertEquals(row[4], text(word, R.id.word_screen_sentence_textView));
    }

    @Test
    public void theSpeakerReadsTheEnglishWord() throws Exception {
        WordActivity word = start();

        tap(word, R.id.word_screen_audio_imageView);
        // The shadow keeps the last engine created; its init listener is called by hand with
        // SUCCESS, then the looper idles so work queued by the listener runs before the spoken
        // text and locale are read.
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        looper().idle();

        assertEquals(english(word), tts.getLastSpokenText());
        assertEquals(Locale.US, tts.getCurrentLanguage());
    }

    @Test
    public void swipesAndArrowsBrowseTheLastTenDays() throws Exception {
        WordActivity word = start();
        View left = word.findViewById(R.id.leftArrow);
        View right = word.findViewById(R.id.rightArrow);
        // Today has no later day, so the right arrow starts hidden.
        assertEquals(View.INVISIBLE, right.getVisibility());

        // A 150-pixel fling to the right goes back one day, the same as one left-arrow click.
        swipe(word, 150);
        assertDay(word, -1);
        assertEquals(View.VISIBLE, right.getVisibility());
        // Nine more clicks, i from 2 to 10, take the screen from day -1 to -10, the oldest day;
        // the left arrow then hides and a further click stays on -10.
        for (int i = 2; i <= 10; i++) {
            left.performClick();
        }
        assertDay(word, -10);
        assertEquals(View.INVISIBLE, left.getVisibility());
        left.performClick();
        assertDay(word, -10);

        // A fling to the left moves forward to -9; nine right clicks, i from 8 down to 0, return
        // to today, where the header shows the daily-word title again and the right arrow hides.
        swipe(word, -150);
        assertDay(word, -9);
        assertEquals(View.VISIBLE, left.getVisibility());
        for (int i = 8; i >= 0; i--) {
            right.performClick();
        }
        assertEquals(row(day(0))[2], english(word));
        assertEquals(word.getString(R.string.word_gunun_kelimesi), text(word, R.id.word_screen_header_textView));
        assertEquals(View.INVISIBLE, right.getVisibility());
    }

    @Test
    public void offlineAPastDayShowsItsDate() throws Exception {
        start();
        // With no active network, the relaunch and a left move must still show yesterday's date,
        // word and colour.
        offline();

        WordActivity word = relaunch();
        word.findViewById(R.id.leftArrow).performClick();

        assertDay(word, -1);
    }

    @Test
    public void theShareBoxSendsAScreenshot() throws Exception {
        WordActivity word = start();
        // Storage is marked mounted before sharing; assertScreenshot then expects a file URI
        // pointing at a non-empty file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

        tap(word, R.id.word_screen_share_box);

        Intent share = shadowOf(word).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/jpeg", share.getType());
        assertEquals(word.getString(R.string.word_gunun_kelimesi), share.getStringExtra(Intent.EXTRA_TEXT));
        assertScreenshot(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void twitterAsksForStorageFirstAndThenOpensTheComposer() throws Exception {
        WordActivity word = start();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The active network is kept so it can be put back, because offline() replaces it with
        // null.
        NetworkInfo network = app().getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        offline();
        tap(word, R.id.word_screen_twitter_share_box);
        assertEquals(word.getString(R.string.connect_to_internet), ShadowToast.getTextOfLatestToast());
        shadowOf(app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(network);

        // Back online, the first tap only shows the permission message; answerPermission grants
        // the request that follows, and the third tap reaches the composer.
        tap(word, R.id.word_screen_twitter_share_box);
        assertEquals(word.getString(R.string.twitter_permission_message), ShadowToast.getTextOfLatestToast());
        answerPermission(word, PackageManager.PERMISSION_GRANTED);
        tap(word, R.id.word_screen_twitter_share_box);

        Intent tweet = shadowOf(word).getNextStartedActivity();
        assertEquals(word.getString(R.string.twitter_wordly_daily_word, english(word)),
                tweet.getStringExtra(Intent.EXTRA_TEXT));
        assertScreenshot(tweet.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void aRefusedStoragePermissionIsExplainedAndAskedAgain() throws Exception {
        WordActivity word = start();
        tap(word, R.id.word_screen_twitter_share_box);
        // A denial gets its own toast; the next tap explains again and, after the same two
        // seconds, asks once more.
        answerPermission(word, PackageManager.PERMISSION_DENIED);
        assertEquals(word.getString(R.string.twitter_permission_denied), ShadowToast.getTextOfLatestToast());

        tap(word, R.id.word_screen_twitter_share_box);
        assertEquals(word.getString(R.string.twitter_permission_message), ShadowToast.getTextOfLatestToast());
        looper().idleFor(Duration.ofSeconds(2));
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(word).getNextStartedActivity().getAction());
    }

    @Test
    public void facebookSharesTheScreenshotWithItsCaption() throws Exception {
        WordActivity word = start();

        tap(word, R.id.word_screen_facebook_share_box);

        // The result alert has the success title and message; the first photo of the last shown
        // share content carries a caption built from the English word, and a bitmap.
        AlertDialog result = latestAlert();
        assertEquals(word.getString(R.string.success), shadowOf(result).getTitle());
        assertEquals(word.getString(R.string.facebook_successfully_posted_post), shadowOf(result).getMessage());
        SharePhoto photo = ShareDialog.getLastShownContent().getPhotos().get(0);
        assertEquals(word.getString(R.string.facebook_wordly_daily_word, english(word)),
                photo.getCaption());
        assertNotNull(photo.getBitmap());
    }

    @Test
    public void onTheFourthDayOfUseTheRatingPromptLeadsToTheStoreOrTheMail() throws Exception {
        start();
        // The record is set so yesterday was the third day of use in the window; this relaunch is
        // expected to bring up the rating prompt.
        usedOnThreeDays();
        WordActivity word = relaunch();
        AlertDialog prompt = latestAlert();
        assertEquals(word.getString(R.string.feedback_like), shadowOf(prompt).getMessage());
        // Saying yes leads to a second alert whose positive button opens the store link.
        press(prompt, DialogInterface.BUTTON_POSITIVE);
        press(latestAlert(), DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(word).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(HttpLink.getGoogleHttpLink(), store.getDataString());

        // The record is set again, and this time the first answer is no; the feedback alert's text
        // field becomes the mail body.
        usedOnThreeDays();
        WordActivity again = relaunch();
        press(latestAlert(), DialogInterface.BUTTON_NEGATIVE);
        AlertDialog feedback = latestAlert();
        ((EditText) shadowOf(feedback).getView()).setText("More words, please");
        press(feedback, DialogInterface.BUTTON_POSITIVE);
        Intent mail = shadowOf(again).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + HttpLink.getFeedBackMail(), mail.getDataString());
        assertEquals("More words, please", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aWindowOfSevenDaysThatHasPassedStartsCountingAgain() throws Exception {
        start();
        // A record whose window began eight days ago with 3 in its third field; the relaunch must
        // start a new window today with 1 there and show no prompt.
        SinglePreference.getInstance().writeFeedBack(day(-8), 0, 3, "0");

        relaunch();

        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        List<String> feedBack = SinglePreference.getInstance().readFeedBack();
        assertEquals(day(0), feedBack.get(0));
        assertEquals("1", feedBack.get(2));
    }

    @Test
    public void learnLinkSettingsAndBack() throws Exception {
        WordActivity word = start();
        assertEquals(View.VISIBLE, word.findViewById(R.id.word_screen_learn_textview).getVisibility());

        tap(word, R.id.word_screen_learn_textview);
        assertEquals(FormActivity.class.getName(), shadowOf(word).getNextStartedActivity().getComponent().getClassName());
        tap(word, R.id.word_screen_settings_image_layout);
        assertEquals(SettingActivity.class.getName(), shadowOf(word).getNextStartedActivity().getComponent().getClassName());
        // Back moves the task behind others instead of finishing the screen.
        word.onBackPressed();
        assertTrue(shadowOf(word).isTaskMovedToBack());
        assertFalse(word.isFinishing());
    }

    @Test
    public void theLearnLinkIsHiddenOnceAPhoneNumberWasLeft() throws Exception {
        start();
        SinglePreference users = SinglePreference.getInstance();
        // A saved user marked with setRequestPhone("true") must see the learn link gone on the
        // next launch.
        users.writeObjectV2(UserType.UNDEFINED, users.readObjectV2(UserType.UNDEFINED).setRequestPhone("true"));

        WordActivity word = relaunch();

        assertEquals(View.GONE, word.findViewById(R.id.word_screen_learn_textview).getVisibility());
    }

    /**
     * The first run on a Turkish device at beginner level, until the word is on screen; the first
     * run's own alert is forgotten.
     */
    private static WordActivity start() throws Exception {
        // firstRun gets the device language and the level box to tap; the reset keeps latestAlert
        // from returning an alert left over from it.
        WordActivity word = AppTestSupport.firstRun("tr", R.id.level_screen_beginner_box);
        ShadowAlertDialog.reset();
        return word;
    }

    /** Serves the given remote-config parameters from the server. */
    private static void remoteConfig(String json) throws Exception {
        // A temporary file deleted when the JVM exits; the property carries its path until
        // resetServer clears it.
        File config = File.createTempFile("remote", ".json");
        config.deleteOnExit();
        Files.write(config.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty("welmerix.remoteconfig", config.getPath());
    }

    /** The shown full-screen update dialog of the remote config, or null. */
    private static Dialog updateDialog() {
        // The update dialog is told apart by having a txtMessage view; the first shown dialog that
        // has one is returned.
        return ShadowDialog.getShownDialogs().stream()
                .filter(dialog -> dialog.findViewById(R.id.txtMessage) != null).findFirst().orElse(null);
    }

    /** A later start of the word screen. */
    private static WordActivity relaunch() {
        // setup runs create, start and resume on a new instance, while the database and
        // preferences left by earlier steps stay as they are.
        return Robolectric.buildActivity(WordActivity.class).setup().get();
    }

    private static ShadowLooper looper() {
        return shadowOf(Looper.getMainLooper());
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void offline() {
        shadowOf(app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    private static String english(WordActivity word) {
        return text(word, R.id.word_screen_english_word_textView);
    }

    /** Clicks after the click listeners' wait for repeated taps has passed. */
    private static void tap(WordActivity word, int id) {
        looper().idleFor(Duration.ofSeconds(3));
        word.findViewById(id).performClick();
        // Idling after the click runs whatever the click posted, such as toasts and handler
        // callbacks, before the caller asserts.
        looper().idle();
    }

    /** A fling across the word screen, to the right for a positive distance. */
    private static void swipe(WordActivity word, float distance) {
        View layout = word.findViewById(R.id.word_screen_main_layout);
        // y is 5 px below the Turkish word's top in window coordinates; for +150 the fling runs
        // from x 50 to 200, and for -150 from 250 to 100.
        int[] at = new int[2];
        word.findViewById(R.id.word_screen_turkish_word_textView).getLocationInWindow(at);
        long down = SystemClock.uptimeMillis();
        float x = distance > 0 ? 50 : 250;
        float y = at[1] + 5;
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // The move halfway and the up 40 ms after the down make one quick horizontal gesture.
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, x + distance / 2, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down + 40, MotionEvent.ACTION_UP, x + distance, y, 0));
    }

    /** The header shows the date, the word and the colour are that day's. */
    private static void assertDay(WordActivity word, int offset) {
        // The header is the Turkish long date in the format with its trailing space, for example
        // '04 Temmuz 2016 '.
        Date date = DateUtil.addDays(new Date(), offset);
        assertEquals(new SimpleDateFormat("dd MMMM yyyy ", new Locale("tr", "TR")).format(date),
                text(word, R.id.word_screen_header_textView));
        assertEquals(row(day(offset))[2], english(word));
        assertEquals(GraphicUtil.getColorOfTheDay(DateUtil.updateFindDayOfTheWeek(date)), background(word));
    }

    private static int background(WordActivity word) {
        // The main layout's background has to be a ColorDrawable; any other drawable fails this
        // cast.
        return ((ColorDrawable) word.findViewById(R.id.word_screen_main_layout).getBackground()).getColor();
    }

    private static String day(int offset) {
        // The date string comes from DateUtil, the same form the test uses for lookups and deletes
        // in beginner_table.
        return DateUtil.convertDateToString(DateUtil.addDays(new Date(), offset));
    }

    /** The beginner row of the date, columns in table order, or null. */
    private static String[] row(String date) {
        try (Cursor cursor = SQLiteHelper.getInstance(app()).getBeginnerWithDate(date)) {
            String[] row = new String[8];
            // The condition checks for a first row on every pass, so an empty cursor reads nothing
            // and null is returned; only the first matching row is used.
            for (int i = 0; i < 8 && cursor.moveToPosition(0); i++) {
                row[i] = cursor.getString(i);
            }
            return cursor.getCount() == 0 ? null : row;
        }
    }

    private static AlertDialog latestAlert() {
        // Waits until a dialog is both recorded and showing, since the dialog can appear after the
        // launch or click returns.
        AppTestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Presses a dialog button; the dialog calls its listener through the looper. */
    private static void press(AlertDialog dialog, int which) {
        // The button's listener is run through the looper, so idling makes its effect visible
        // before the caller checks results.
        dialog.getButton(which).performClick();
        looper().idle();
    }

    /**
     * Waits for the storage request the Twitter box makes two seconds after its message, and
     * answers it from the system's permission screen.
     */
    private static void answerPermission(WordActivity word, int result) {
        looper().idleFor(Duration.ofSeconds(2));
        Intent asked = shadowOf(word).getNextStartedActivity();
        // The request arrives as a started intent with the permission action, and it must include
        // WRITE_EXTERNAL_STORAGE.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, asked.getAction());
        String[] permissions = asked.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        assertTrue(List.of(permissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // Every requested permission gets the same result, and the reply goes back as an activity
        // result carrying the names and results.
        int[] results = new int[permissions.length];
        Arrays.fill(results, result);
        shadowOf(word).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        looper().idle();
    }

    /** The visit counter as after use on three days of this window, the last one yesterday. */
    private static void usedOnThreeDays() {
        List<String> feedBack = SinglePreference.getInstance().readFeedBack();
        // Keeps the record's second field, sets yesterday with 3 and "0", and forgets earlier
        // alerts so latestAlert finds only the next launch's prompt.
        SinglePreference.getInstance().writeFeedBack(day(-1), Integer.parseInt(feedBack.get(1)), 3, "0");
        ShadowAlertDialog.reset();
    }

    private static void assertScreenshot(Uri uri) {
        // The stream must be a file URI whose path is an existing file with some content.
        assertEquals("file", uri.getScheme());
        File file = new File(uri.getPath());
        assertTrue(file.isFile() && file.length() > 0);
    }
}
