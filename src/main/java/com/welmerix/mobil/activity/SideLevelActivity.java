/*
 * Shows the English level choices. When one is tapped while a connection is available, it returns
 * that UserLevel to the calling screen as a result extra and finishes. In the az and ar locales
 * the Business choice is hidden, which matches SideLanguageActivity storing BUSINESS as ADVANCED
 * for those languages. onResume sets the layout direction from the locale and, for ar, swaps in ar
 * images for three of the levels. A tap without a connection only shows a toast.
 */
package com.welmerix.mobil.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmerix.mobil.R;
import com.welmerix.mobil.component.TextViewOpenSansBold;
import com.welmerix.mobil.component.TextViewOpenSansSemiBold;
import com.welmerix.mobil.component.listener.OneShotClickListener;
import com.welmerix.mobil.exception.ExceptionHandler;
import com.welmerix.mobil.util.ConnectionDetector;
import com.welmerix.mobil.util.FinalString;
import com.welmerix.mobil.util.RequestCode;
import com.welmerix.mobil.util.TextSizeUtil;
import com.welmerix.mobil.util.model.UserLevel;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.HashMap;
import java.util.Map;

public class SideLevelActivity extends BaseActivity {

    private static final String LOG_TAG = "SIDE LEVEL ACTIVITY";

    @BindView(R.id.side_level_screen_business_box)
    LinearLayout layBtnBusiness;
    @BindView(R.id.side_level_screen_intermediate_box)
    LinearLayout layBtnIntermediate;
    @BindView(R.id.side_level_screen_advanced_box)
    LinearLayout layBtnAdvanced;
    @BindView(R.id.side_level_screen_beginner_box)
    LinearLayout layBtnBeginner;
    @BindView(R.id.side_level_screen_english_textView)
    TextViewOpenSansBold txtEnglishLevel;
    @BindView(R.id.side_level_screen_business_textView)
    TextViewOpenSansSemiBold txtBusiness;
    @BindView(R.id.side_level_screen_intermediate_textView)
    TextViewOpenSansSemiBold txtIntermediate;
    @BindView(R.id.side_level_screen_advanced_textView)
    TextViewOpenSansSemiBold txtAdvanced;
    @BindView(R.id.side_level_screen_beginner_textView)
    TextViewOpenSansSemiBold txtBeginner;
    @BindView(R.id.side_level_screen_advanced_imageView)
    ImageView advanced_imageView;
    @BindView(R.id.side_level_screen_beginner_imageView)
    ImageView beginner_imageView;
    @BindView(R.id.side_level_screen_intermediate_imageView)
    ImageView intermediate_imageView;
    @BindView(R.id.side_level_screen_main_layout)
    PercentRelativeLayout main_layout;

    /**
     * Tracking instance created in initViews and flushed in onDestroy, so queued events are sent
     * before the screen goes away.
     */
    private MixpanelAPI mixPanel;
    ConnectionDetector connectionDetector;

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        setTextSize();

        connectionDetector = new ConnectionDetector(this);

        mixPanel = MixpanelAPI.getInstance(this, getString(R.string.mixpanel_token));
        mixPanel.track("Ayarlar Level Seçim Ekranı");

        // Called after binding so that layBtnBusiness is set; the locale is read once here, not on
        // each resume.
        visibilityCategory(getLocaleLanguage());

        layBtnAdvanced.setOnClickListener(advancedClickListener);
        layBtnBeginner.setOnClickListener(beginnerClickListener);
        layBtnIntermediate.setOnClickListener(intermediateClickListener);
        layBtnBusiness.setOnClickListener(businessClickListener);
    }

    /**
     * Only az and ar hide the Business box; tr and any other language leave it as the layout
     * defines it. Nothing here makes it visible again.
     */
    private void visibilityCategory(String language) {
        if (!language.equalsIgnoreCase("tr")) {
            if (language.equalsIgnoreCase("az")) {
                layBtnBusiness.setVisibility(View.GONE);
            } else if (language.equalsIgnoreCase("ar")) {
                layBtnBusiness.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        mixPanel.flush();
        super.onDestroy();
        Log.v(LOG_TAG, "onDestroy()");
    }

    @Override
    protected void initializeFacebookSDK() {
    }

    @Override
    protected void exceptionHandler() {
        // Replaces the process-wide default handler for uncaught exceptions on all threads with an
        // ExceptionHandler that holds this activity.
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_side_level;
    }

    @Override
    protected Context getContext() {
        return this;
    }

    /**
     * All four level listeners share this shape and differ only in the level passed to
     * goSettingsScreen.
     */
    OneShotClickListener businessClickListener = new OneShotClickListener(1000L) {
        @Override

        public void onOneShotClick(View v) {
            if (connectionDetector.isConnected()) {
                Log.v(LOG_TAG, "business clicked.");
                goSettingsScreen(UserLevel.BUSINESS);
            } else {
                showToastShort(getString(R.string.connect_to_internet));
            }

        }
    };


    OneShotClickListener beginnerClickListener = new OneShotClickListener(1000L) {
        @Override

        public void onOneShotClick(View v) {
            if (connectionDetector.isConnected()) {
                Log.v(LOG_TAG, "beginner clicked.");
                goSettingsScreen(UserLevel.BEGINNER);
            } else {
                showToastShort(getString(R.string.connect_to_internet));
            }
        }
    };

    OneShotClickListener intermediateClickListener = new OneShotClickListener(1000L) {
        @Override

        public void onOneShotClick(View v) {
            if (connectionDetector.isConnected()) {
                Log.v(LOG_TAG, "intermediate clicked.");
                goSettingsScreen(UserLevel.INTERMEDIATE);
            } else {
                showToastShort(getString(R.string.connect_to_internet));
            }
        }
    };

    OneShotClickListener advancedClickListener = new OneShotClickListener(1000L) {
        @Override

        public void onOneShotClick(View v) {
            if (connectionDetector.isConnected()) {
                Log.v(LOG_TAG, "advanced clicked.");
                goSettingsScreen(UserLevel.ADVANCED);
            } else {
                showToastShort(getString(R.string.connect_to_internet));
            }
        }
    };

    /**
     * Puts the level in an extra under SELECT_SLIDE_LEVEL_INTENT_TAG and uses
     * RequestCode.SELECT_LEVEL's code as the result code, so the caller receives that code as
     * resultCode. The intent only carries data back through setResult. finish returns to the
     * caller and does not start SettingActivity.
     */
    private void goSettingsScreen(UserLevel level) {
        Intent intent = new Intent(SideLevelActivity.this, SettingActivity.class);
        intent.putExtra(FinalString.SELECT_SLIDE_LEVEL_INTENT_TAG, level);
        setResult(RequestCode.SELECT_LEVEL.getCode(), intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setArabicImage();
    }

    /**
     * For ar, switches the layout to RTL if it is LTR and loads the ar variants of the beginner,
     * intermediate and advanced images. Other locales switch to LTR and keep the images from the
     * layout. Because this runs in onResume, the check repeats each time the screen comes back to
     * the front.
     */
    private void setArabicImage() {

        // The map only names the three image ids; each map.get result is unboxed, and every key
        // read below is put into the map first.
        Map<String, Integer> map = new HashMap<>();

        if (getLocaleLanguage().equalsIgnoreCase("ar")) {

            // getLayoutDirection and setLayoutDirection exist only from API 17, so older devices
            // keep the layout's own direction.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (main_layout.getLayoutDirection() == View.LAYOUT_DIRECTION_LTR) {
                    Log.i(LOG_TAG, "ltr ar girdi");
                    main_layout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                }
            }

            map.put("beginner", R.mipmap.beginner_ar);
            map.put("inter", R.mipmap.inter_ar);
            map.put("advanced", R.mipmap.advanced_ar);

            beginner_imageView.setImageResource(map.get("beginner"));
            intermediate_imageView.setImageResource(map.get("inter"));
            advanced_imageView.setImageResource(map.get("advanced"));
        } else {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (main_layout.getLayoutDirection() != View.LAYOUT_DIRECTION_LTR) {
                    Log.i(LOG_TAG, "ltr girdi");
                    main_layout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                }
            }
        }
    }

    /**
     * The heading uses size 30 and the four level labels size 14, all in dip.
     */
    private void setTextSize() {
        txtEnglishLevel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize30());
        txtAdvanced.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize14());
        txtIntermediate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize14());
        txtBeginner.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize14());
        txtBusiness.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize14());
    }

}
