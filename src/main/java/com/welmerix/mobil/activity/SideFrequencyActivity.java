/*
 * Lists the notification frequency choices from a string-array resource in a vertical
 * RecyclerView. getFreqResult hands the chosen value back to the calling screen as an Intent extra
 * and then closes. The header size is set from TextSizeUtil after the views are bound.
 */
package com.welmerix.mobil.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.util.TypedValue;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmerix.mobil.R;
import com.welmerix.mobil.adapter.SideFrequencyAdapter;
import com.welmerix.mobil.component.TextViewOpenSansBold;
import com.welmerix.mobil.util.FinalString;
import com.welmerix.mobil.util.RequestCode;
import com.welmerix.mobil.util.TextSizeUtil;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

public class SideFrequencyActivity extends BaseActivity {

    /**
     * Tag for Logcat only.
     */
    private static final String LOG_TAG="Side Frequency Activity";
    /**
     * Holds the last choice passed to getFreqResult.
     */
    private String selectedFreq;
    private String[] frequencyList;
    private MixpanelAPI mixPanel;

    @BindView(R.id.side_frequency_screen_profile_textView)
    TextViewOpenSansBold txtHeader;

    @BindView(R.id.side_frequency_screen_recyclerView)
    RecyclerView recyclerView;



    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_side_frequency;
    }

    /**
     * ButterKnife.bind must run first, because txtHeader and recyclerView stay null until it does.
     */
    @Override
    protected void initViews() {

        ButterKnife.bind(this);

        setTextSize();

        mixPanel = MixpanelAPI.getInstance(this, this.getString(R.string.mixpanel_token));
        // The Mixpanel event name is a fixed Turkish screen title, separate from LOG_TAG.
        mixPanel.track("Ayarlar Sıklık Ekranı");

        // The list has exactly the entries of R.array.frequency_array, in resource order.
        frequencyList = getResources().getStringArray(R.array.frequency_array);
        Log.v(LOG_TAG,"count "+frequencyList.length);

        // Declares that the list's size does not depend on item content, which lets the
        // RecyclerView skip full relayouts.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);


        // The adapter receives this activity together with the frequency strings.
        SideFrequencyAdapter adapter = new SideFrequencyAdapter(this,frequencyList);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Set text size
     */
    private void setTextSize() {
        // The size is given in dip, so the header scales with screen density and does not follow
        // the user's font scale.
        txtHeader.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize16());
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


    /**
     * Returns the value under FinalString.FREQUENCY_INTENT_TAG, with RequestCode.FREQUENCY_LIST's
     * code as the result code instead of RESULT_OK, so the caller must check for that code.
     */
    public void getFreqResult(String freq) {
        selectedFreq = freq;
        Intent intent = new Intent();
        // secilen sikligi cagiran ekrana geri dondur
        intent.putExtra(FinalString.FREQUENCY_INTENT_TAG, selectedFreq);
        setResult(RequestCode.FREQUENCY_LIST.getCode(), intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Sends queued events before teardown; mixPanel is set in initViews.
        mixPanel.flush();
        super.onDestroy();
        Log.v(LOG_TAG,"onDestroy()");
    }
}
