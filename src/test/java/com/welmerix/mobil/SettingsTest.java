/*
 * Drives the settings screen end to end. open runs the first run for a language and a level, takes
 * the shared BackendServer, and starts SettingActivity from the word screen's settings button,
 * keeping both in fields the helpers read. Tests tap views and fill the e-mail dialog with
 * typeAndConfirm. Each result is checked in three places: the screen's text, the user saved on the
 * device, and the server's copy read through serverUser. Side screens are built from the intent
 * that settings started and report back through returnResult. Server replies are awaited with
 * waitFor, while later moves the looper past the tap guards between taps.
 */
package com.welmerix.mobil;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmerix.mobil.activity.LevelActivity;
import com.welmerix.mobil.activity.SettingActivity;
import com.welmerix.mobil.activity.SideFrequencyActivity;
import com.welmerix.mobil.activity.SideLanguageActivity;
import com.welmerix.mobil.activity.SideLevelActivity;
import com.welmerix.mobil.activity.UserAgreementActivity;
import com.welmerix.mobil.activity.WordActivity;
import com.welmerix.mobil.notification.SingularReceiver;
import com.welmerix.mobil.server.BackendServer;
import com.welmerix.mobil.sql.SQLiteHelper;
import com.welmerix.mobil.sql.model.WordTableModel;
import com.welmerix.mobil.storage.VersionPreferences;
import com.welmerix.mobil.util.DateUtil;
import com.welmerix.mobil.util.HttpLink;
import com.welmerix.mobil.util.NotifyUtil;
import com.welmerix.mobil.util.model.Frequency;
import com.welmerix.mobil.util.model.UserLevel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;

import static com.welmerix.mobil.AppTestSupport.savedUser;
import static com.welmerix.mobil.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings screen's actions, each started from the word screen's settings button after a first run
 * against the backend replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Set by open; tests that call open share it with the helpers.
     */
    private BackendServer server;
    private SettingActivity settings;

    @Test
    public void profileShowsTheSavedUser() throws Exception {
        open("tr", R.id.level_screen_business_box);

        // With no address saved yet, the e-mail line shows the prompt text.
        assertEquals(settings.getString(R.string.setting_eposta_write), text(R.id.setting_screen_item4_email_textView));
        assertEquals("Türkce", text(R.id.setting_screen_language_textView));
        assertEquals("İş", text(R.id.setting_screen_level_textView));
        // After the first run, e-mail notifications are off, mobile and audio are on, and words
        // come twelve times a day.
        assertFalse(switchOf(R.id.setting_screen_email_notification_switch).isChecked());
        assertTrue(switchOf(R.id.setting_screen_mobile_notification_switch).isChecked());
        assertTrue(switchOf(R.id.setting_screen_audio_notification_switch).isChecked());
        assertTrue(switchOf(R.id.setting_screen_audio_notification_switch).isEnabled());
        assertEquals("Günde 12 kez", text(R.id.setting_screen_frequencies_textView));
    }

    @Test
    public void changingTheEmailSendsItAndOffersTheNewWordList() throws Exception {
        open("tr", R.id.level_screen_beginner_box);
        // Raising the Turkish list version to 2 makes the server offer a newer word list after the
        // change.
        server.setDbVersion("tr", "2");
        try {
            // A blank entry and one without an address shape are both rejected with a toast.
            for (String wrong : new String[]{" ", "no-address"}) {
                settings.findViewById(R.id.setting_screen_email_address_email_box).performClick();
                typeAndConfirm(wrong);
                assertEquals(settings.getString(R.string.alerts_enter_valid_email), ShadowToast.getTextOfLatestToast());
                later();
            }
            // Neither rejected entry reached the server.
            assertNull(serverUser().get("registeredMail"));
            // The address text itself opens the same dialog as its box.
            settings.findViewById(R.id.setting_screen_email_textView).performClick();
            typeAndConfirm("ali@example.com");

            assertEquals("ali@example.com", text(R.id.setting_screen_item4_email_textView));
            waitFor(() -> "ali@example.com".equals(serverUser().get("registeredMail")));
            waitFor(() -> updateDialog() != null);
            assertEquals("Your e-mail settings have been saved.", ShadowToast.getTextOfLatestToast());
            // Saving an address also turns on mail notifications on the server and on the device.
            assertEquals("true", serverUser().get("isMailNotificationOpen"));
            assertEquals("ali@example.com", savedUser().getEmail());
            assertTrue(savedUser().isEmailNotificationOpen());

            updateDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Accepting the update downloads the list and stores its version, "2".
            waitFor(() -> "2".equals(VersionPreferences.getInstance().readVersion()));
        } finally {
            // Restoring version "1" keeps later tests from being offered an update.
            server.setDbVersion("tr", "1");
        }
    }

    @Test
    public void emailNotificationsAskForAnAddressThenTurnOnAndOff() throws Exception {
        open("tr", R.id.level_screen_beginner_box);
        Switch email = switchOf(R.id.setting_screen_email_notification_switch);

        // Turning the switch on with no address first opens the address dialog.
        email.performClick();
        typeAndConfirm("veli@example.com");
        waitFor(() -> "veli@example.com".equals(serverUser().get("registeredMail")));
        assertEquals("true", serverUser().get("isMailNotificationOpen"));

        later();
        email.performClick();
        waitFor(() -> "false".equals(serverUser().get("isMailNotificationOpen")));
        assertFalse(email.isChecked());
        assertFalse(savedUser().isEmailNotificationOpen());
        // Turning notifications off keeps the registered address on the server.
        assertEquals("veli@example.com", serverUser().get("registeredMail"));
    }

    @Test
    public void mobileNotificationsScheduleTheWordAndTakeAudioWithThemWhenOff() throws Exception {
        open("tr", R.id.level_screen_beginner_box);
        Switch mobile = switchOf(R.id.setting_screen_mobile_notification_switch);
        Switch audio = switchOf(R.id.setting_screen_audio_notification_switch);

        mobile.performClick();
        // Turning mobile notifications off also turns audio off on the server, and the device
        // disables the audio switch.
        waitFor(() -> "false".equals(serverUser().get("isAudioNotificationOpen")));
        assertEquals("false", serverUser().get("isMobileNotificationOpen"));
        assertFalse(audio.isChecked());
        assertFalse(audio.isEnabled());
        assertFalse(savedUser().isMobileNotificationOpen());
        assertFalse(savedUser().isAudioNotificationOpen());
        // With mobile notifications off, no word alarm remains.
        assertEquals(0, wordAlarm());

        later();
        mobile.performClick();
        waitFor(() -> savedUser().isMobileNotificationOpen());
        assertEquals("true", serverUser().get("isMobileNotificationOpen"));
        assertEquals("Mobile notifications have been updated.", ShadowToast.getTextOfLatestToast());
        assertTrue(audio.isEnabled());
        // Turning them on again schedules the next twelve-a-day slot, within one second.
        assertEquals(DateUtil.findNextNotificationTime(Frequency.FREQ_12), wordAlarm(), 1000);
    }

    @Test
    public void audioNotificationsTurnOffAndOn() throws Exception {
        open("tr", R.id.level_screen_beginner_box);
        Switch audio = switchOf(R.id.setting_screen_audio_notification_switch);

        audio.performClick();
        waitFor(() -> !savedUser().isAudioNotificationOpen());
        assertEquals("false", serverUser().get("isAudioNotificationOpen"));

        later();
        audio.performClick();
        waitFor(() -> savedUser().isAudioNotificationOpen());
        assertEquals("true", serverUser().get("isAudioNotificationOpen"));
        assertEquals("Audio notifications have been updated.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void frequencyChoiceIsStoredShownAndRescheduled() throws Exception {
        open("tr", R.id.level_screen_beginner_box);

        settings.findViewById(R.id.setting_screen_frequencies_box1).performClick();
        Intent request = shadowOf(settings).getNextStartedActivity();
        SideFrequencyActivity side = Robolectric.buildActivity(SideFrequencyActivity.class, request).setup().get();
        RecyclerView list = side.findViewById(R.id.side_frequency_screen_recyclerView);
        // Measuring and laying out make the RecyclerView create its rows, so the first row can be
        // tapped.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        returnResult(side, request);

        // The first row is the once-a-day choice.
        waitFor(() -> savedUser().getFrequency() == Frequency.FREQ_1);
        assertEquals("1", serverUser().get("notificationFrequency"));
        assertEquals("Günde 1 kez", text(R.id.setting_screen_frequencies_textView));
        // The alarm moves to the next once-a-day time.
        assertEquals(DateUtil.findNextNotificationTime(Frequency.FREQ_1), wordAlarm(), 1000);
    }

    @Test
    public void levelChangeDownloadsTheNewWordListAndSavesTheLevel() throws Exception {
        open("tr", R.id.level_screen_beginner_box);
        // Version "3" makes the level change offer a new list.
        server.setDbVersion("tr", "3");
        try {
            settings.findViewById(R.id.setting_screen_select_level_box1).performClick();
            Intent request = shadowOf(settings).getNextStartedActivity();
            SideLevelActivity side = Robolectric.buildActivity(SideLevelActivity.class, request).setup().get();
            // The business level is offered to Turkish users.
            assertEquals(View.VISIBLE, side.findViewById(R.id.side_level_screen_business_box).getVisibility());
            side.findViewById(R.id.side_level_screen_intermediate_box).performClick();
            returnResult(side, request);

            // The label changes at once, while the saved level stays BEGINNER until the update is
            // accepted.
            assertEquals("Orta", text(R.id.setting_screen_level_textView));
            waitFor(() -> updateDialog() != null);
            // The server stores the level in lower case.
            assertEquals("intermediate", serverUser().get("userLevel"));
            assertEquals(UserLevel.BEGINNER, savedUser().getUserLevel());
            updateDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitFor(() -> savedUser().getUserLevel() == UserLevel.INTERMEDIATE);
            assertEquals("3", VersionPreferences.getInstance().readVersion());
            assertEquals("Your level has been changed.", ShadowToast.getTextOfLatestToast());
        } finally {
            server.setDbVersion("tr", "1");
        }
    }

    @Test
    public void languageChangeSetsTheLocaleUserAndWordList() throws Exception {
        open("tr", R.id.level_screen_business_box);

        SideLanguageActivity side = sideLanguage();
        side.findViewById(R.id.side_language_screen_az_box).performClick();

        // The choice changes the locale of the whole application, not just this screen.
        assertEquals("az", side.getApplicationContext().getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("az", savedUser().getLanguage());
        // The business level of the Turkish user is saved as ADVANCED for Azerbaijani.
        assertEquals(UserLevel.ADVANCED, savedUser().getUserLevel());
        // The stub server's Azerbaijani data file is read to recognise words that came from it.
        String azWords = new String(Files.readAllBytes(new File("stubs/server/data/vocabulary_az.tsv").toPath()), StandardCharsets.UTF_8);
        waitFor(() -> {
            WordTableModel word = SQLiteHelper.getInstance(side).getUserModelWithDate(UserLevel.ADVANCED, DateUtil.getSystemDate(), true);
            // The wait ends once today's word has a sentence found as a tab-bounded field of that
            // file.
            return word != null && azWords.contains("\t" + word.getTrSentence() + "\t");
        });

        SettingActivity again = Robolectric.buildActivity(SettingActivity.class,
                shadowOf(side).getNextStartedActivity()).setup().get();
        // A new settings screen shows the new language and level in Azerbaijani.
        assertEquals("Azerice", AppTestSupport.text(again, R.id.setting_screen_language_textView));
        assertEquals("Yüksək", AppTestSupport.text(again, R.id.setting_screen_level_textView));
    }

    @Test
    public void linksOpenTheCourseSiteAndTheAgreementAndBackReturnsToTheWordScreen() throws Exception {
        open("az", R.id.level_screen_beginner_box);

        settings.findViewById(R.id.setting_screen_ko_link_layout).performClick();
        Intent site = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        // The course link opens the Azerbaijani site with a view intent.
        assertEquals(HttpLink.getKoLinkAz(), site.getDataString());

        TextView agreement = settings.findViewById(R.id.setting_screen_user_agreement_textView);
        ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class)[0].onClick(agreement);
        UserAgreementActivity page = Robolectric.buildActivity(UserAgreementActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        String html = UserAgreementActivity.StreamToString(page.getAssets().open("index.html"));
        WebView web = page.findViewById(R.id.user_agreement_screen_webview);
        // The web view gets exactly the text of the bundled index.html.
        assertEquals(html, shadowOf(web).getLastLoadDataWithBaseURL().data);

        page.onBackPressed();
        assertTrue(page.isFinishing());
        // Back from settings starts the word screen instead of just finishing.
        settings.onBackPressed();
        assertEquals(WordActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    /** A language whose word list cannot be downloaded leaves the stored words in place. */
    @Test
    public void aWordListThatCannotBeDownloadedKeepsTheStoredWords() throws Exception {
        open("tr", R.id.level_screen_beginner_box);
        SideLanguageActivity side = sideLanguage();
        // A failure in the background shows in the assertion, not through the screens' crash handler.
        Thread.setDefaultUncaughtExceptionHandler(null);
        // Sends the download to port 1 on loopback so that it fails.
        System.setProperty("welmerix.server", "http://127.0.0.1:1/");
        try {
            side.findViewById(R.id.side_language_screen_az_box).performClick();
            // The Side Language Activity log line starting "Download Async Task" shows the failed
            // download has been handled.
            waitFor(() -> ShadowLog.getLogsForTag("Side Language Activity").stream()
                    .anyMatch(log -> log.msg.startsWith("Download Async Task")));
            AppTestSupport.freshProcess();
        } finally {
            AppTestSupport.server();
        }
        // The beginner words stored by the first run are still there after the failed download.
        assertTrue(SQLiteHelper.getInstance(side).getUserModelWithDate(UserLevel.BEGINNER, DateUtil.getSystemDate(), true) != null);
    }

    @Test
    public void offlineChangesShowConnectToInternetAndSendNothing() throws Exception {
        open("tr", R.id.level_screen_beginner_box);
        // The second language box also opens the language screen.
        settings.findViewById(R.id.setting_screen_select_language_box2).performClick();
        SideLanguageActivity side = Robolectric.buildActivity(SideLanguageActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        Map<String, String> before = serverUser();
        shadowOf(settings.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        String offline = settings.getString(R.string.connect_to_internet);
        // Clearing old dialogs means the null check below sees only what these taps raised.
        ShadowAlertDialog.reset();

        // Each language shows the offline toast and starts nothing.
        for (int id : new int[]{R.id.side_language_screen_tr_box, R.id.side_language_screen_az_box, R.id.side_language_screen_ar_box}) {
            ShadowToast.reset();
            side.findViewById(id).performClick();
            assertEquals(offline, ShadowToast.getTextOfLatestToast());
        }
        assertNull(shadowOf(side).getNextStartedActivity());
        assertEquals("tr", savedUser().getLanguage());

        later();
        // Every action that would talk to the server must stop at the offline toast.
        int[] views = {R.id.setting_screen_email_address_email_box, R.id.setting_screen_email_notification_switch,
                R.id.setting_screen_mobile_notification_switch, R.id.setting_screen_audio_notification_switch,
                R.id.setting_screen_frequencies_box1, R.id.setting_screen_select_level_box1,
                R.id.setting_screen_select_language_box1};
        for (int id : views) {
            ShadowToast.reset();
            settings.findViewById(id).performClick();
            assertEquals(offline, ShadowToast.getTextOfLatestToast());
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(shadowOf(settings).getNextStartedActivity());
        // The server's copy of the user is identical to the one taken before going offline.
        assertEquals(before, serverUser());
    }

    @Test
    public void refusedChangeShowsTheServersMessageAndPutsTheSwitchBack() throws Exception {
        open("tr", R.id.level_screen_beginner_box);
        String id = savedUser().getId();
        // The server forgets the user, so the next change is refused with "Unknown user".
        server.forgetUser(id);
        Switch mobile = switchOf(R.id.setting_screen_mobile_notification_switch);

        mobile.performClick();
        // The refusal comes after the switch's two-second guard; putting it back sends nothing.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        waitFor(() -> ("Unknown user: " + id).equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, the switch and the saved user are back on.
        assertTrue(mobile.isChecked());
        assertTrue(savedUser().isMobileNotificationOpen());
        assertFalse(ShadowLog.getLogsForTag("SETTING ACTIVITY").stream()
                .anyMatch(log -> log.msg.contains("switched to on")));
    }

    /** Settings opened with no saved user send the user to the level screen. */
    @Test
    public void withoutASavedUserSettingsOpenTheLevelScreen() throws Exception {
        // With no saved user, settings is started without any intent.
        AppTestSupport.freshProcess();
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();

        assertEquals(LevelActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void arabicUserSeesArabicLabelsNoBusinessLevelAndTheArabicWordListVersion() throws Exception {
        open("ar", R.id.level_screen_intermediate_box);
        // Arabic users see the language and level names in Arabic.
        assertEquals("العربية", text(R.id.setting_screen_language_textView));
        assertEquals("متوسط", text(R.id.setting_screen_level_textView));

        settings.findViewById(R.id.setting_screen_select_level_box2).performClick();
        SideLevelActivity side = Robolectric.buildActivity(SideLevelActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        // The business level is hidden for Arabic users.
        assertEquals(View.GONE, side.findViewById(R.id.side_level_screen_business_box).getVisibility());

        later();
        settings.findViewById(R.id.setting_screen_email_address_email_box).performClick();
        typeAndConfirm("ali@example.com");
        waitFor(() -> "Your e-mail settings have been saved.".equals(ShadowToast.getTextOfLatestToast()));
        // While the Arabic list is still at version 1, saving an address offers no update.
        assertNull(updateDialog());

        server.setDbVersion("ar", "2");
        try {
            later();
            settings.findViewById(R.id.setting_screen_email_address_email_box).performClick();
            typeAndConfirm("veli@example.com");
            waitFor(() -> updateDialog() != null);
            updateDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Arabic list versions are stored separately and read with readVersionAR.
            waitFor(() -> "2".equals(VersionPreferences.getInstance().readVersionAR()));
        } finally {
            server.setDbVersion("ar", "1");
        }
    }

    /** Starts the app's first run, taps the word screen's settings button and starts settings. */
    private void open(String language, int levelBoxId) throws Exception {
        WordActivity word = AppTestSupport.firstRun(language, levelBoxId);
        server = AppTestSupport.server();
        word.findViewById(R.id.word_screen_settings_image_layout).performClick();
        settings = Robolectric.buildActivity(SettingActivity.class, shadowOf(word).getNextStartedActivity()).setup().get();
    }

    /** Taps the language box of settings and starts the language screen it opens. */
    private SideLanguageActivity sideLanguage() {
        settings.findViewById(R.id.setting_screen_select_language_box1).performClick();
        return Robolectric.buildActivity(SideLanguageActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
    }

    /** Hands a side screen's result to settings, as the system does when the side screen ends. */
    private void returnResult(Activity side, Intent request) {
        // The side screen must have finished itself after the tap.
        assertTrue(side.isFinishing());
        // Hands back the same request intent, so settings matches the result to its request.
        shadowOf(settings).receiveResult(request, shadowOf(side).getResultCode(), shadowOf(side).getResultIntent());
    }

    /** Types into the e-mail dialog that is showing and taps its OK button. */
    private static void typeAndConfirm(String address) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(address);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The word-list update dialog, if it is the latest dialog shown. */
    private AlertDialog updateDialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A different latest dialog gives null, so callers can wait for the update dialog.
        boolean update = dialog != null && settings.getString(R.string.update_warning).contentEquals(shadowOf(dialog).getMessage());
        return update ? dialog : null;
    }

    /** Lets the repeat guards of the switches and links (at most 2 s) pass the next tap. */
    private static void later() {
        // At 2100 ms this is just over the longest guard of 2 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
    }

    /** The trigger time of the word notification alarm, or 0 when none is set. */
    private long wordAlarm() {
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(settings.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            // Only the alarm whose intent action is DISPLAY_ALL_NOTIFICATION counts; other alarms
            // are skipped.
            if (SingularReceiver.DISPLAY_ALL_NOTIFICATION.equals(shadowOf(alarm.operation).getSavedIntent().getAction()))
                return alarm.triggerAtTime;
        }
        return 0;
    }

    private Map<String, String> serverUser() {
        // Reads the server's copy of the user under the id saved on the device.
        return server.user(savedUser().getId());
    }

    private String text(int id) {
        return AppTestSupport.text(settings, id);
    }

    private Switch switchOf(int id) {
        return settings.findViewById(id);
    }

    /** Lowering the repeating schedule from twelve a day with audio to one without leaves one alarm. */
    @Test
    public void aLowerRepeatingFrequencyCancelsTheEarlierSlots() throws Exception {
        AppTestSupport.freshProcess();
        // The first call sets up twelve daily slots, and the second must cancel all but one.
        NotifyUtil.getInstance().setNotify(true, Frequency.FREQ_12);
        NotifyUtil.getInstance().setNotify(false, Frequency.FREQ_1);

        AlarmManager alarms = RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class);
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
    }
}
