/*
 * Shows a phone-number form whose length limit, validation and submitted value depend on the app's
 * locale language, and sends an accepted number through FormService. initViews binds the views,
 * sets the input limit and text sizes, and in Arabic fills a country spinner. The spinner
 * position, kept in selected, indexes the parallel countryNames, flags, alanKodu and nsn arrays. A
 * tap on btndeneyin, or the keyboard's Go action on either field, runs one submit listener. That
 * listener checks connectivity, validates against tel_num_length, builds a Form in
 * sendDataWebService, and opens FormThank only when the result is OK.
 */
package com.welmerix.mobil.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.InputFilter;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmerix.mobil.R;
import com.welmerix.mobil.adapter.CustomSpinnerAdapter;
import com.welmerix.mobil.component.EditTextOpenSansRegular;
import com.welmerix.mobil.component.TextViewOpenSansBold;
import com.welmerix.mobil.component.TextViewOpenSansRegular;
import com.welmerix.mobil.component.listener.OneShotClickListener;
import com.welmerix.mobil.error.ErrorModel;
import com.welmerix.mobil.json.responsemodel.FormResponse;
import com.welmerix.mobil.json.sendmodel.Form;
import com.welmerix.mobil.listener.FormServiceListener;
import com.welmerix.mobil.listener.model.ResponseEventModel;
import com.welmerix.mobil.service.FormService;
import com.welmerix.mobil.util.ConnectionDetector;
import com.welmerix.mobil.util.DateUtil;
import com.welmerix.mobil.util.FinalString;
import com.welmerix.mobil.util.GraphicUtil;
import com.welmerix.mobil.util.HttpLink;
import com.welmerix.mobil.util.TextSizeUtil;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

public class FormActivity extends BaseActivity {

    private static final String LOG_TAG = "Form Activity";
    //region <Binding Properties>
    @BindView(R.id.form_screen_madde_1)
    TextViewOpenSansRegular txtMadde1;
    @BindView(R.id.form_screen_madde_1_linearLayout)
    LinearLayout madde_1_linearLayout;
    @BindView(R.id.form_screen_contentMain)
    PercentRelativeLayout contentMain;
    @BindView(R.id.form_screen_image1_relative)
    RelativeLayout image1_relativeLayout;
    @BindView(R.id.form_screen_image1)
    ImageView imageView1;
    @BindView(R.id.form_screen_image2)
    ImageView imageView2;
    @BindView(R.id.form_screen_image3)
    ImageView imageView3;
    @BindView(R.id.form_screen_image4)
    ImageView imageView4;
    @BindView(R.id.form_screen_tel_num_edittxt)
    EditTextOpenSansRegular edittext_telnum;
    @BindView(R.id.form_screen_header_textView)
    TextViewOpenSansBold txtheader;
    @BindView(R.id.form_screen_title_image)
    ImageView title_image;
    @BindView(R.id.form_screen_header_linear_layout)
    LinearLayout header_linear_layout;
    @BindView(R.id.form_screen_title_image_relativeLayout)
    RelativeLayout title_image_relativeLayout;
    @BindView(R.id.form_screen_main_layout)
    PercentRelativeLayout mainLayout;
    @BindView(R.id.form_screen_screenshot_view)
    LinearLayout viewScreenShot;
    @BindView(R.id.form_screen_content_1)
    TextViewOpenSansBold txtcontent1;
    @BindView(R.id.form_screen_content_2)
    TextViewOpenSansBold txtcontent2;
    @BindView(R.id.form_screen_content_3)
    TextViewOpenSansBold txtcontent3;
    @BindView(R.id.iletisim)
    TextViewOpenSansBold txtiletisim;
    @BindView(R.id.form_screen_button_deneyin)
    LinearLayout btndeneyin;
    @BindView(R.id.form_screen_tel_num_box)
    LinearLayout tel_num_box;
    @BindView(R.id.form_screen_other_editText)
    EditTextOpenSansRegular other_editText;

    @BindView(R.id.form_screen_alanKodu_spinner)
    Spinner alanKodu_spinner;

    @BindView(R.id.form_screen_spinner_box)
    RelativeLayout spinner_box;


    //endregion <Binding Properties>

    private MixpanelAPI mixPanel;
    /**
     * Created in initViews and checked before every submit, both in the Go-action handlers and in
     * the button listener.
     */
    private ConnectionDetector connectionDetector;
    /**
     * Written only by setEditTextMaxLength and read by both validators, so setEditTextMaxLength
     * must run before any submit; it is 0 until initViews runs.
     */
    int tel_num_length;

    /**
     * countryNames, flags, alanKodu and nsn are parallel arrays of 20 entries each, matched by
     * spinner position; index 19, "Other", is the entry where the user types the code.
     */
    String[] countryNames = {"Iraq", "Jordan", "Qatar", "Saudi Arabia", "United Arab Emirates",
            "Bahrain", "Kuwait", "Egypt", "Syria", "Philippines", "Russia", "Algeria", "Libya", "Morocco",
            "Pakistan", "Lebanon", "Oman", "Yemen", "India", "Other"};
    int flags[] = {R.mipmap.iraq_flag,
            R.mipmap.jordan_flag,
            R.mipmap.qatar_flag,
            R.mipmap.saudi_arabia_flag,
            R.mipmap.united_arab_emirates,
            R.mipmap.bahrain_flag,
            R.mipmap.kuwait_flag,
            R.mipmap.egypt_flag,
            R.mipmap.syria_flag,
            R.mipmap.philippines_flag,
            R.mipmap.russia_flag,
            R.mipmap.algeria_flag,
            R.mipmap.libya_flag,
            R.mipmap.morocco_flag,
            R.mipmap.pakistan_flag,
            R.mipmap.lebanon_flag,
            R.mipmap.oman_flag,
            R.mipmap.yemen_flag,
            R.mipmap.india_flag,
            R.mipmap.flag};

    /**
     * Prefix placed before the number in sendDataWebService. The 0 at index 19 is never sent,
     * because "Other" takes its code from other_editText instead.
     */
    int alanKodu[] = {964, 962, 974, 966, 971, 973, 965, 20, 963, 63, 7, 213, 218, 212, 92, 961, 968, 967, 91, 0};
    /**
     * Maximum digit count for each country, applied as the field's length limit; 15 sends
     * validatePhoneNumberAr to its 5-to-15-digit branch.
     */
    int nsn[] = {15, 15, 8, 9, 9, 8, 15, 10, 15, 10, 10, 9, 15, 15, 10, 15, 15, 9, 10, 15};
    /**
     * Starts at 0 to match the spinner's first item and stays 0 outside Arabic, where the spinner
     * is hidden.
     */
    int selected = 0;

    //sadece arapça uygulamada spinner visible ayarlarla (spinner_box in visibility gone yapıldı java kodunda)


    //spinner için implements ettik
    AdapterView.OnItemSelectedListener countrySelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

            // A new length filter only limits new input, so the field is cleared to keep a number
            // typed for one country from staying under another country's limit.
            edittext_telnum.setText("");
            selected = pos;

            // Position 19 is "Other", the only entry that shows the free-text country-code field.
            if (selected == 19) {
                spinner_box.setGravity(8);
                other_editText.setVisibility(View.VISIBLE);

            } else {
                spinner_box.setGravity(0);
                other_editText.setVisibility(View.GONE);
            }

            // Must run after selected is updated, because the Arabic case reads nsn[selected].
            setEditTextMaxLength();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };


    @Override
    protected void initViews() {
        // Binding comes first, since every step below uses the bound views.
        ButterKnife.bind(this);
        Log.v(LOG_TAG, "initViews()");

        connectionDetector = new ConnectionDetector(this);
        mixPanel = MixpanelAPI.getInstance(this, getString(R.string.mixpanel_token));
        mixPanel.track("Form Activity");

        setEditTextHint();
        // Sets tel_num_length before the user can submit; in Arabic selected is still 0 here, so
        // the first limit is nsn[0].
        setEditTextMaxLength();
        setTextSize();

        // Outside Arabic the spinner is hidden and no adapter is set, so selected never changes.
        if (!getLocaleLanguage().equalsIgnoreCase("ar")) {
            spinner_box.setVisibility(View.GONE);

        } else {

            spinner_box.setGravity(0);
            //spinner set edilir arapça da
            CustomSpinnerAdapter adapter = new CustomSpinnerAdapter(FormActivity.this, flags, countryNames);
            alanKodu_spinner.setAdapter(adapter);
            alanKodu_spinner.setOnItemSelectedListener(countrySelectedListener);

        }

        other_editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean handled = false;
                // Only the Go action is handled; any other action returns false so the keyboard's
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    Log.v(LOG_TAG, "edittext_telnum IME_ACTION_GO");
                    if (!connectionDetector.isConnected()) {
                        showToastShort(getString(R.string.connect_to_internet));
                        // Offline, the event is left unhandled and the keyboard stays open.
                        return false;
                    }
                    // performClick runs the same listener as a tap, which checks the connection
                    // again and does the validation.
                    btndeneyin.performClick();

                    InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    mgr.hideSoftInputFromWindow(edittext_telnum.getWindowToken(), 0);
                    handled = true;
                }
                return handled;
            }
        });

        // Same handling as the country-code field, so Go submits from either field.
        edittext_telnum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    Log.v(LOG_TAG, "edittext_telnum IME_ACTION_GO");
                    if (!connectionDetector.isConnected()) {
                        showToastShort(getString(R.string.connect_to_internet));
                        return false;
                    }
                    btndeneyin.performClick();

                    InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    mgr.hideSoftInputFromWindow(edittext_telnum.getWindowToken(), 0);
                    handled = true;
                }
                return handled;
            }
        });


        btndeneyin.setOnClickListener(btndeneyinonClickListener);
        // Tapping the screen background only hides the keyboard.
        viewScreenShot.setOnClickListener(lytHideKeyboard);

    }

    //uygulama diline göre edittext'e maya tam sayı değeri verir
    private void setEditTextMaxLength() {
        // Sets both the input limit and tel_num_length, which the validators read. Each call
        // replaces any filters already on the field. Values are tr 11, az 10, ar nsn[selected],
        // and 11 for any other language.
        String language = getLocaleLanguage();
        // The cases are exact lowercase codes; any other value uses the default limit of 11.
        switch (language) {
            case "tr":
                Log.v(LOG_TAG, "uygulama dili:" + language);
                edittext_telnum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                tel_num_length = 11;
                break;
            case "az":
                Log.v(LOG_TAG, "uygulama dili:" + language);
                edittext_telnum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                tel_num_length = 10;
                break;
            case "ar":
                Log.v(LOG_TAG, "uygulama dili:" + language);
                Log.d(LOG_TAG, "selected spinner" + selected + "nsn:" + nsn[selected]);
                // Example: selected 7 (Egypt) gives nsn[7] = 10, so the field takes at most 10
                // digits and validatePhoneNumberAr requires exactly 10.
                edittext_telnum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(nsn[selected])});
                tel_num_length = nsn[selected];
                Log.d(LOG_TAG, "tel_num_length:" + tel_num_length);
                break;
            default:
                edittext_telnum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                tel_num_length = 11;
                break;
        }
    }

    //ekrana tıklanınca klavyeyi gizler
    OneShotClickListener lytHideKeyboard = new OneShotClickListener(100) {
        @Override
        public void onOneShotClick(View v) {
            // Uses the phone field's window token; both fields sit in the same window, so this
            // hides the keyboard whichever field has focus.
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(edittext_telnum.getWindowToken(), 0);
        }
    };

    private void setEditTextHint() {
        edittext_telnum.setHint(getResources().getString(R.string.form_tel_number_hint));
    }

    //"deneyin" butonunun onClickListener
    OneShotClickListener btndeneyinonClickListener = new OneShotClickListener(500) {
        @Override
        public void onOneShotClick(View v) {
            // The connection is checked before the input, so nothing is validated while offline.
            if (!connectionDetector.isConnected()) {
                Toast.makeText(FormActivity.this, getString(R.string.connect_to_internet), Toast.LENGTH_LONG).show();
                return;
            }
            String phoneNumber = edittext_telnum.getText().toString();
            // Trimming makes a whitespace-only entry count as empty; the dialog's button clears
            // the field.
            if (phoneNumber.trim().equalsIgnoreCase("")) {
                showAlertPositive(getString(R.string.form_error_phone_number), getString(R.string.tamam), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //Clear the phone number field
                        edittext_telnum.setText("");
                    }
                }).show();

            } else if (getLocaleLanguage().equalsIgnoreCase("ar") ? validatePhoneNumberAr(phoneNumber)
                    : validatePhoneNumber(phoneNumber)) {
                sendDataWebService(phoneNumber);
            } else {
                showAlertPositive(getString(R.string.form_error_phone_number), getString(R.string.tamam), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        edittext_telnum.setText("");
                    }
                }).show();
            }
        }
    };

    //arabca icin telefon numarasını validate etme
    private boolean validatePhoneNumberAr(String number) {
        // Accepts ASCII digits only, since \d in a Java regex does not match other digit scripts.
        // For lengths 9, 8 and 10 the number must have exactly that many digits. Any other
        // tel_num_length is rejected.
        Log.v(LOG_TAG, "validatePhoneNumber()");
        String phoneNumberPattern = null;

        // Example: Iraq has nsn 15, so a 10-digit entry builds the pattern \d{10} and passes; an
        // entry under 5 digits falls through to the final else and is rejected.
        if (tel_num_length == 15 && edittext_telnum.getText().length() <= 15 && edittext_telnum.getText().length() >= 5) {
            phoneNumberPattern = "\\d{" + String.valueOf(number.length()) + "}";
        } else if (tel_num_length == 9) {
            phoneNumberPattern = "\\d{9}";
        } else if (tel_num_length == 8) {
            phoneNumberPattern = "\\d{8}";
        } else if (tel_num_length == 10) {
            phoneNumberPattern = "\\d{10}";
        } else {
            return false;
        }

        // Counts '0' characters so that a number made only of zeros can be turned down.
        char[] zeroCheck = number.toCharArray();
        int zeroCount = 0;
        for (int i = 0; i < number.length(); i++) {
            if (zeroCheck[i] == '0')
                zeroCount++;
        }
        // A number made only of zeros is rejected.
        if (zeroCount == number.length()) {
            return false;
        }
        // matches needs the whole string to fit, so spaces or signs fail.
        if (number.matches(phoneNumberPattern)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Used for every locale except Arabic. Whether 9 or 10 digits are allowed depends on
     * tel_num_length, not on the language directly.
     */
    private boolean validatePhoneNumber(String number) {
        Log.v(LOG_TAG, "validatePhoneNumber()");
        String phoneNumberPattern = null;

        // Example in az, where tel_num_length is 10: "501234567" has 9 digits, builds \d{9} and
        // passes. In tr the limit is 11, so the pattern is \d{11} and a 10-digit entry fails.
        if (tel_num_length == 10 && number.length() >= 9) {
            phoneNumberPattern = "\\d{" + String.valueOf(number.length()) + "}";

        } else {
            phoneNumberPattern = "\\d{11}";
        }
        char[] zeroCheck = number.toCharArray();
        int zeroCount = 0;
        for (int i = 0; i < number.length(); i++) {
            if (zeroCheck[i] == '0')
                zeroCount++;
        }
        // Same all-zero rule as the Arabic validator, for example "00000000000".
        if (zeroCount == number.length()) {
            return false;
        }
        if (number.matches(phoneNumberPattern)) {
            return true;
        } else {
            return false;
        }
    }

    private void sendDataWebService(String phone_number) {
        Form form = new Form();

        String language = getLocaleLanguage();
        // Each branch sets the same utm values and differs only in markaid: az 7, ar 11, and 1
        // for tr and any other language, which has the Turkish number length.
        if (!language.equalsIgnoreCase("az") && !language.equalsIgnoreCase("ar")) {
            form.setPhone(phone_number);
            form.setUtmcontent(FinalString.UTM_CONTENT);
            form.setUtmsource(FinalString.UTM_SOURCE);
            form.setMarkaid(FinalString.MARKA_ID_TR);
        } else if (language.equalsIgnoreCase("az")) {
            form.setPhone(phone_number);
            form.setUtmcontent(FinalString.UTM_CONTENT);
            form.setUtmsource(FinalString.UTM_SOURCE);
            form.setMarkaid(FinalString.MARKA_ID_AZ);
        } else if (language.equalsIgnoreCase("ar")) {

            // With "Other" the typed code goes directly before the number with no separator; an
            // empty code shows a toast and returns before any request is made.
            if (selected == 19) {
                String countryCode = other_editText.getText().toString();
                if (countryCode.trim().equalsIgnoreCase("")) {
                    Log.i(LOG_TAG, "Field code not entered");
                    showToastShort(getString(R.string.form_country_code_error));
                    return;
                }
                phone_number = countryCode + phone_number;
                form.setPhone(phone_number);
            } else {
                // The int code is joined as text. Example: Egypt, 20, and "1012345678" give
                // "201012345678".
                form.setPhone(alanKodu[selected] + phone_number);
            }

            form.setUtmcontent(FinalString.UTM_CONTENT);
            form.setUtmsource(FinalString.UTM_SOURCE);
            form.setMarkaid(FinalString.MARKA_ID_AR);
        }

        // A new FormService is made for each submit, and its results come back through
        // formServiceListener.
        FormService formService = new FormService(FormActivity.this, formServiceListener, HttpLink.getFormMetodLink());
        formService.sendPhoneNumber(form);
    }

    //formService interface'i
    FormServiceListener<String> formServiceListener = new FormServiceListener<String>() {

        @Override
        public void onError(ErrorModel error) {
            // A failed request is logged and its message shown; the form stays open.
            Log.e(LOG_TAG, "Numara Bırakılamadı!" + error.getError());
            showToastLong(error.getMessage());
        }

        @Override
        public void getResponse(FormResponse formResponse) {
            Log.i(LOG_TAG, " " + formResponse.toString());
            // Only an OK result moves on to FormThank; any other result leaves the form as it is
            // and shows nothing.
            if (formResponse.getResult().equalsIgnoreCase(FinalString.OK)) {
                launchSubActivity(FormThank.class);

            }
        }

        // Nothing is needed here, since getResponse and onError handle the outcome.
        @Override
        public void onComplete(ResponseEventModel<String> event) {
        }

    };


    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_form;
    }

    /**
     * This screen needs no Facebook setup, so the override is empty.
     */
    @Override
    protected void initializeFacebookSDK() {

    }

    @Override
    protected void exceptionHandler() {

    }

    @Override
    protected Context getContext() {
        return this;
    }


    @Override
    protected void onStop() {
        super.onStop();
        Log.v(LOG_TAG, "onStop()");

    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.v(LOG_TAG, "onPause()");
    }

    @Override
    protected void onDestroy() {
        // Flushed before super so that queued Mixpanel events are sent before the activity is torn
        // down.
        mixPanel.flush();
        super.onDestroy();
        Log.v(LOG_TAG, "onDestroy()");

    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.v(LOG_TAG, "onResume()");
        mirroredView(contentMain);
        String language = getLocaleLanguage();

        // setLayoutDirection exists from API 17. The phone box, spinner and header are kept
        // left-to-right so digits and the flag keep their order in Arabic.
        if (language.equalsIgnoreCase("ar") && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)) {
            tel_num_box.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            spinner_box.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            header_linear_layout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.v(LOG_TAG, "onStart()");

        // The color is recomputed on each start, so the background follows the current weekday
        // when the screen comes back.
        mainLayout.setBackgroundColor(GraphicUtil.getColorOfTheDay(DateUtil.findDayOfTheWeek()));
        viewScreenShot.setBackgroundColor(GraphicUtil.getColorOfTheDay(DateUtil.findDayOfTheWeek()));

    }

//region <Font Size>

    private void setTextSize() {
        // The content texts use sp and scale with the user's font setting; the contact and header
        // texts use dip and do not.
        txtcontent1.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizeUtil.getSize25());
        txtcontent2.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizeUtil.getSize25());
        txtcontent3.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizeUtil.getSize44());
        txtiletisim.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize13());
        txtheader.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TextSizeUtil.getSize23());
    }
    //endregion <Font Size>

}
