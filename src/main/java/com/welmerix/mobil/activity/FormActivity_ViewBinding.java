/*
 * Connects each bound field of a FormActivity to the view with the matching id under a root view,
 * and later clears those fields again. Each lookup through Utils.findRequiredViewAsType fails at
 * once if the view is missing or has the wrong type, so the layout must already be set. unbind
 * nulls the target and then every field, and refuses to run twice.
 */
package com.welmerix.mobil.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmerix.mobil.R;
import com.welmerix.mobil.component.EditTextOpenSansRegular;
import com.welmerix.mobil.component.TextViewOpenSansBold;
import com.welmerix.mobil.component.TextViewOpenSansRegular;

public class FormActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
     */
    private FormActivity target;

    /**
     * Uses the window's decor view as the root, so setContentView must already have run, or the
     * lookups below find nothing and fail.
     */
    public FormActivity_ViewBinding(FormActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup below searches under source. The quoted text names the field in the error
     * raised when a view is missing or has the wrong type.
     */
    public FormActivity_ViewBinding(FormActivity target, View source) {
        this.target = target;

        // Each field is bound separately, so a new @BindView field needs a matching line here and
        // a matching null in unbind.
        target.txtMadde1 = Utils.findRequiredViewAsType(source, R.id.form_screen_madde_1, "field 'txtMadde1'", TextViewOpenSansRegular.class);
        target.madde_1_linearLayout = Utils.findRequiredViewAsType(source, R.id.form_screen_madde_1_linearLayout, "field 'madde_1_linearLayout'", LinearLayout.class);
        target.contentMain = Utils.findRequiredViewAsType(source, R.id.form_screen_contentMain, "field 'contentMain'", PercentRelativeLayout.class);
        target.image1_relativeLayout = Utils.findRequiredViewAsType(source, R.id.form_screen_image1_relative, "field 'image1_relativeLayout'", RelativeLayout.class);
        target.imageView1 = Utils.findRequiredViewAsType(source, R.id.form_screen_image1, "field 'imageView1'", ImageView.class);
        target.imageView2 = Utils.findRequiredViewAsType(source, R.id.form_screen_image2, "field 'imageView2'", ImageView.class);
        target.imageView3 = Utils.findRequiredViewAsType(source, R.id.form_screen_image3, "field 'imageView3'", ImageView.class);
        target.imageView4 = Utils.findRequiredViewAsType(source, R.id.form_screen_image4, "field 'imageView4'", ImageView.class);
        target.edittext_telnum = Utils.findRequiredViewAsType(source, R.id.form_screen_tel_num_edittxt, "field 'edittext_telnum'", EditTextOpenSansRegular.class);
        target.txtheader = Utils.findRequiredViewAsType(source, R.id.form_screen_header_textView, "field 'txtheader'", TextViewOpenSansBold.class);
        target.title_image = Utils.findRequiredViewAsType(source, R.id.form_screen_title_image, "field 'title_image'", ImageView.class);
        target.header_linear_layout = Utils.findRequiredViewAsType(source, R.id.form_screen_header_linear_layout, "field 'header_linear_layout'", LinearLayout.class);
        target.title_image_relativeLayout = Utils.findRequiredViewAsType(source, R.id.form_screen_title_image_relativeLayout, "field 'title_image_relativeLayout'", RelativeLayout.class);
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.form_screen_main_layout, "field 'mainLayout'", PercentRelativeLayout.class);
        target.viewScreenShot = Utils.findRequiredViewAsType(source, R.id.form_screen_screenshot_view, "field 'viewScreenShot'", LinearLayout.class);
        target.txtcontent1 = Utils.findRequiredViewAsType(source, R.id.form_screen_content_1, "field 'txtcontent1'", TextViewOpenSansBold.class);
        target.txtcontent2 = Utils.findRequiredViewAsType(source, R.id.form_screen_content_2, "field 'txtcontent2'", TextViewOpenSansBold.class);
        target.txtcontent3 = Utils.findRequiredViewAsType(source, R.id.form_screen_content_3, "field 'txtcontent3'", TextViewOpenSansBold.class);
        target.txtiletisim = Utils.findRequiredViewAsType(source, R.id.iletisim, "field 'txtiletisim'", TextViewOpenSansBold.class);
        target.btndeneyin = Utils.findRequiredViewAsType(source, R.id.form_screen_button_deneyin, "field 'btndeneyin'", LinearLayout.class);
        target.tel_num_box = Utils.findRequiredViewAsType(source, R.id.form_screen_tel_num_box, "field 'tel_num_box'", LinearLayout.class);
        // The country-code field and the spinner are bound in every locale, so the layout must
        // contain them even where they stay hidden.
        target.other_editText = Utils.findRequiredViewAsType(source, R.id.form_screen_other_editText, "field 'other_editText'", EditTextOpenSansRegular.class);
        target.alanKodu_spinner = Utils.findRequiredViewAsType(source, R.id.form_screen_alanKodu_spinner, "field 'alanKodu_spinner'", Spinner.class);
        target.spinner_box = Utils.findRequiredViewAsType(source, R.id.form_screen_spinner_box, "field 'spinner_box'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        FormActivity target = this.target;
        // A second unbind throws instead of silently clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is released before the fields, so the binding no longer refers to the
        // activity once unbind returns.
        this.target = null;

        // Nulling each field stops the activity from holding views after unbinding; any later use
        // of these fields would then hit a null.
        target.txtMadde1 = null;
        target.madde_1_linearLayout = null;
        target.contentMain = null;
        target.image1_relativeLayout = null;
        target.imageView1 = null;
        target.imageView2 = null;
        target.imageView3 = null;
        target.imageView4 = null;
        target.edittext_telnum = null;
        target.txtheader = null;
        target.title_image = null;
        target.header_linear_layout = null;
        target.title_image_relativeLayout = null;
        target.mainLayout = null;
        target.viewScreenShot = null;
        target.txtcontent1 = null;
        target.txtcontent2 = null;
        target.txtcontent3 = null;
        target.txtiletisim = null;
        target.btndeneyin = null;
        target.tel_num_box = null;
        target.other_editText = null;
        target.alanKodu_spinner = null;
        target.spinner_box = null;
    }
}
