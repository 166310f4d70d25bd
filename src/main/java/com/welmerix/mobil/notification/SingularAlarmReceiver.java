/*
 * Posts a daily-word notification and speaks its English word on request. WELCOME_NOTIFICATION and
 * DISPLAY_ALL_NOTIFICATION read the last user's settings, schedule the next alarm through
 * NotifyUtil, load today's word from SQLiteHelper and save its English word in shared preferences.
 * They then post a custom notification whose audio icon broadcasts VOICE_ACTION, and the
 * VOICE_ACTION branch reads the saved word back and speaks it with TextToSpeech. Within one
 * broadcast the fields pass data between steps, so fillWordModel, setAndWriteEnWord, setDailyWord
 * and a send method must run in that order. Between the notification broadcast and the later voice
 * broadcast, the word travels only through the preferences file.
 */
package com.welmerix.mobil.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.util.Pair;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.welmerix.mobil.R;
import com.welmerix.mobil.activity.WordActivity;
import com.welmerix.mobil.application.App;
import com.welmerix.mobil.sql.SQLiteHelper;
import com.welmerix.mobil.sql.model.WordTableModel;
import com.welmerix.mobil.storage.SinglePreference;
import com.welmerix.mobil.storage.SinglePreferenceLastUser;
import com.welmerix.mobil.util.DateUtil;
import com.welmerix.mobil.util.NotifyUtil;
import com.welmerix.mobil.util.Triple;
import com.welmerix.mobil.util.model.Frequency;
import com.welmerix.mobil.util.model.RegisteredUserV2;
import com.welmerix.mobil.util.model.UserLevel;
import com.welmerix.mobil.util.model.UserType;

import java.util.Calendar;
import java.util.Locale;

public class SingularAlarmReceiver extends BroadcastReceiver {

    private static final String LOG_TAG = "Singular Alarm Receiver";

    /**
     * Preferences file and key holding the English word of the last posted notification:
     * setAndWriteEnWord writes it, and the VOICE_ACTION branch reads it back.
     */
    private static final String SHARED_PREF_NAME = "audio_alarm_preferences";
    private static final String SHARED_KEY = "en_word";
    /**
     * TICKER is used for regular notifications and WELCOME_TICKER for the welcome one.
     */
    private final static String TICKER = "Günün Kelimesi!";
    private final static String WELCOME_TICKER = "Wordly! Hoş geldiniz.";

    /**
     * These fields carry data between the steps of one onReceive call: fillWordModel sets
     * registeredUser and model, setDailyWord turns model into the four display texts, and the send
     * methods read those texts and store the built notification.
     */
    private String enWord = "";
    private String dailyWord;
    private String dailyWordTr;
    private String dailySentenceEn;
    private String dailySentenceTr;
    private RegisteredUserV2 registeredUser;
    private Notification notification;
    private WordTableModel model;
    private SQLiteHelper sqLiteHelper;
    private TextToSpeech textToSpeech;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Runs before any branch so the channels exist on API 26+ before a notification
        // is posted on one of them.
        createNotificationChannel(context);
        String action = intent.getAction();
        Log.d(LOG_TAG, " action = " + action);
        // VOICE_ACTION is the broadcast set on the notification's audio icon; it speaks whatever
        // word the last notification saved, read with an empty default when nothing was saved.
        if (action.equalsIgnoreCase(SingularReceiver.VOICE_ACTION)) {
            Log.d(LOG_TAG, "Voice Action!");
            SharedPreferences enWordPref = context.getApplicationContext()
                    .getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
            enWord = enWordPref.getString(SHARED_KEY, "");
            Log.d(LOG_TAG, "en word = " + enWord);
            setVoice(context, enWord);
        } else if (intent.getAction().equals(SingularReceiver.WELCOME_NOTIFICATION)) {
            // The hour is only logged; it does not change which steps run.
            final Calendar c = Calendar.getInstance();
            final int hour = c.get(Calendar.HOUR_OF_DAY);
            Log.d("CALENDAR", " " + hour);
            // third is OFF only when a stored user has mobile notifications turned off; with no
            // stored user it is ON, so a first run still gets the welcome notification.
            Triple<Frequency, Boolean, SwitchOption> alarmValues = setAlarmValues();
            if (alarmValues.third == SwitchOption.ON) {
                // The next alarm is scheduled before this notification is built, so an exception
                // while building it does not stop later alarms.
                NotifyUtil.getInstance().setNextNotificationTime(context, alarmValues.first);
                Log.d(LOG_TAG, "Welcome message");
                PendingIntent clickPendingIntent = clickToWord(context);
                // Both branches use request code 10033 with FLAG_UPDATE_CURRENT, so they share one
                // PendingIntent that is updated in place rather than created again for each
                // notification.
                Intent voiceIntent = new Intent(SingularReceiver.VOICE_ACTION);
                PendingIntent voicePendingIntent = PendingIntent
                        .getBroadcast(context, 10033,
                                voiceIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                // Order matters: setAndWriteEnWord and setDailyWord both read the model that
                // fillWordModel sets, and calling them earlier would use a model left from before
                // or none at all.
                fillWordModel(context);
                setAndWriteEnWord();
                setDailyWord();
                // The welcome notification uses the audio version regardless of the user's audio
                // setting.
                sendAudioNotification(context, clickPendingIntent, voicePendingIntent, WELCOME_TICKER);
            } else {
                Log.d(LOG_TAG, "WELCOME_NOTIFICATION. Mobil notification off");
            }
        } else if (intent.getAction().equals(SingularReceiver.DISPLAY_ALL_NOTIFICATION)) {
            Log.d(LOG_TAG, "Display All Notifications " + DateUtil.getSystemHourString());
            Triple<Frequency, Boolean, SwitchOption> alarmValues = setAlarmValues();
            if (alarmValues.third == SwitchOption.ON) {
                NotifyUtil.getInstance().setNextNotificationTime(context, alarmValues.first);
                PendingIntent clickPendingIntent = clickToWord(context);
                Intent voiceIntent = new Intent(SingularReceiver.VOICE_ACTION);
                PendingIntent voicePendingIntent = PendingIntent
                        .getBroadcast(context, 10033,
                                voiceIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                fillWordModel(context);
                setAndWriteEnWord();
                setDailyWord();
                // registeredUser is not null here, because fillWordModel replaces a missing stored
                // user with a new default object.
                if (registeredUser.isAudioNotificationOpen()) {
                    Log.d(LOG_TAG, "Sending audio notification.");
                    sendAudioNotification(context, clickPendingIntent, voicePendingIntent, TICKER);
                } else {
                    Log.d(LOG_TAG, "Sending silence notification since audio is off.");
                    sendSilentNotification(context, clickPendingIntent, voicePendingIntent, TICKER);
                }
            } else {
                Log.d(LOG_TAG, "DISPLAY_ALL_NOTIFICATION. Mobil notification off");
            }
        }
    }

    /**
     * Runs on every broadcast. Creating a channel with an id that already exists does not change
     * its sound or vibration, so edits to those settings reach only devices where the channel is
     * new.
     */
    private void createNotificationChannel(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        // From API 26 the channel, not the builder, decides sound and vibration: "Wordly" carries
        // the audio notification's sound and vibration, "Wordly_silent" the silent one.
        NotificationChannel channel = new NotificationChannel("Wordly", "Wordly", NotificationManager.IMPORTANCE_DEFAULT);
        channel.setDescription("Word");
        channel.enableVibration(true);
        // The pattern alternates wait and vibrate times in milliseconds: wait 1000, vibrate 1000,
        // pause 1000, vibrate 1000, pause 1000.
        channel.setVibrationPattern(new long[]{1000, 1000, 1000, 1000, 1000});
        NotificationManagerCompat.from(context).createNotificationChannel(channel);
        NotificationChannel silentChannel = new NotificationChannel("Wordly_silent", "Wordly", NotificationManager.IMPORTANCE_DEFAULT);
        silentChannel.setDescription("Word");
        // A null sound removes the default sound the channel would otherwise have.
        silentChannel.setSound(null, null);
        NotificationManagerCompat.from(context).createNotificationChannel(silentChannel);
    }

    /**
     * Posts with the same tag and id 10701 as sendAudioNotification, so each post replaces the
     * previous notification instead of adding a second one.
     */
    private void sendSilentNotification(Context context, PendingIntent clickPendingIntent,
                                        PendingIntent playPendingIntent, String ticker) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "Wordly_silent");
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.custom_notification_layout);
        remoteViews.setTextViewText(R.id.title, dailyWord);
        remoteViews.setTextViewText(R.id.titleTr, dailyWordTr);
        remoteViews.setTextViewText(R.id.sentenceEn, dailySentenceEn);
        remoteViews.setTextViewText(R.id.sentenceTr, dailySentenceTr);
        remoteViews.setImageViewResource(R.id.custom_notification_layout_line_1, R.drawable.big_blue_confirmation_button_un);
        remoteViews.setImageViewResource(R.id.custom_notification_layout_line_2, R.drawable.big_blue_confirmation_button_un);
        // Only the audio icon has its own PendingIntent; a tap anywhere else uses the content
        // intent, which opens WordActivity.
        remoteViews.setOnClickPendingIntent(R.id.notification_audio_imageView, playPendingIntent);
        // PRIORITY_MAX applies only below API 26; from API 26 on, the channel's importance
        // applies.
        notification = builder
                .setCustomBigContentView(remoteViews)
                .setTicker(ticker)
                .setSmallIcon(R.mipmap.bildirim)
                .setPriority(Notification.PRIORITY_MAX)
                .setAutoCancel(true)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setContentIntent(clickPendingIntent)
                .build();
        NotificationManager manager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // getSystemService can return null, and then nothing is posted.
        if (manager != null) {
            manager.notify(SingularReceiver.NOTIFICATION_TAG, 10701, notification);
        }
    }

    /**
     * Builds the same layout and texts as sendSilentNotification, adding sound and vibration on
     * the builder; below API 26 these take effect, and from API 26 the "Wordly" channel settings
     * apply instead.
     */
    private void sendAudioNotification(Context context, PendingIntent clickPendingIntent,
                                       PendingIntent playPendingIntent, String ticker) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "Wordly");
        // The device's default notification sound at the time of the call.
        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.custom_notification_layout);
        remoteViews.setTextViewText(R.id.title, dailyWord);
        remoteViews.setTextViewText(R.id.titleTr, dailyWordTr);
        remoteViews.setImageViewResource(R.id.custom_notification_layout_line_1, R.drawable.big_blue_confirmation_button_un);
        remoteViews.setImageViewResource(R.id.custom_notification_layout_line_2, R.drawable.big_blue_confirmation_button_un);
        remoteViews.setTextViewText(R.id.sentenceEn, dailySentenceEn);
        remoteViews.setTextViewText(R.id.sentenceTr, dailySentenceTr);
        remoteViews.setOnClickPendingIntent(R.id.notification_audio_imageView, playPendingIntent);
        notification = builder
                .setCustomBigContentView(remoteViews)
                .setTicker(ticker)
                .setSmallIcon(R.mipmap.bildirim)
                .setPriority(Notification.PRIORITY_MAX)
                .setAutoCancel(true)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setSound(sound)
                .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000})
                .setContentIntent(clickPendingIntent)
                .build();
        NotificationManager manager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.notify(SingularReceiver.NOTIFICATION_TAG, 10701, notification);
        }
    }

    /**
     * "%s" turns a null field into the text "null". The title gets a trailing " : " so it reads
     * like "apple : " before the Turkish word. When model is null the texts stay unset, and the
     * notification shows no word.
     */
    private void setDailyWord() {
        if (model == null) {
            return;
        }
        Log.v(LOG_TAG, "eng= " + model.getEnWord() + "tr= " + model.getTrWord());
        dailyWord = String.format("%s : ", model.getEnWord());
        dailyWordTr = String.format("%s", model.getTrWord());
        dailySentenceEn = String.format("%s", model.getEnSentence());
        dailySentenceTr = String.format("%s", model.getTrSentence());
    }

    /**
     * With a null model nothing is written, so the preference keeps the previous notification's
     * word. apply writes to disk asynchronously, but the value is readable in this process at
     * once.
     */
    private void setAndWriteEnWord() {
        if (model != null) {
            Log.v(LOG_TAG, String.format("mkn =  %s , trWord = %s ", model.getEnWord(), model.getTrWord()));
            enWord = model.getEnWord();
            SharedPreferences enPref = App.getInstance().getApplicationContext()
                    .getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = enPref.edit();
            editor.putString(SHARED_KEY, enWord);
            editor.apply();
        }
    }

    /**
     * The back stack holds WordActivity's declared parent activities and then WordActivity, so
     * Back from the opened word returns to the parent. FLAG_ONE_SHOT lets this PendingIntent be
     * sent only once.
     */
    private PendingIntent clickToWord(Context context) {
        Intent intent = new Intent(context, WordActivity.class);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addParentStack(WordActivity.class);
        stackBuilder.addNextIntent(intent);
        return stackBuilder.getPendingIntent(10205, PendingIntent.FLAG_ONE_SHOT);
    }

    /**
     * When no user is stored, a default user with the default frequency and INTERMEDIATE level is
     * used, so the word lookup always has a level. The result of compareSystemDate is passed on as
     * the boolean argument of getUserModelWithDate.
     */
    private void fillWordModel(Context context) {
        sqLiteHelper = SQLiteHelper.getInstance(context);
        boolean dateCorrectFlag = sqLiteHelper.compareSystemDate();
        registeredUser = readUser();
        if (registeredUser == null) {
            registeredUser = new RegisteredUserV2();
            registeredUser.setLanguage(registeredUser.getLanguage());
            registeredUser.setFrequency(Frequency.getDefault());
            registeredUser.setUserLevel(UserLevel.INTERMEDIATE);
        }
        String systemDate = DateUtil.getSystemDate();
        UserLevel level = registeredUser.getUserLevel();
        if (dateCorrectFlag) {
            Log.i(LOG_TAG, "DATE CORRECT!");
            model = sqLiteHelper.getUserModelWithDate(level, systemDate, true);
        } else {
            Log.e(LOG_TAG, "DATE ERROR!");
            model = sqLiteHelper.getUserModelWithDate(level, systemDate, false);
        }
    }

    /**
     * A muted music stream is raised before the engine is created. The init callback can run after
     * the constructor returns, when textToSpeech is already assigned. The word itself serves as
     * the utterance id.
     */
    private void setVoice(Context context, String word) {
        volumeControl(context);
        textToSpeech = new TextToSpeech(App.getInstance().getApplicationContext(),
                status -> {
                    if (textToSpeech != null) {
                        textToSpeech.setLanguage(Locale.US);
                    } else {
                        Log.v(LOG_TAG, "Text to speech not bound");
                    }
                    if (status == TextToSpeech.SUCCESS) {
                        // QUEUE_FLUSH drops any speech still queued. Nothing is spoken unless
                        // initialisation reported SUCCESS. The engine is released once the word
                        // has been spoken.
                        textToSpeech.setOnUtteranceCompletedListener(utteranceId -> textToSpeech.shutdown());
                        textToSpeech.speak(word, TextToSpeech.QUEUE_FLUSH, null, word);
                    }
                });
    }

    /**
     * Only a STREAM_MUSIC volume of exactly 0 is changed, to index 8, with flags 0 so no volume UI
     * appears; any other level is left as it is.
     */
    protected void volumeControl(Context context) {
        AudioManager manager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int currentVolume = manager.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (currentVolume == 0) {
            manager.setStreamVolume(AudioManager.STREAM_MUSIC, 8, 0);
        }
    }

    /**
     * Returns (frequency, audio on, switch) and also overwrites registeredUser. With no stored
     * user it returns (default frequency, false, ON). Example: a stored user with mobile off and
     * audio on gives (their frequency, true, OFF), and onReceive then posts nothing.
     */
    private Triple<Frequency, Boolean, SwitchOption> setAlarmValues() {
        SwitchOption option = SwitchOption.ON;
        registeredUser = readUser();
        if (registeredUser == null) {
            Log.d(LOG_TAG, "user is null.");
            return new Triple<>(
                    Frequency.getDefault(),
                    false,
                    SwitchOption.ON);
        } else {
            boolean mobileNotificationOpen = registeredUser.isMobileNotificationOpen();
            boolean audioNotificationOpen = registeredUser.isAudioNotificationOpen();
            if (!mobileNotificationOpen) {
                Log.d(LOG_TAG, "Mobile Notification is off.");
                option = SwitchOption.OFF;
            }
            return new Triple<>(
                    registeredUser.getFrequency(),
                    audioNotificationOpen,
                    option);
        }
    }

    /**
     * Returns a pair of (audio on, frequency). With no stored user it returns (false, default
     * frequency) and sets registeredUser to a new default object. It returns null when a stored
     * user has mobile notifications off, so a caller must check for null.
     */
    private Pair<Boolean, Frequency> setAlarmValuePair() {
        registeredUser = readUser();
        if (registeredUser == null) {
            registeredUser = new RegisteredUserV2();
            Log.d(LOG_TAG, "user is null.");
            return new Pair<>(false, Frequency.getDefault());
        } else {
            boolean mobileNotificationOpen = registeredUser.isMobileNotificationOpen();
            boolean audioNotificationOpen = registeredUser.isAudioNotificationOpen();
            if (!mobileNotificationOpen) {
                Log.d(LOG_TAG, "Mobile notification is off.");
                return null;
            }
            return new Pair<>(
                    audioNotificationOpen,
                    registeredUser.getFrequency());
        }
    }

    /**
     * When the last-user flag is off, UNDEFINED is returned and readUser looks up the object
     * stored for that type.
     */
    private UserType getLastUser() {
        if (SinglePreferenceLastUser.getInstance().isLastUserEnabled()) {
            return SinglePreferenceLastUser.getInstance().readType();
        } else {
            return UserType.UNDEFINED;
        }
    }

    /**
     * May return null; each caller in this class replaces null with defaults.
     */
    private RegisteredUserV2 readUser() {
        UserType type = getLastUser();
        return SinglePreference.getInstance().readObjectV2(type);
    }
}
