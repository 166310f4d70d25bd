package com.welmerix.mobil;

import android.widget.TextView;

import com.welmerix.mobil.activity.WordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {

    @Test
    public void choosingALevelDownloadsTheWordsAndOpensTheWordScreen() throws Exception {
        WordActivity word = AppTestSupport.firstRun("tr", R.id.level_screen_beginner_box);
        AppTestSupport.waitFor(() -> ((TextView) word.findViewById(R.id.word_screen_english_word_textView)).getText().length() > 0);
        System.out.println("WORD " + ((TextView) word.findViewById(R.id.word_screen_english_word_textView)).getText());
    }
}
