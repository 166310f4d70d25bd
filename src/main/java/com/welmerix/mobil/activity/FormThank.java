/*
 * Runs the screen that closes a form flow and then hands off to WordActivity. initViews binds the
 * views and sizes the header text. When the device is online, it also logs a Mixpanel event and
 * loads the stored UNDEFINED-type user. setWordActivityLearnTextVisibility then saves that user
 * back with requestPhone set to "true", records its type as the last user, and starts a
 * five-second timer that opens WordActivity. The button and the back key also lead to
 * WordActivity. onStart colours the panels by weekday, and onStop cancels the pending timer.
 */
package com.welmerix.mobil.activity;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmerix.mobil.R;
import com.welmerix.mobil.component.TextViewOpenSansBold;
import com.welmerix.mobil.component.listener.OneShotClickListener;
import com.welmerix.mobil.listener.base.BaseServiceListener;
import com.welmerix.mobil.storage.SinglePreference;
import com.welmerix.mobil.storage.SinglePreferenceLastUser;
import com.welmerix.mobil.util.ConnectionDetector;
import com.welmerix.mobil.util.DateUtil;
import com.welmerix.mobil.util.GraphicUtil;
import com.welmerix.mobil.util.TextSizeUtil;
import com.welmerix.mobil.util.model.RegisteredUserV2;
import com.welmerix.mobil.util.model.UserType;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

public class FormThank extends BaseActivity{

    private static final String LOG_TAG = "Form Thank Activity";
    /**
     * Created only in setWordActivityLearnTextVisibility, so it stays null when initViews returns
     * early while offline; onStop checks for that.
     */
    CountDownTimer countDownTimer;
    private RegisteredUserV2 registeredUserV2;
    private BaseServiceListener<String> baseServiceListener;
    private ConnectionDetector connectionDetector;
    private MixpanelAPI mixPanel;

    @BindView(R.id.form_thank_main_layout)
    PercentRelativeLayout main_layout;

    @BindView(R.id.form_thank_screen_shot)
    LinearLayout screenshotview;

    @BindView(R.id.form_thank_footer)
    LinearLayout footer;

    @BindView(R.id.form_thank_header)
    TextViewOpenSansBold txtheader;

    @BindView(R.id.form_thank_button)
    LinearLayout backWordActivity;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_form_thank;
    }

    @Override
    protected void initViews() {

        // Binding must come first: the @BindView fields are null until it runs, and setTextSize
        // reads txtheader right after.
        ButterKnife.bind(this);

        setTextSize();

        connectionDetector = new ConnectionDetector(this);

        // When offline, Mixpanel, the user update, the timer and the button listener are all
        // skipped, so mixPanel stays null and the button has no handler for this instance.
        if (!connectionDetector.isConnected()) {
            return;
        }

        // The type is fixed here, so getUserWithTypeV2 always takes its UNDEFINED branch from this
        // caller.
        String userType = UserType.UNDEFINED.name();

        mixPanel = MixpanelAPI.getInstance(this, getString(R.string.mixpanel_token));
        mixPanel.track("Form Thank Activity");

        registeredUserV2 = getUserWithTypeV2(userType);

        setWordActivityLearnTextVisibility();

        backWordActivity.setOnClickListener(backWordActivityOnclickListener);

    }

    /**
     * Connectivity is checked again at click time because it may have changed since initViews;
     * when offline the user gets a toast and stays on this screen.
     */
    OneShotClickListener backWordActivityOnclickListener = new OneShotClickListener(2000) {
        @Override
        public void onOneShotClick(View v) { Log.v(LOG_TAG, "backWordActivityClick");

            if (!connectionDetector.isConnected()) {
                Toast.makeText(getApplicationContext(), getString(R.string.connect_to_internet), Toast.LENGTH_SHORT).show();
                return;
            }
            launchSubActivity(WordActivity.class);
        }
    };

    /**
     * The type is upper-cased before matching, so "undefined" and "UNDEFINED" both match; any
     * other value logs and returns null.
     */
    private RegisteredUserV2 getUserWithTypeV2(String type) {

        switch (type.toUpperCase()) {


            case "UNDEFINED" :
                Log.v(LOG_TAG, "getUserWithType returns UNDEFINED user");
                return SinglePreference.getInstance(UserType.UNDEFINED).readObjectV2(UserType.UNDEFINED);

            default:
                Log.v(LOG_TAG, "getUserWithType returns null user");
                return null;
        }
    }

    /**
     * The user is written under its own type after both preference stores are enabled, and that
     * type is also recorded as the last user, so later lookups through SinglePreferenceLastUser
     * reach this updated object.
     */
    protected void setWordActivityLearnTextVisibility() {
        registeredUserV2.setRequestPhone("true");
        registeredUserV2.setId(registeredUserV2.getId());
        registeredUserV2.setUsertype(registeredUserV2.getUsertype());
        SinglePreferenceLastUser.getInstance().setSinglePreferenceLastUserEnabled(true);
        SinglePreferenceLastUser.getInstance().write(registeredUserV2.getUsertype());
        SinglePreference.getInstance(registeredUserV2.getUsertype()).setSinglePreferenceEnabled(true);
        SinglePreference.getInstance(registeredUserV2.getUsertype()).writeObjectV2(registeredUserV2.getUsertype(), registeredUserV2);

        Log.v(LOG_TAG, "set word activity");


        // Moves on to the word screen after five seconds.
        countDownTimer = new CountDownTimer(5000, 1000) {
            // The 1000 ms tick interval has no effect, because only onFinish does work.
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {

               launchSubActivity(WordActivity.class);

            }
        }.start();



    }

    @Override
    protected void initializeFacebookSDK() {
    }

    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected void exceptionHandler() {
    }

    @Override protected void onResume() {

        super.onResume();

        Log.v(LOG_TAG, "onResume()");

        // Runs on every resume, so the mirroring is applied again each time the screen returns to
        // the foreground.
        mirroredView(main_layout);
    }

    @Override protected void onDestroy() {
        // mixPanel is null when initViews returned early while offline, so the flush is guarded.
        if (mixPanel != null) {
            mixPanel.flush();
        }
        super.onDestroy();
        Log.v(LOG_TAG, "onDestroy()");
    }

    @Override protected void onPause() {
        super.onPause();
        Log.v(LOG_TAG, "onPause()");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Log.v(LOG_TAG, "onBackPressed()");
          // Back runs the default handling first and then also opens WordActivity.
          launchSubActivity(WordActivity.class);


    }



    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling keeps the timer from opening WordActivity after this screen is no longer
        // visible; onStart does not restart it, so returning here does not auto-advance.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        Log.v(LOG_TAG, "onStop()");
    }

    @Override protected void onStart() {
        super.onStart();
        Log.v(LOG_TAG, "onStart()");

        // The colours are read in onStart, so they are refreshed each time the screen becomes
        // visible. The footer and screenshot area share the day's colour, and the button takes the
        // next index; for example, day 3 gives panels colour 3 and the button colour 4.
        footer.setBackgroundColor(GraphicUtil.getColorOfTheDay(DateUtil.findDayOfTheWeek()));
        screenshotview.setBackgroundColor(GraphicUtil.getColorOfTheDay(DateUtil.findDayOfTheWeek()));
        backWordActivity.setBackgroundColor(GraphicUtil.getColorOfTheDay(DateUtil.findDayOfTheWeek() + 1));

    }

    public void setTextSize() {
        // COMPLEX_UNIT_DIP keeps the header size independent of the user's system font scale.
        txtheader.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize23());
    }
}
