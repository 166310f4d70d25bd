/*
 * Checks under Robolectric that the splash screen, once taken through create, start and resume,
 * has asked to open the language screen and is finishing itself.
 */
package com.welmerix.mobil;

import android.content.Intent;

import com.welmerix.mobil.activity.LanguageActivity;
import com.welmerix.mobil.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensLanguageScreenAndFinishes() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // getNextStartedActivity pops the first intent recorded since launch; if none was started
        // it returns null and the next line fails with a NullPointerException.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
