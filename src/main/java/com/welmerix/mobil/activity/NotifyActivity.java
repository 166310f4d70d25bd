/*
 * Acts on a notification action passed in the "do_action" extra. For "play", it raises the music
 * volume if muted and speaks a word once the text-to-speech engine is ready; "close" is only
 * logged. The engine is created in onCreate and shut down in onDestroy.
 */
package com.welmerix.mobil.activity;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import java.util.Locale;

public class NotifyActivity extends Activity {

    public static final String PERFORM_NOTIFICATION_BUTTON = "perform_notification_button";

    private TextToSpeech textToSpeech;

    private static final String NA_LOG = "NotifyActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initialisation completes asynchronously; onInit sets US English and speaks only when the
        // status is SUCCESS.
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (textToSpeech != null) {
                    textToSpeech.setLanguage(Locale.US);
                } else {
                    Log.v(NA_LOG, "Text to speech not bound");
                }
                // The engine can speak only once it is initialised.
                if (status == TextToSpeech.SUCCESS && "play".equals(getIntent().getExtras().get("do_action"))) {
                    textToSpeech.speak("hello", TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });

        // The activity must be started with extras, since both here and in onInit getExtras is
        // dereferenced directly.
        String extrasAction = (String) getIntent().getExtras().get("do_action");

        if (extrasAction != null) {
            if (extrasAction.equals("play")) {
                Log.d(NA_LOG, " play ");
                try {
                    // A failure of the volume change is only logged; the word is spoken once the
                    // engine has initialised.
                    volumeControl();
                } catch (Exception e) {
                    Log.v(NA_LOG, e.getMessage());
                }
            } else if (extrasAction.equals("close")) {
                Log.d(NA_LOG, " close");
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.v(NA_LOG, "onPause()");
    }

    @Override
    protected void onDestroy() {
        // Releases the speech engine's service connection.
        textToSpeech.shutdown();
        super.onDestroy();
    }

    /**
     * Only a muted music stream is changed: volume 0 becomes 8, with flags 0 so no volume UI is
     * shown. Any other level is left as it is.
     */
    protected void volumeControl() {
        AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int currentVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);

        if (currentVolume == 0) {
            audio.setStreamVolume(AudioManager.STREAM_MUSIC, 8, 0);
        }
    }
}
