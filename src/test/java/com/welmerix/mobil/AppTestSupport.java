package com.welmerix.mobil;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.welmerix.mobil.activity.LanguageActivity;
import com.welmerix.mobil.activity.LevelActivity;
import com.welmerix.mobil.activity.OnboardingActivity;
import com.welmerix.mobil.activity.WordActivity;

import com.welmerix.mobil.server.BackendServer;
import com.welmerix.mobil.sql.SQLiteHelper;
import com.welmerix.mobil.storage.NotificationPreference;
import com.welmerix.mobil.storage.SinglePreference;
import com.welmerix.mobil.storage.SinglePreferenceLastUser;
import com.welmerix.mobil.storage.VersionPreferences;
import com.welmerix.mobil.util.NotifyUtil;
import com.welmerix.mobil.util.model.RegisteredUserV2;
import com.welmerix.mobil.util.model.UserType;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests: the backend replacement server (one per run, on a free port), a fresh
 * process for each test, and a wait that runs the main looper while background work finishes.
 */
public final class AppTestSupport {

    private static BackendServer server;

    private AppTestSupport() {
    }

    /** Starts the server once and points the app at it. */
    public static synchronized BackendServer server() {
        if (server == null) {
            server = BackendServer.start(0);
        }
        System.setProperty("welmerix.server", server.getBaseUrl());
        return server;
    }

    /**
     * The app's singletons keep the first test's context; a new process would build them anew,
     * so each test does. The crash handler a screen installed (it ends the process) goes too.
     * Replies still on their way to an earlier screen arrive first, with the old singletons, and
     * their dialogs and starts are forgotten.
     */
    public static void freshProcess() throws Exception {
        ThreadPoolExecutor background = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        waitFor(() -> background.getActiveCount() == 0 && background.getQueue().isEmpty()
                && shadowOf(Looper.getMainLooper()).isIdle());
        ShadowDialog.reset();
        ShadowAlertDialog.reset();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Thread.setDefaultUncaughtExceptionHandler(null);
        renew(SinglePreference.class, "instance");
        renew(SinglePreferenceLastUser.class, "instance");
        renew(NotificationPreference.class, "instance");
        renew(NotifyUtil.class, "instance");
        set(VersionPreferences.class, "instance", null);
        set(SQLiteHelper.class, "mInstance", null);
    }

    /**
     * The first run through the app's own screens on a device in the given language: the
     * language screen, onboarding's Next, a tap on the level box and OK on the update dialog.
     * Returns the word screen that LevelActivity opens, started and showing the day's word.
     */
    public static WordActivity firstRun(String language, int levelBoxId) throws Exception {
        server();
        freshProcess();
        RuntimeEnvironment.setQualifiers(language);
        LanguageActivity languageActivity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class,
                shadowOf(languageActivity).getNextStartedActivity()).setup().get();
        onboarding.findViewById(R.id.OnboardingScreen_btn_next).performClick();
        LevelActivity level = Robolectric.buildActivity(LevelActivity.class,
                shadowOf(onboarding).getNextStartedActivity()).setup().get();
        level.findViewById(levelBoxId).performClick();
        replyDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(level).peekNextStartedActivity() != null);
        WordActivity word = Robolectric.buildActivity(WordActivity.class,
                shadowOf(level).getNextStartedActivity()).setup().get();
        // The word comes with the server's reply to the screen's version check.
        waitFor(() -> text(word, R.id.word_screen_english_word_textView).length() > 0);
        return word;
    }

    /** The progress dialog shows first; this waits for the dialog that comes with the server's reply. */
    public static AlertDialog replyDialog() {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** The user the app saved, read as every screen reads it. */
    public static RegisteredUserV2 savedUser() {
        return SinglePreference.getInstance().readObjectV2(UserType.UNDEFINED);
    }

    /** The text a TextView of the activity shows. */
    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The text a TextView in the view shows. */
    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void renew(Class<?> type, String field) throws Exception {
        Constructor<?> constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        set(type, field, constructor.newInstance());
    }

    private static void set(Class<?> type, String field, Object value) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }
}
