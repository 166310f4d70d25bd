/*
 * Drives the course form through Robolectric, starting from a word screen that
 * AppTestSupport.firstRun prepares, and checks what reaches the test server and the FORM SERVICE
 * log. Each test opens the form with openForm and types into the phone field. It then sends with
 * send or with the keyboard's Go action. A bad number must bring up the error dialog, checked by
 * assertErrorDialog. A good one must lead through thankYou to the thank-you screen, and from there
 * back to the word screen in assertLearnLinkHidden. The main looper is idled or advanced by hand
 * because the form's guards and the thank-you screen's return are timed, while server replies
 * arrive off the main thread and are awaited with waitFor.
 */
package com.welmerix.mobil;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;

import com.welmerix.mobil.activity.FormActivity;
import com.welmerix.mobil.activity.FormThank;
import com.welmerix.mobil.activity.WordActivity;
import com.welmerix.mobil.storage.SinglePreference;
import com.welmerix.mobil.util.model.UserType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The course form: a phone number left from the word screen's learn link reaches the
 * server, and the thank-you screen marks the user and goes back to the word screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FormTest {

    @Test
    public void aTurkishNumberSentByTheButtonOpensTheThankYouScreenThatReturnsAfterFiveSeconds() throws Exception {
        FormActivity form = openForm(AppTestSupport.firstRun("tr", R.id.level_screen_beginner_box));

        // The assertion below shows that the Turkish field keeps eleven characters, so the twelve
        // typed digits lose their last one.
        phone(form).setText("053212345678");
        assertEquals("05321234567", phone(form).getText().toString());
        form.findViewById(R.id.form_screen_button_deneyin).performClick();
        FormThank thank = thankYou(form);

        // Turkish numbers are posted unchanged, with markaid "1".
        assertPosted("05321234567", "1");
        // The saved user's request-phone flag is stored as the string "true" once the send
        // succeeds.
        assertEquals("true", SinglePreference.getInstance().readObjectV2(UserType.UNDEFINED).getRequestPhone());
        // At four seconds the thank-you screen has started nothing yet; the next second crosses
        // its five-second delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(thank).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertLearnLinkHidden(thank);
    }

    /** A form restored in another language, after the app's process was gone, sends like Turkish. */
    @Test
    public void inAnotherLanguageTheNumberIsSentLikeATurkishOne() throws Exception {
        WordActivity word = AppTestSupport.firstRun("tr", R.id.level_screen_beginner_box);
        // The resources switch to English before the form is built, while the user saved by the
        // first run stays Turkish.
        RuntimeEnvironment.setQualifiers("en");
        FormActivity form = openForm(word);

        phone(form).setText("05321234568");
        send(form);
        thankYou(form);

        // Even with the English resources, the number and markaid match the Turkish case.
        assertPosted("05321234568", "1");
    }

    @Test
    public void anAzerbaijaniNumberOfNineOrTenDigitsIsSentByTheKeyboardsGo() throws Exception {
        FormActivity form = openForm(AppTestSupport.firstRun("az", R.id.level_screen_beginner_box));

        // The Azerbaijani field keeps ten digits, so eleven typed digits become "5012345678".
        phone(form).setText("50123456789");
        assertEquals("5012345678", phone(form).getText().toString());
        // Eight digits are too few, so Go shows the error dialog instead of sending.
        phone(form).setText("50123456");
        phone(form).onEditorAction(EditorInfo.IME_ACTION_GO);
        assertErrorDialog(form);
        phone(form).setText("501234567");
        // The idle lets the tap guard pass before Go is tried again with nine digits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        phone(form).onEditorAction(EditorInfo.IME_ACTION_GO);
        FormThank thank = thankYou(form);

        // Azerbaijani numbers are posted as typed, with no prefix, and with markaid "7".
        assertPosted("501234567", "7");
        // The thank-you button returns to the word screen without waiting out the delay.
        thank.findViewById(R.id.form_thank_button).performClick();
        assertLearnLinkHidden(thank);
    }

    @Test
    public void anArabicNumberIsSentWithTheCodeOfTheChosenCountry() throws Exception {
        FormActivity form = openForm(AppTestSupport.firstRun("ar", R.id.level_screen_beginner_box));
        Spinner countries = form.findViewById(R.id.form_screen_alanKodu_spinner);
        // Arabic forms show the country spinner, whose twenty entries are indexed 0 to 19.
        assertEquals(View.VISIBLE, form.findViewById(R.id.form_screen_spinner_box).getVisibility());
        assertEquals(20, countries.getCount());

        countries.setSelection(2);
        // Idling delivers the spinner's selection callback before the number is typed.
        shadowOf(Looper.getMainLooper()).idle();
        // Seven digits fail for the chosen country and clear the field.
        phone(form).setText("5512345");
        send(form);
        assertErrorDialog(form);
        phone(form).setText("551234567");
        // For this country the field keeps eight digits, so "551234567" loses its last digit.
        assertEquals("55123456", phone(form).getText().toString());
        send(form);
        FormThank thank = thankYou(form);

        // The posted number is the country's code followed by the eight typed digits, "974" +
        // "55123456", sent with the Arabic markaid "11".
        assertPosted("97455123456", "11");
        // Back on the thank-you screen also returns to the word screen.
        thank.onBackPressed();
        assertLearnLinkHidden(thank);
    }

    @Test
    public void anArabicNumberForOtherNeedsATypedCountryCode() throws Exception {
        FormActivity form = openForm(AppTestSupport.firstRun("ar", R.id.level_screen_beginner_box));
        ((Spinner) form.findViewById(R.id.form_screen_alanKodu_spinner)).setSelection(19);
        shadowOf(Looper.getMainLooper()).idle();
        EditText code = form.findViewById(R.id.form_screen_other_editText);
        assertEquals(View.VISIBLE, code.getVisibility());

        phone(form).setText("7001234567");
        send(form);
        // Without a typed code, a toast appears and no screen is started.
        assertEquals(form.getString(R.string.form_country_code_error), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).peekNextStartedActivity());
        code.setText("44");
        send(form);
        thankYou(form);

        // The typed "44" is put in front of the number: "44" + "7001234567".
        assertPosted("447001234567", "11");
    }

    /**
     * An empty, short or all-zero number gets the error dialog, which clears the field; offline,
     * neither the button nor Go sends; a server that cannot be reached leaves the form open.
     */
    @Test
    public void aWrongNumberNoNetworkOrNoServerKeepsTheFormOpen() throws Exception {
        FormActivity form = openForm(AppTestSupport.firstRun("tr", R.id.level_screen_beginner_box));
        // The three cases are an empty field, ten digits (one short of eleven) and eleven zeros.
        for (String number : new String[]{"", "0532123456", "00000000000"}) {
            phone(form).setText(number);
            send(form);
            assertErrorDialog(form);
        }

        ConnectivityManager connectivity = form.getSystemService(ConnectivityManager.class);
        // The current network is kept so it can be restored after the offline checks.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        phone(form).setText("05559876543");
        send(form);
        assertEquals(form.getString(R.string.connect_to_internet), ShadowToast.getTextOfLatestToast());
        // Clearing the toast proves that the Go action raises its own toast rather than the
        // button's.
        ShadowToast.reset();
        phone(form).onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals(form.getString(R.string.connect_to_internet), ShadowToast.getTextOfLatestToast());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Points the app at port 1 on loopback, where the test expects the connection to fail.
        System.setProperty("welmerix.server", "http://127.0.0.1:1/");
        try {
            send(form);
            // The Form Activity log line starting "Numara" signals that the failed send has been
            // handled.
            AppTestSupport.waitFor(() -> ShadowLog.getLogsForTag("Form Activity").stream()
                    .anyMatch(log -> log.msg.startsWith("Numara")));
        } finally {
            // Runs in finally so that the shared test server is fetched again even when the wait
            // fails, before the lines below query it.
            AppTestSupport.server();
        }
        assertNull(shadowOf(form).peekNextStartedActivity());
        // The number never reached the server, and no thank-you screen was started.
        assertFalse(AppTestSupport.server().phones().contains("05559876543"));
    }

    /** Taps the word screen's learn link and starts the form it opens. */
    private static FormActivity openForm(WordActivity word) {
        word.findViewById(R.id.word_screen_learn_textview).performClick();
        // getNextStartedActivity consumes the intent, so later peeks on the word screen see only
        // newer starts.
        Intent intent = shadowOf(word).getNextStartedActivity();
        assertEquals(FormActivity.class.getName(), intent.getComponent().getClassName());
        // The form is built with the link's intent, so it receives whatever extras the word screen
        // put in.
        FormActivity form = Robolectric.buildActivity(FormActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return form;
    }

    private static EditText phone(FormActivity form) {
        return form.findViewById(R.id.form_screen_tel_num_edittxt);
    }

    /** Taps the button once the half-second guard against double taps has passed. */
    private static void send(FormActivity form) {
        // One second of idling exceeds the half-second guard, so each call counts as a fresh tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        form.findViewById(R.id.form_screen_button_deneyin).performClick();
    }

    private static void assertErrorDialog(FormActivity form) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(form.getString(R.string.form_error_phone_number), shadowOf(dialog).getMessage());
        // Tapping OK must clear the phone field before the next attempt.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", phone(form).getText().toString());
        // peek, not get, so a started screen would stay visible to later checks.
        assertNull(shadowOf(form).peekNextStartedActivity());
    }

    /** The server has the number, and the body FormService posted carries the language's markaid. */
    private static void assertPosted(String phone, String markaid) {
        assertTrue(AppTestSupport.server().phones().contains(phone));
        // The FORM SERVICE log holds the pretty-printed JSON body, hence the spaces around each
        // colon.
        assertTrue(ShadowLog.getLogsForTag("FORM SERVICE").stream().anyMatch(log ->
                log.msg.contains("\"phone\" : \"" + phone + "\"") && log.msg.contains("\"markaid\" : \"" + markaid + "\"")));
    }

    /** Waits for the server's reply to open the thank-you screen and starts it. */
    private static FormThank thankYou(FormActivity form) {
        // The reply comes from a background request, so the started activity is polled rather than
        // expected at once.
        AppTestSupport.waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent intent = shadowOf(form).getNextStartedActivity();
        assertEquals(FormThank.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(FormThank.class, intent).setup().get();
    }

    /** The thank-you screen has opened the word screen, which no longer offers the form. */
    private static void assertLearnLinkHidden(Activity thank) {
        // The thank-you screen must have started the word screen, by timer, button or back press.
        Intent intent = shadowOf(thank).getNextStartedActivity();
        assertEquals(WordActivity.class.getName(), intent.getComponent().getClassName());
        WordActivity word = Robolectric.buildActivity(WordActivity.class, intent).setup().get();
        // After a successful send, the rebuilt word screen hides its learn link.
        assertEquals(View.GONE, word.findViewById(R.id.word_screen_learn_textview).getVisibility());
    }
}
