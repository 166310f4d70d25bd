/*
 * Screen that shows an error text passed in the launching intent under the "error" extra, using
 * the layout and hooks declared by BaseActivity.
 */
package com.welmerix.mobil.exception;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmerix.mobil.R;
import com.welmerix.mobil.activity.BaseActivity;

public class ExceptionActivity extends BaseActivity {

    @BindView(R.id.activity_exception_screen_textView)
    TextView txtErrors;

    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_exception;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        // If the extra is absent, getStringExtra returns null and the view shows empty text.
        txtErrors.setText(getIntent().getStringExtra("error"));
    }

    @Override
    protected void exceptionHandler() {

    }

    @Override
    protected void initializeFacebookSDK() {

    }
}
