/*
 * Drives the app through AppTestSupport, then reads Robolectric's shadow alarm and notification
 * managers instead of waiting for real time. Alarms are told apart by the action of their saved
 * intent, and alarm() also insists there is exactly one, so each scheduling step is checked to
 * replace the earlier word alarm. fire() and reboot() deliver a broadcast and then idle the main
 * looper, because the receivers run there and the notification or alarm exists only afterwards.
 * Expected trigger times are recomputed by slot() from the clock at the moment of the assertion.
 */
package com.welmerix.mobil;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;

import com.google.firebase.messaging.RemoteMessage;
import com.welmerix.mobil.activity.UserAgreementActivity;
import com.welmerix.mobil.activity.WordActivity;
import com.welmerix.mobil.exception.ExceptionActivity;
import com.welmerix.mobil.exception.ExceptionHandler;
import com.welmerix.mobil.notification.MyFirebaseMessagingService;
import com.welmerix.mobil.notification.SingularReceiver;
import com.welmerix.mobil.sql.SQLiteHelper;
import com.welmerix.mobil.storage.SinglePreference;
import com.welmerix.mobil.util.NotifyUtil;
import com.welmerix.mobil.util.model.Frequency;
import com.welmerix.mobil.util.model.RegisteredUserV2;
import com.welmerix.mobil.util.model.UserType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.welmerix.mobil.AppTestSupport.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The background work: the alarms and their notifications, the voice button, the
 * reschedule after a reboot, the push notification and the crash report.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {

    /**
     * The intent actions of the two alarms; alarms() selects scheduled alarms by these.
     */
    private static final String WELCOME = SingularReceiver.WELCOME_NOTIFICATION;
    private static final String WORD = SingularReceiver.DISPLAY_ALL_NOTIFICATION;
    /**
     * The pattern the audio-on channel must carry: five entries of 1000 ms.
     */
    private static final long[] VIBRATION = {1000, 1000, 1000, 1000, 1000};

    @Test
    public void theFirstWordScreenStartSchedulesTheWelcomeNotification() throws Exception {
        // Taken before firstRun, so the welcome trigger must fall between ten seconds after the
        // start and ten seconds after now, whenever during the run it was armed.
        long start = System.currentTimeMillis();
        WordActivity word = AppTestSupport.firstRun("tr", R.id.level_screen_beginner_box);
        ScheduledAlarm welcome = alarm(WELCOME);
        assertTrue(welcome.triggerAtTime >= start + 10000 && welcome.triggerAtTime <= System.currentTimeMillis() + 10000);

        fire(welcome);

        Notification notification = posted();
        assertEquals("Wordly! Hoş geldiniz.", notification.tickerText.toString());
        assertWordOfTheScreen(word, notification);
        // Firing the welcome alarm arms the word alarm with the same slots the FREQ_12 case gives
        // in eachFrequencyTakesTheNextOfItsSlots.
        assertSlot(alarm(WORD), 0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22);
    }

    /**
     * The user's frequency gives the slot; a fired slot posts today's word in the user's language
     * and arms the next one. Audio on sounds and vibrates, audio off does neither; a tap opens the
     * word screen; AlarmReceiver's silent notification makes no sound either. A day the word list
     * lacks still brings the notification. With mobile notifications off, a fired slot posts
     * nothing and arms nothing.
     */
    @Test
    public void aWordNotificationComesAtTheUsersSlotsInTheUsersLanguage() throws Exception {
        WordActivity word = AppTestSupport.firstRun("az", R.id.level_screen_beginner_box);
        // Frequency and audio are changed in the stored user before rescheduling, because the
        // receiver reads the stored user when a slot fires.
        saveUser(AppTestSupport.savedUser().setFrequency(Frequency.FREQ_3).setAudioNotificationOpen(false));
        // Re-arming must replace the earlier word alarm, since alarm() asserts a single one.
        NotifyUtil.getInstance().setNextNotificationTime(word, AppTestSupport.savedUser().getFrequency());
        ScheduledAlarm slot = alarm(WORD);
        assertSlot(slot, 8, 12, 16);
        // The idle runs the broadcast's receiver on the main looper before notification 10703 is
        // looked up.
        application().sendBroadcast(new Intent("com.welmerix.mobil1.silent.DISPLAY_NOTIFICATION"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(channel(shadowOf(notifications()).getNotification(10703)).getSound());

        fire(slot);

        Notification silent = posted();
        assertEquals("Günün Kelimesi!", silent.tickerText.toString());
        assertWordOfTheScreen(word, silent);
        assertNull(channel(silent).getSound());
        assertFalse(channel(silent).shouldVibrate());
        // The fired slot arms the next one. At 13:30 with FREQ_3 that is 16:01 today.
        assertSlot(alarm(WORD), 8, 12, 16);
        // The tap is simulated by sending the content intent; the started activity is then read
        // from the application, not from a screen.
        silent.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent tap = shadowOf(application()).getNextStartedActivity();
        assertEquals(WordActivity.class.getName(), tap.getComponent().getClassName());

        // Only the audio flag changes; the alarm re-armed by the previous firing is fired again.
        saveUser(AppTestSupport.savedUser().setAudioNotificationOpen(true));
        fire(alarm(WORD));
        Notification audio = posted();
        assertWordOfTheScreen(word, audio);
        assertNotNull(channel(audio).getSound());
        assertTrue(channel(audio).shouldVibrate());
        assertArrayEquals(VIBRATION, channel(audio).getVibrationPattern());

        // With the word table emptied, the slot still posts a notification. cancelAll ensures
        // posted() cannot return the earlier one.
        SQLiteHelper.getInstance(word).deleteAllRow();
        notifications().cancelAll();
        fire(alarm(WORD));
        assertNotNull(posted());

        saveUser(AppTestSupport.savedUser().setMobileNotificationOpen(false));
        // After cancelAll, a null from posted() proves nothing new was posted, and the empty list
        // shows the fired slot left no word alarm behind.
        notifications().cancelAll();
        fire(alarm(WORD));
        assertNull(posted());
        assertTrue(alarms(WORD).isEmpty());
    }

    @Test
    public void eachFrequencyTakesTheNextOfItsSlots() throws Exception {
        // No first run is needed, because setNextNotificationTime is given the frequency directly.
        AppTestSupport.freshProcess();
        Map<Frequency, int[]> slots = new LinkedHashMap<>();
        slots.put(Frequency.FREQ_1, new int[]{8});
        slots.put(Frequency.FREQ_2, new int[]{8, 18});
        slots.put(Frequency.FREQ_3, new int[]{8, 12, 16});
        slots.put(Frequency.FREQ_4, new int[]{8, 11, 14, 17});
        slots.put(Frequency.FREQ_6, new int[]{0, 4, 8, 12, 16, 20});
        slots.put(Frequency.FREQ_8, new int[]{0, 3, 6, 9, 12, 15, 18, 21});
        slots.put(Frequency.FREQ_12, new int[]{0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22});
        // LinkedHashMap keeps the order above. alarm() requires exactly one word alarm, so each
        // call must replace the one armed in the previous pass.
        for (Map.Entry<Frequency, int[]> entry : slots.entrySet()) {
            NotifyUtil.getInstance().setNextNotificationTime(application(), entry.getKey());
            assertSlot(alarm(WORD), entry.getValue());
        }
    }

    @Test
    public void theVoiceButtonSpeaksTheWord() throws Exception {
        WordActivity word = AppTestSupport.firstRun("ar", R.id.level_screen_intermediate_box);
        // Firing the welcome alarm posts a notification that carries the voice button.
        fire(alarm(WELCOME));
        AudioManager audio = application().getSystemService(AudioManager.class);
        // Music volume starts at 0, so the final check for 8 shows that the click raised it.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        // Kept so that assertNotSame proves the click created a new TextToSpeech.
        TextToSpeech before = ShadowTextToSpeech.getLastTextToSpeechInstance();

        // content() inflates the notification's RemoteViews into a real view, so the button's
        // click listener can be invoked here.
        content(posted()).findViewById(R.id.notification_audio_imageView).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        TextToSpeech speech = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertNotSame(before, speech);
        // The init listener is called by hand with SUCCESS. The spoken text is read only after
        // this call.
        shadowOf(speech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(text(word, R.id.word_screen_english_word_textView), shadowOf(speech).getLastSpokenText());
        assertEquals(8, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    /**
     * A reboot arms the stored user's slots again; it arms none before the first run has stored a
     * user (the receiver would find no user and no word list), or with mobile notifications off.
     */
    @Test
    public void aRebootSchedulesTheWordNotificationAgain() throws Exception {
        AppTestSupport.freshProcess();
        reboot();
        assertTrue(alarms(WORD).isEmpty());

        // A user with only these two fields set is enough for the reboot to arm a slot.
        saveUser(new RegisteredUserV2().setMobileNotificationOpen(true).setFrequency(Frequency.FREQ_4));
        reboot();
        assertSlot(alarm(WORD), 8, 11, 14, 17);
        // A changed frequency followed by a reboot leaves one alarm with the new slots, not two.
        saveUser(AppTestSupport.savedUser().setFrequency(Frequency.FREQ_8));
        reboot();
        assertSlot(alarm(WORD), 0, 3, 6, 9, 12, 15, 18, 21);

        saveUser(AppTestSupport.savedUser().setMobileNotificationOpen(false));
        // Cancelled by hand, so the later empty check depends only on whether this reboot arms a
        // new alarm.
        alarmManager().cancel(alarm(WORD).operation);
        reboot();
        assertTrue(alarms(WORD).isEmpty());
    }

    @Test
    public void aPushMessageIsShownAndOpensTheWordScreen() throws Exception {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // The idle lets work the service posted during creation finish before a message arrives.
        shadowOf(Looper.getMainLooper()).idle();

        // Title and body must appear as EXTRA_TITLE and EXTRA_TEXT of the notification posted
        // under notificationId on CHANNEL_ID.
        service.onMessageReceived(new RemoteMessage("Yeni kelimeler", "Bugünün kelimesi seni bekliyor."));

        Notification push = shadowOf(notifications()).getNotification(MyFirebaseMessagingService.notificationId);
        assertEquals(MyFirebaseMessagingService.CHANNEL_ID, push.getChannelId());
        assertNotNull(notifications().getNotificationChannel(MyFirebaseMessagingService.CHANNEL_ID));
        assertEquals("Yeni kelimeler", push.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Bugünün kelimesi seni bekliyor.", push.extras.getString(Notification.EXTRA_TEXT));
        push.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent tap = shadowOf(application()).getNextStartedActivity();
        assertEquals(WordActivity.class.getName(), tap.getComponent().getClassName());
    }

    /**
     * The handler a screen installs ends the process once it has opened the report, so the screen
     * here stops at that start; the report it was given is then shown.
     */
    @Test
    public void anUncaughtExceptionOpensTheCrashReport() throws Exception {
        // Setting up the screen replaces the default handler, so the previous handler is saved
        // here and restored in finally even when an assertion fails.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        try {
            CrashingScreen screen = Robolectric.buildActivity(CrashingScreen.class).setup().get();
            Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
            assertTrue(handler instanceof ExceptionHandler);
            try {
                // The handler is called directly on this thread. Its start of the report throws
                // ReportStarted, which leaves the handler before it can end the process; fail is
                // reached only if nothing was started.
                handler.uncaughtException(Thread.currentThread(), new IllegalStateException("word list missing"));
                fail("the report screen was not started");
            } catch (ReportStarted expected) {
                assertSame(screen.report, expected.report);
            }

            assertEquals(ExceptionActivity.class.getName(), screen.report.getComponent().getClassName());
            ExceptionActivity report = Robolectric.buildActivity(ExceptionActivity.class, screen.report).setup().get();
            String shown = text(report, R.id.activity_exception_screen_textView);
            assertTrue(shown, shown.contains("java.lang.IllegalStateException: word list missing"));
            // The exception was created in this method, so its stack trace contains a frame of
            // this class, and the report must show it.
            assertTrue(shown, shown.contains("at " + BackgroundTest.class.getName()));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    /** The user agreement screen, which installs ExceptionHandler, with its starts stopped. */
    public static class CrashingScreen extends UserAgreementActivity {
        Intent report;

        /**
         * Records the intent, then throws, so no code after the start inside the handler runs.
         */
        @Override
        public void startActivity(Intent intent) {
            report = intent;
            throw new ReportStarted(intent);
        }
    }

    /**
     * Unchecked, so it can pass through startActivity and the handler without being declared.
     */
    private static class ReportStarted extends RuntimeException {
        final Intent report;

        ReportStarted(Intent report) {
            this.report = report;
        }
    }

    private static Application application() {
        return RuntimeEnvironment.getApplication();
    }

    private static NotificationManager notifications() {
        return application().getSystemService(NotificationManager.class);
    }

    private static AlarmManager alarmManager() {
        return application().getSystemService(AlarmManager.class);
    }

    private static List<ScheduledAlarm> alarms(String action) {
        List<ScheduledAlarm> found = new ArrayList<>();
        // Matches on the action of the intent saved in each alarm's PendingIntent, and returns an
        // empty list when none match.
        for (ScheduledAlarm alarm : shadowOf(alarmManager()).getScheduledAlarms()) {
            if (action.equals(shadowOf(alarm.operation).getSavedIntent().getAction())) {
                found.add(alarm);
            }
        }
        return found;
    }

    private static ScheduledAlarm alarm(String action) {
        List<ScheduledAlarm> found = alarms(action);
        // Fails unless exactly one alarm matches, so every lookup also proves there is no
        // duplicate.
        assertEquals(1, found.size());
        return found.get(0);
    }

    private static void reboot() {
        // BOOT_COMPLETED reaches the receivers the manifest declares; the idle then runs them on
        // the main looper.
        application().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The alarm goes off: its broadcast reaches the receiver the manifest declares. */
    private static void fire(ScheduledAlarm alarm) {
        shadowOf(alarmManager()).fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The alarm is set for hh:01 of the first given hour after this one, else of tomorrow's first
     * (this hour as of now or of a few seconds ago, in case the hour turned meanwhile).
     */
    private static void assertSlot(ScheduledAlarm alarm, int... hours) {
        // RTC is wall-clock time that does not wake the device.
        assertEquals(AlarmManager.RTC, alarm.type);
        long now = System.currentTimeMillis();
        // slot() keeps the milliseconds of the time it is given, so both sides are compared in
        // whole seconds.
        long trigger = alarm.triggerAtTime / 1000;
        // The second try, five seconds earlier, covers the hour turning between arming and this
        // check.
        assertTrue(trigger == slot(now, hours) || trigger == slot(now - 5000, hours));
    }

    private static long slot(long time, int... hours) {
        Calendar slot = Calendar.getInstance();
        slot.setTimeInMillis(time);
        // The first hour strictly after the current one is chosen. At 13:30 with 8, 12, 16 this
        // gives 16:01 today; at 12:30 the 12 is skipped, also giving 16.
        int next = -1;
        for (int hour : hours) {
            if (hour > slot.get(Calendar.HOUR_OF_DAY)) {
                next = hour;
                break;
            }
        }
        if (next < 0) {
            // When no hour is later, as at 17:10 with 8, 12, 16, the slot is 08:01 tomorrow.
            // Calendar carries the added day across month and year ends.
            slot.add(Calendar.DAY_OF_MONTH, 1);
            next = hours[0];
        }
        slot.set(Calendar.HOUR_OF_DAY, next);
        slot.set(Calendar.MINUTE, 1);
        slot.set(Calendar.SECOND, 0);
        return slot.getTimeInMillis() / 1000;
    }

    private static Notification posted() {
        // Reads by tag and id together, and returns null when nothing was posted; the check with
        // mobile notifications off relies on this.
        return shadowOf(notifications()).getNotification(SingularReceiver.NOTIFICATION_TAG, 10701);
    }

    private static NotificationChannel channel(Notification notification) {
        // Sound and vibration are checked on the channel the notification names, looked up in the
        // manager.
        return notifications().getNotificationChannel(notification.getChannelId());
    }

    private static View content(Notification notification) {
        // Inflates the expanded RemoteViews with no parent, so the test can find the text views
        // and the button inside it.
        return notification.bigContentView.apply(application(), null);
    }

    /** The notification shows the word screen's word and translation, with the voice button. */
    private static void assertWordOfTheScreen(WordActivity word, Notification notification) {
        View content = content(notification);
        // The title shows the English word followed by " : ", and titleTr shows the translation.
        assertEquals(text(word, R.id.word_screen_english_word_textView) + " : ", text(content, R.id.title));
        assertEquals(text(word, R.id.word_screen_turkish_word_textView), text(content, R.id.titleTr));
        assertTrue(content.findViewById(R.id.notification_audio_imageView).hasOnClickListeners());
    }

    private static void saveUser(RegisteredUserV2 user) {
        // Written under UNDEFINED, the same type savedUser() reads.
        SinglePreference.getInstance().writeObjectV2(UserType.UNDEFINED, user);
    }
}
