/*
 * Connects SideLanguageActivity's annotated fields to views. The constructor looks up each id in a
 * source view and assigns the cast result to the matching field, and unbind sets those fields back
 * to null. The one-argument constructor uses the activity window's decor view as the source, so
 * the layout must already be set. The target reference also serves as state: unbind clears it, and
 * a second unbind throws.
 */
package com.welmerix.mobil.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmerix.mobil.R;
import com.welmerix.mobil.component.TextViewOpenSansBold;
import com.welmerix.mobil.component.TextViewOpenSansRegular;

public class SideLanguageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a repeated call.
   */
  private SideLanguageActivity target;

  @UiThread
  public SideLanguageActivity_ViewBinding(SideLanguageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SideLanguageActivity_ViewBinding(SideLanguageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, and the quoted field name appears in that error message.
    target.main_layout = Utils.findRequiredViewAsType(source, R.id.side_language_screen_main_layout, "field 'main_layout'", PercentRelativeLayout.class);
    target.btnTr = Utils.findRequiredViewAsType(source, R.id.side_language_screen_tr_box, "field 'btnTr'", LinearLayout.class);
    target.btnAz = Utils.findRequiredViewAsType(source, R.id.side_language_screen_az_box, "field 'btnAz'", LinearLayout.class);
    target.btnAr = Utils.findRequiredViewAsType(source, R.id.side_language_screen_ar_box, "field 'btnAr'", LinearLayout.class);
    target.txtTrTitle = Utils.findRequiredViewAsType(source, R.id.side_language_screen_tr_title_textView, "field 'txtTrTitle'", TextViewOpenSansBold.class);
    target.txtTrDesc1 = Utils.findRequiredViewAsType(source, R.id.side_language_screen_tr_desc_1_textView, "field 'txtTrDesc1'", TextViewOpenSansRegular.class);
    target.txtTrDesc2 = Utils.findRequiredViewAsType(source, R.id.side_language_screen_tr_desc_2_textView, "field 'txtTrDesc2'", TextViewOpenSansRegular.class);
    target.txtAzTitle = Utils.findRequiredViewAsType(source, R.id.side_language_screen_az_title_textView, "field 'txtAzTitle'", TextViewOpenSansBold.class);
    target.txtAzDesc1 = Utils.findRequiredViewAsType(source, R.id.side_language_screen_az_desc_1_textView, "field 'txtAzDesc1'", TextViewOpenSansRegular.class);
    target.txtAzDesc2 = Utils.findRequiredViewAsType(source, R.id.side_language_screen_az_desc_2_textView, "field 'txtAzDesc2'", TextViewOpenSansRegular.class);
    target.ar_title_text = Utils.findRequiredViewAsType(source, R.id.side_language_screen_ar_title_textView, "field 'ar_title_text'", TextViewOpenSansBold.class);
    target.ar_desc_1_textView = Utils.findRequiredViewAsType(source, R.id.side_language_screen_ar_desc_1_textView, "field 'ar_desc_1_textView'", TextViewOpenSansRegular.class);
    target.ar_desc_2_textView = Utils.findRequiredViewAsType(source, R.id.side_language_screen_ar_desc_2_textView, "field 'ar_desc_2_textView'", TextViewOpenSansRegular.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SideLanguageActivity target = this.target;
    // Checked before clearing, so a second unbind fails with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views once unbinding is done.
    target.main_layout = null;
    target.btnTr = null;
    target.btnAz = null;
    target.btnAr = null;
    target.txtTrTitle = null;
    target.txtTrDesc1 = null;
    target.txtTrDesc2 = null;
    target.txtAzTitle = null;
    target.txtAzDesc1 = null;
    target.txtAzDesc2 = null;
    target.ar_title_text = null;
    target.ar_desc_1_textView = null;
    target.ar_desc_2_textView = null;
  }
}
