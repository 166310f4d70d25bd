package com.welmerix.mobil;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.welmerix.mobil.activity.LanguageActivity;
import com.welmerix.mobil.activity.LevelActivity;
import com.welmerix.mobil.activity.OnboardingActivity;
import com.welmerix.mobil.activity.SplashActivity;
import com.welmerix.mobil.activity.WordActivity;
import com.welmerix.mobil.server.BackendServer;
import com.welmerix.mobil.sql.SQLiteHelper;
import com.welmerix.mobil.storage.SinglePreference;
import com.welmerix.mobil.storage.VersionPreferences;
import com.welmerix.mobil.util.FinalString;
import com.welmerix.mobil.util.model.RegisteredUserV2;
import com.welmerix.mobil.util.model.UserLevel;
import com.welmerix.mobil.util.model.UserType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static com.welmerix.mobil.AppTestSupport.savedUser;
import static com.welmerix.mobil.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The first run from SplashActivity: the route on launch, the language picker,
 * onboarding, the level choice against the backend replacement, and later launches.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** A device in az skips the picker; onboarding and the level screen come in az, without business. */
    @Test
    public void launchOnADeviceInAzSkipsThePicker() throws Exception {
        AppTestSupport.freshProcess();
        LanguageActivity language = launch("az");

        assertTrue(language.isFinishing());
        assertEquals("az", languagePref());
        OnboardingActivity onboarding = next(language, OnboardingActivity.class);
        assertEquals(localized("az", R.string.layout_onboarding_page_1_title), shownTitle(onboarding));

        onboarding.findViewById(R.id.OnboardingScreen_btn_next).performClick();
        LevelActivity level = next(onboarding, LevelActivity.class);
        assertEquals(localized("az", R.string.layout_level_title), text(level, R.id.level_screen_english_textView));
        assertEquals(View.GONE, level.findViewById(R.id.level_screen_business_box).getVisibility());
    }

    /** On a device in English the picker shows; a tap on ar stores it and opens onboarding in ar. */
    @Test
    public void pickingArabicOnAnEnglishDeviceOpensOnboardingInArabic() throws Exception {
        AppTestSupport.server();
        AppTestSupport.freshProcess();
        LanguageActivity language = launch("en");

        assertFalse(language.isFinishing());
        assertNull(shadowOf(language).peekNextStartedActivity());
        language.findViewById(R.id.language_screen_ar_box).performClick();

        assertEquals("ar", languagePref());
        OnboardingActivity onboarding = next(language, OnboardingActivity.class);
        assertEquals(localized("ar", R.string.layout_onboarding_page_1_title), shownTitle(onboarding));
    }

    /** Three pages with dots; Next and Back open the level screen. */
    @Test
    public void onboardingLeadsToTheLevelScreenAndIsShownOnce() throws Exception {
        AppTestSupport.freshProcess();
        OnboardingActivity onboarding = next(launch("tr"), OnboardingActivity.class);
        ViewPager pager = onboarding.findViewById(R.id.view_pager);

        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(0, activeDot(onboarding, 0));
        pager.setCurrentItem(1, false);
        assertEquals(localized("tr", R.string.layout_onboarding_page_2_title), shownTitle(onboarding));
        assertEquals(1, activeDot(onboarding, 1));

        onboarding.findViewById(R.id.OnboardingScreen_btn_next).performClick();
        nextIntent(onboarding, LevelActivity.class);
        onboarding.onBackPressed();
        nextIntent(onboarding, LevelActivity.class);
        assertTrue(onboarding.isFinishing());
    }

    /** In ar the pages run in reverse from the last index, the dots follow, Finish opens the level screen. */
    @Test
    public void arabicOnboardingRunsInReverseAndFinishOpensTheLevelScreen() throws Exception {
        AppTestSupport.freshProcess();
        OnboardingActivity onboarding = next(launch("ar"), OnboardingActivity.class);
        ViewPager pager = onboarding.findViewById(R.id.view_pager);

        assertEquals(2, pager.getCurrentItem());
        assertEquals(localized("ar", R.string.layout_onboarding_page_1_title), shownTitle(onboarding));
        assertEquals(2, activeDot(onboarding, 2));
        pager.setCurrentItem(0, false);
        assertEquals(localized("ar", R.string.layout_onboarding_page_3_title), shownTitle(onboarding));
        assertEquals(0, activeDot(onboarding, 0));
        assertEquals(View.GONE, onboarding.findViewById(R.id.OnboardingScreen_btn_next).getVisibility());

        onboarding.findViewById(R.id.OnboardingScreen_btn_finish).performClick();
        assertTrue(onboarding.isFinishing());
        LevelActivity level = next(onboarding, LevelActivity.class);
        assertEquals(View.GONE, level.findViewById(R.id.level_screen_business_box).getVisibility());
    }

    /**
     * In tr: business posts selectlevel/v2, the server records the user, and OK on the update
     * dialog fills SQLite, stores the versions and the user and opens today's business word.
     */
    @Test
    public void choosingALevelSavesTheUserAndOpensTodaysWordOfThatLevel() throws Exception {
        BackendServer server = AppTestSupport.server();
        AppTestSupport.freshProcess();
        OnboardingActivity onboarding = next(launch("tr"), OnboardingActivity.class);
        onboarding.findViewById(R.id.OnboardingScreen_btn_next).performClick();
        LevelActivity level = next(onboarding, LevelActivity.class);

        level.findViewById(R.id.level_screen_business_box).performClick();
        AlertDialog dialog = AppTestSupport.replyDialog();
        assertEquals(localized("tr", R.string.update_warning), shadowOf(dialog).getMessage().toString());
        assertNull(savedUser());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.waitFor(() -> shadowOf(level).peekNextStartedActivity() != null);
        WordActivity word = next(level, WordActivity.class);

        RegisteredUserV2 user = savedUser();
        assertEquals("tr", user.getLanguage());
        assertEquals(UserLevel.BUSINESS, user.getUserLevel());
        assertEquals("BUSINESS", server.user(user.getId()).get("userLevel"));
        assertEquals("1", VersionPreferences.getInstance().readVersion());
        SQLiteDatabase db = SQLiteHelper.getInstance(context).getReadableDatabase();
        assertEquals(rows("wordlist.csv", "business").size(), DatabaseUtils.queryNumEntries(db, "business_table"));
        assertEquals(rows("wordlist.csv", "beginner").size(), DatabaseUtils.queryNumEntries(db, "beginner_table"));
        assertTodaysWord(word, "wordlist.csv", "business");
    }

    /** In az, through AppTestSupport.firstRun: the az word list, its version and the word in az. */
    @Test
    public void choosingALevelInAzerbaijaniLoadsTheAzerbaijaniWordList() throws Exception {
        WordActivity word = AppTestSupport.firstRun("az", R.id.level_screen_intermediate_box);

        RegisteredUserV2 user = savedUser();
        assertEquals("az", user.getLanguage());
        assertEquals(UserLevel.INTERMEDIATE, user.getUserLevel());
        assertEquals("1", VersionPreferences.getInstance().readVersionAZ());
        assertEquals("", VersionPreferences.getInstance().readVersion());
        assertTodaysWord(word, "wordlist_az.csv", "intermediate");
    }

    /**
     * After an ar first run, a later launch on a device in English takes the stored user's
     * language, passes onboarding and the level screen and opens the word screen at once.
     */
    @Test
    public void laterLaunchWithASavedUserOpensTheWordScreenAtOnce() throws Exception {
        WordActivity first = AppTestSupport.firstRun("ar", R.id.level_screen_advanced_box);
        assertTodaysWord(first, "wordlist_ar.csv", "advanced");
        assertEquals("1", VersionPreferences.getInstance().readVersionAR());

        AppTestSupport.freshProcess();
        LanguageActivity language = launch("en");
        assertTrue(language.isFinishing());
        OnboardingActivity onboarding = next(language, OnboardingActivity.class);
        assertTrue(onboarding.isFinishing());
        LevelActivity level = next(onboarding, LevelActivity.class);
        assertEquals("ar", level.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertTodaysWord(next(level, WordActivity.class), "wordlist_ar.csv", "advanced");
    }

    /** Offline, a tap on a language or a level shows connect_to_internet and goes nowhere. */
    @Test
    public void offlineTapsShowConnectToInternetAndStoreNothing() throws Exception {
        AppTestSupport.freshProcess();
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        LanguageActivity language = launch("en");

        language.findViewById(R.id.language_screen_tr_box).performClick();
        assertEquals(localized("en", R.string.connect_to_internet), ShadowToast.getTextOfLatestToast());
        assertEquals("en", languagePref());
        assertNull(shadowOf(language).peekNextStartedActivity());

        RuntimeEnvironment.setQualifiers("tr");
        ShadowToast.reset();
        LevelActivity level = Robolectric.buildActivity(LevelActivity.class).setup().get();
        level.findViewById(R.id.level_screen_beginner_box).performClick();
        assertEquals(localized("tr", R.string.connect_to_internet), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestDialog());
        assertNull(shadowOf(level).peekNextStartedActivity());
    }

    /**
     * A level request that reaches no server closes its progress dialog and shows the error; a
     * progress dialog closes only at its own time, and with its screen.
     */
    @Test
    public void aFailedLevelRequestClosesItsProgressAndShowsTheError() throws Exception {
        AppTestSupport.freshProcess();
        RuntimeEnvironment.setQualifiers("tr");
        ActivityController<LevelActivity> controller = Robolectric.buildActivity(LevelActivity.class).setup();
        System.setProperty("welmerix.server", "http://127.0.0.1:1/");
        try {
            controller.get().findViewById(R.id.level_screen_beginner_box).performClick();
            AppTestSupport.waitFor(() -> FinalString.ERROR_SERVER.equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            AppTestSupport.server();
        }
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        controller.get().showProgress("1");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14));
        controller.get().showProgress("2");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(second.isShowing());
        controller.pause().stop().destroy();
        assertFalse(second.isShowing());
    }

    /** Starts the app from its launcher on a device in the given language; returns the language screen. */
    private static LanguageActivity launch(String deviceLanguage) {
        RuntimeEnvironment.setQualifiers(deviceLanguage);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return Robolectric.buildActivity(LanguageActivity.class, nextIntent(splash, LanguageActivity.class))
                .setup().get();
    }

    private static Intent nextIntent(Activity from, Class<? extends Activity> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, nextIntent(from, type)).setup().get();
    }

    private String languagePref() {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("Language", null);
    }

    /** A string as the app's resources give it for a locale, whatever locale the app is in. */
    private String localized(String language, int id) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(new Locale(language));
        return context.createConfigurationContext(configuration).getString(id);
    }

    /** The title of the onboarding page the pager shows. */
    private static String shownTitle(OnboardingActivity onboarding) {
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = onboarding.findViewById(R.id.view_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) {
                return ((TextView) ((ViewGroup) page).getChildAt(0)).getText().toString();
            }
        }
        throw new AssertionError("no page shown");
    }

    /** The index of the one dot drawn in the active colour of the given page. */
    private static int activeDot(OnboardingActivity onboarding, int page) {
        int active = onboarding.getResources().getIntArray(R.array.array_dot_active)[page];
        LinearLayout dots = onboarding.findViewById(R.id.layoutDots);
        assertEquals(3, dots.getChildCount());
        int found = -1;
        for (int i = 0; i < dots.getChildCount(); i++) {
            if (((TextView) dots.getChildAt(i)).getCurrentTextColor() == active) {
                assertEquals(-1, found);
                found = i;
            }
        }
        return found;
    }

    /** The rows of a word list as the server serves it, for one level. */
    private static List<String[]> rows(String file, String level) throws Exception {
        URL url = new URL(AppTestSupport.server().getBaseUrl() + "mobileapps/dailywords/files/v1/" + file);
        List<String[]> rows = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                String[] cells = line.split(",");
                if (cells[1].equals(level)) {
                    rows.add(cells);
                }
            }
        }
        return rows;
    }

    /** The word screen shows the English word and its translation of today's row of the list. */
    private static void assertTodaysWord(WordActivity word, String file, String level) throws Exception {
        String[] today = null;
        for (String[] row : rows(file, level)) {
            if (row[0].equals(LocalDate.now().toString())) {
                today = row;
            }
        }
        AppTestSupport.waitFor(() -> text(word, R.id.word_screen_english_word_textView).length() > 0);
        assertEquals(today[2], text(word, R.id.word_screen_english_word_textView));
        assertEquals(today[3], text(word, R.id.word_screen_turkish_word_textView));
    }

    /** A user saved for the mail type is read back for that type, apart from the app's UNDEFINED user. */
    @Test
    public void aUserSavedForTheMailTypeIsReadBackForThatType() throws Exception {
        AppTestSupport.freshProcess();
        SinglePreference.getInstance(UserType.MAIL).writeObjectV2(UserType.MAIL, new RegisteredUserV2().setEmail("mail@example.com"));

        assertEquals("mail@example.com", SinglePreference.getInstance(UserType.MAIL).readObjectV2(UserType.MAIL).getEmail());
        assertNull(savedUser());
    }
}
