/*
 * Handles three broadcast actions for the daily word. The two notification actions load the stored
 * user and fetch that user's word for today from the SQLite helper. They save the English word to
 * private preferences and post a custom notification, one with sound and vibration and one silent,
 * each with a button that broadcasts the audio action. The audio action reads that saved word back
 * and speaks it with US-English text-to-speech, so it relies on a notification action having
 * stored a word first. Every action first makes sure the channels exist.
 */
package com.welmerix.mobil.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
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
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.TaskStackBuilder;

import com.welmerix.mobil.R;
import com.welmerix.mobil.activity.WordActivity;
import com.welmerix.mobil.application.App;
import com.welmerix.mobil.sql.SQLiteHelper;
import com.welmerix.mobil.sql.model.WordTableModel;
import com.welmerix.mobil.storage.SinglePreference;
import com.welmerix.mobil.storage.SinglePreferenceLastUser;
import com.welmerix.mobil.util.DateUtil;
import com.welmerix.mobil.util.model.RegisteredUser;
import com.welmerix.mobil.util.model.RegisteredUserV2;
import com.welmerix.mobil.util.model.UserLevel;
import com.welmerix.mobil.util.model.UserType;

import java.util.Locale;

public class AlarmReceiver extends BroadcastReceiver {

    private static final String AR_TAG = "AlarmReceiver";
    private static final String NOTIFICATION_ACTION = "com.welmerix.mobil1.DISPLAY_NOTIFICATION";
    private static final String NOTIFICATION_CANCEL = "com.welmerix.mobil1.CANCEL_NOTIFICATION";
    private static final String AUDIO_ACTION = "com.welmerix.mobil1.AUDIO";
    /**
     * Differs from NOTIFICATION_ACTION only in channel, notification id, request codes and the
     * missing sound.
     */
    private static final String NOTIFY_SILENT = "com.welmerix.mobil1.silent.DISPLAY_NOTIFICATION";
    private static final String SHARED_PREF_NAME = "audio_alarm_preferences";
    /**
     * The notification branches store the day's English word under this key, in the private file
     * named above, and the audio branch reads it back.
     */
    private static final String SHARED_KEY = "en_word";
    private static final String TICKER = "Günün Kelimesi!";

    private TextToSpeech textToSpeech;
    /**
     * Starts empty and is overwritten per branch: from preferences for audio, from the day's word
     * for the notification actions.
     */
    private String enWord = "";
    /**
     * Stays null if no word is found for the day, and that null then becomes the notification's
     * title text.
     */
    private String dailyWord;
    private Notification notification;
    private SQLiteHelper sqLiteHelper;
    private WordTableModel model;
    private RegisteredUserV2 registeredUserV2;
    private RegisteredUser registeredUser;


    /**
     * The intent must carry an action, which is matched case-insensitively against the three
     * constants; any other action only ensures the channels exist. Channels are created first so
     * the notifications built below find theirs on Android O and later.
     */
    @Override
    public void onReceive(final Context context, Intent intent) {
        createNotificationChannel(context);

        String action = intent.getAction();
        Log.d(AR_TAG," action = "+action+" ds = "+intent.getDataString());

        if(action.equalsIgnoreCase(AUDIO_ACTION)){
            /** audio notification action **/

            Log.d(AR_TAG,"Audio Action!");
            // An empty string comes back when no notification has saved a word yet, and that empty
            // string is what gets spoken.
            enWord = context.getApplicationContext().getSharedPreferences(SHARED_PREF_NAME,Context.MODE_PRIVATE).getString(SHARED_KEY,"");

            Log.d(AR_TAG,"en word = "+enWord);

            /** unmute audio **/
            volumeControl(context);

            // The engine binds asynchronously, so speaking can only start inside this init
            // callback, once status reports success.
            textToSpeech = new TextToSpeech(App.getInstance().getApplicationContext(), status -> {
                // The field is assigned only after the constructor returns, so this check covers a
                // callback that arrives before that assignment.
                if (textToSpeech != null) {
                    textToSpeech.setLanguage(Locale.US);
                } else {
                    Log.v(AR_TAG, "Text to speech not bound");
                }

                if (status == TextToSpeech.SUCCESS) {
                    // QUEUE_FLUSH drops any speech still queued, so repeated taps on the audio
                    // button do not stack up. The engine is released once the word has been
                    // spoken.
                    textToSpeech.setOnUtteranceCompletedListener(utteranceId -> textToSpeech.shutdown());
                    // The word also serves as the utterance id, which the completion listener
                    // above needs in order to be called.
                    textToSpeech.speak(enWord, TextToSpeech.QUEUE_FLUSH, null, enWord);
                }
            });

        }else if(action.equalsIgnoreCase(NOTIFICATION_ACTION)){
            /** multimedia notification **/
            /** unmute audio **/
            volumeControl(context);
            textToSpeech = new TextToSpeech(App.getInstance().getApplicationContext(), new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    if (textToSpeech != null) {
                        textToSpeech.setLanguage(Locale.US);
                    } else {
                        Log.v(AR_TAG, "Text to speech not bound");
                    }

                    if (status == TextToSpeech.SUCCESS) {
                        textToSpeech.isSpeaking();
                        // Nothing is spoken here, so the engine is released at once.
                        textToSpeech.shutdown();
                    }
                }
            });
            Log.d(AR_TAG,"Multimedia Notification Action!");
            Intent wordIntent = new Intent(context, WordActivity.class);
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            // addParentStack adds the parents declared for WordActivity in the manifest, so back
            // from it leads to them rather than out of the app.
            stackBuilder.addParentStack(WordActivity.class);
            stackBuilder.addNextIntent(wordIntent);
            // FLAG_ONE_SHOT lets this PendingIntent fire only once; request code 10203 keeps it
            // apart from the silent branch's 10206.
            PendingIntent pendingIntent = stackBuilder.getPendingIntent(
                    10203,
                    PendingIntent.FLAG_ONE_SHOT
            );

            Intent audioIntent = new Intent(AUDIO_ACTION);
            // Request code 10033, against the silent branch's 10035, gives each notification its
            // own PendingIntent for the same audio action; FLAG_UPDATE_CURRENT refreshes an
            // existing one instead of making another.
            PendingIntent audioPendingIntent = PendingIntent.getBroadcast(context, 10033, audioIntent, PendingIntent.FLAG_UPDATE_CURRENT);


            // The channel id must match the one created in createNotificationChannel; from Android
            // O a notification on an unknown channel is not shown.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context,"Wordly");

            // Sets registeredUserV2, which the getUserLevel call below reads, so it has to run
            // first.
            loadRegisteredUser();

            sqLiteHelper = SQLiteHelper.getInstance(context);

            // Both outcomes make the same query; the check's result is only passed on as the third
            // argument and decides which line is logged.
            boolean compareSystemDate = sqLiteHelper.compareSystemDate();
            String currentDate = DateUtil.getSystemDate();

            UserLevel userLevelTemp = registeredUserV2.getUserLevel();

            if(compareSystemDate){
                Log.i(AR_TAG,"DATE CORRECT!");
                model = sqLiteHelper.getUserModelWithDate(userLevelTemp,currentDate,true);
            } else {
                Log.e(AR_TAG,"DATE ERROR!");
                model = sqLiteHelper.getUserModelWithDate(userLevelTemp,currentDate,false);
            }

            // With no word for the day the notification shows none, and the saved word stays.
            if (model != null) {
                Log.v(AR_TAG,String.format("enWord =  %s , trWord = %s ",model.getEnWord(),model.getTrWord()));
                enWord  = model.getEnWord();
                dailyWord = String.format("%s : %s ",model.getEnWord(),model.getTrWord());

                // This is the same private preferences file the audio branch reads, so a tap on
                // the audio button speaks the word stored here.
                SharedPreferences sharedPrefEN =
                        App.getInstance()
                                .getApplicationContext()
                                .getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);

                SharedPreferences.Editor editor = sharedPrefEN.edit();
                editor.putString(SHARED_KEY,enWord);
                // apply writes to disk in the background, while the in-memory value is visible at
                // once to later reads in this process.
                editor.apply();
            }


            // Before Android O the builder's sound, vibration and PRIORITY_MAX take effect; from O
            // the channel's importance replaces the priority as well.
            Uri defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            RemoteViews smallRemoteViews = new RemoteViews(context.getPackageName(), R.layout.custom_notification_layout);
            // The title is the en word, a colon, then the tr word with a trailing space: en "cat"
            // and tr "abc" give "cat : abc ".
            smallRemoteViews.setTextViewText(R.id.title,dailyWord);

            // Only the audio icon gets its own click action; a tap anywhere else on the
            // notification fires the content intent.
            smallRemoteViews.setOnClickPendingIntent(R.id.notification_audio_imageView, audioPendingIntent);


            // setAutoCancel removes the notification once its content intent fires.
            notification = notificationBuilder.setContent(smallRemoteViews)
                    .setTicker(TICKER)
                    .setSmallIcon(R.mipmap.bildirim)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setAutoCancel(true)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setSound(defaultSound)
                    .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000})
                    .setContentIntent(pendingIntent)
                    .build();

            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
            // A fixed id, so each new daily notification replaces the last one; the silent one
            // uses 10703, so one of each can be shown at once.
            notificationManager.notify(10701, notification);

        } else if(action.equalsIgnoreCase(NOTIFY_SILENT)) {
            volumeControl(context);
            textToSpeech = new TextToSpeech(App.getInstance().getApplicationContext(), new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    if (textToSpeech != null) {
                        textToSpeech.setLanguage(Locale.US);
                    } else {
                        Log.v(AR_TAG, "Text to speech not bound");
                    }

                    if (status == TextToSpeech.SUCCESS) {
                        textToSpeech.isSpeaking();
                        // Nothing is spoken here, so the engine is released at once.
                        textToSpeech.shutdown();
                    }
                }
            });
            Log.d(AR_TAG,"Silent Notification Action!");

            PendingIntent pendingIntent = clickToWord(context);
            Intent audioIntent = new Intent(AUDIO_ACTION);
            PendingIntent audioPendingIntent = PendingIntent.getBroadcast(context, 10035, audioIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            // This id must match the silent channel created in createNotificationChannel exactly.
            NotificationCompat.Builder notificationBuilderSilent = new NotificationCompat.Builder(context,"Wordly_silent");

            loadRegisteredUser();

            sqLiteHelper = SQLiteHelper.getInstance(context);

            boolean compareSystemDate = sqLiteHelper.compareSystemDate();
            String currentDate = DateUtil.getSystemDate();

            UserLevel userLevelTemp = registeredUserV2.getUserLevel();

            if(compareSystemDate){
                Log.i(AR_TAG,"DATE CORRECT!");
                model = sqLiteHelper.getUserModelWithDate(userLevelTemp,currentDate,true);
            } else {
                Log.e(AR_TAG,"DATE ERROR!");
                model = sqLiteHelper.getUserModelWithDate(userLevelTemp,currentDate,false);
            }

            // Same handling as the multimedia branch: with no word, nothing is saved and dailyWord
            // keeps its earlier value.
            if (model != null) {
                Log.v(AR_TAG,String.format("enWord =  %s , trWord = %s ",model.getEnWord(),model.getTrWord()));
                enWord  = model.getEnWord();
                dailyWord = String.format("%s : %s ",model.getEnWord(),model.getTrWord());

                // Reached through the given context here rather than App, but the file named by
                // SHARED_PREF_NAME is the same one.
                SharedPreferences sharedPrefEN =
                        context
                                .getApplicationContext()
                                .getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);

                SharedPreferences.Editor editor = sharedPrefEN.edit();
                editor.putString(SHARED_KEY,enWord);
                editor.apply();
            }

            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);


            RemoteViews smallRemoteViews = new RemoteViews(context.getPackageName(), R.layout.custom_notification_layout);
            smallRemoteViews.setTextViewText(R.id.title,dailyWord);
            smallRemoteViews.setOnClickPendingIntent(R.id.notification_audio_imageView, audioPendingIntent);

            // Same content as the multimedia notification, but no sound or vibration is set on the
            // builder, and from Android O on its channel has none either.
            notification = notificationBuilderSilent.setContent(smallRemoteViews)
                    .setTicker(TICKER)
                    .setSmallIcon(R.mipmap.bildirim)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setAutoCancel(true)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setContentIntent(pendingIntent)
                    .build();

            notificationManager.notify(10703, notification);

        }

    }

    /**
     * Channels exist only from Android O onward; on earlier versions this does nothing. Creating a
     * channel that already exists does not change its importance. From Android O the channel, not
     * the builder, decides sound and vibration: "Wordly" carries the multimedia notification's, and
     * "Wordly_silent" has none, as in SingularAlarmReceiver.
     */
    private void createNotificationChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(
                    "Wordly",
                    "Wordly",
                    importance
            );
            channel.setDescription("Word");
            channel.enableVibration(true);
            // Entries alternate wait and vibrate times in milliseconds, starting with a wait: wait
            // 1 s, buzz 1 s, wait 1 s, buzz 1 s, wait 1 s, so two buzzes.
            channel.setVibrationPattern(new long[]{1000, 1000, 1000, 1000, 1000});
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
            notificationManagerCompat.createNotificationChannel(channel);
            NotificationChannel silentChannel = new NotificationChannel("Wordly_silent", "Wordly", importance);
            silentChannel.setDescription("Word");
            silentChannel.setSound(null, null);
            notificationManagerCompat.createNotificationChannel(silentChannel);
        }
    }


    /**
     * Text-to-speech plays on the music stream by default, so a muted music stream is raised to
     * level 8 first, and flag 0 shows no volume UI. At volume 0 it becomes 8; at any other level
     * it stays as it is.
     */
    protected void volumeControl(Context context){
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        if(currentVolume==0){
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,8,0);
        }
    }

    /**
     * Same back stack as the multimedia branch builds inline, but through the platform
     * TaskStackBuilder and with request code 10206, so the two PendingIntents stay distinct.
     */
    private PendingIntent clickToWord(Context context){
        Intent intent = new Intent(context,WordActivity.class);
        android.app.TaskStackBuilder taskStackBuilder = android.app.TaskStackBuilder.create(context);
        taskStackBuilder.addParentStack(WordActivity.class);
        taskStackBuilder.addNextIntent(intent);
        return taskStackBuilder.getPendingIntent(10206, PendingIntent.FLAG_ONE_SHOT);
    }

    /**
     * Reads the last user's type name from the last-user preference and resolves it to a stored
     * user, leaving registeredUserV2 null when the name matches no case.
     */
    private void loadRegisteredUser(){
        String typeRead = SinglePreferenceLastUser.getInstance().read();
        Log.v(AR_TAG,"read user type as  "+typeRead);
        registeredUserV2 = getUserWithTypeV2(typeRead);
    }

    /**
     * readType must be non-null; it is upper-cased before matching, so "mail" and "MAIL" both pick
     * the MAIL user. Each case reads from the SinglePreference instance for that same type; an
     * unmatched name returns null.
     */
    private RegisteredUserV2 getUserWithTypeV2(String readType){
        switch (readType.toUpperCase()){
            case "MAIL":
                Log.v(AR_TAG,"getUserWithType returns MAIL user");
                return SinglePreference.getInstance(UserType.MAIL).readObjectV2(UserType.MAIL);

            case "FACEBOOK":
                Log.v(AR_TAG,"getUserWithType returns FACEBOOK user");
                return SinglePreference.getInstance(UserType.FACEBOOK).readObjectV2(UserType.FACEBOOK);
            case "TWITTER":
                Log.v(AR_TAG,"getUserWithType returns TWITTER user");
                return SinglePreference.getInstance(UserType.TWITTER).readObjectV2(UserType.TWITTER);
            case "UNDEFINED":
                Log.v(AR_TAG,"getUserWithType returns UNDEFINED user");
                return SinglePreference.getInstance(UserType.UNDEFINED).readObjectV2(UserType.UNDEFINED);
            default:
                Log.v(AR_TAG,"getUserWithType returns null user");
                return null;
        }
    }

    /**
     * Counterpart of getUserWithTypeV2 that returns RegisteredUser; it has no UNDEFINED case, so
     * that type name returns null here.
     */
    private RegisteredUser getUserWithType(String readType){
        switch (readType.toUpperCase()){
            case "MAIL":
                Log.v(AR_TAG,"getUserWithType returns MAIL user");
                return SinglePreference.getInstance(UserType.MAIL).readObject(UserType.MAIL);

            case "FACEBOOK":
                Log.v(AR_TAG,"getUserWithType returns FACEBOOK user");
                return SinglePreference.getInstance(UserType.FACEBOOK).readObject(UserType.FACEBOOK);
            case "TWITTER":
                Log.v(AR_TAG,"getUserWithType returns TWITTER user");
                return SinglePreference.getInstance(UserType.TWITTER).readObject(UserType.TWITTER);
            default:
                Log.v(AR_TAG,"getUserWithType returns null user");
                return null;
        }
    }

}
