/*
 * Binds LanguageActivity's thirteen view fields from one source view: the root layout, plus a box,
 * a title and two description texts for each of the three languages. Each lookup is typed, and the
 * quoted field name is what ButterKnife reports if a required view is missing or has the wrong
 * type. unbind sets every field back to null, and a second call throws. The field order mirrors
 * the activity's declarations, so a view added to the activity needs a matching lookup here and a
 * matching reset in unbind. Otherwise the activity would keep a null reference and fail on its
 * first use.
 */
package com.welmerix.mobil.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmerix.mobil.R;
import com.welmerix.mobil.component.TextViewOpenSansBold;
import com.welmerix.mobil.component.TextViewOpenSansRegular;

public class LanguageActivity_ViewBinding implements Unbinder {
  private LanguageActivity target;

  public LanguageActivity_ViewBinding(LanguageActivity target) {
    // Searches the activity window's decor view, so ids anywhere in the inflated layout resolve.
    this(target, target.getWindow().getDecorView());
  }

  public LanguageActivity_ViewBinding(LanguageActivity target, View source) {
    this.target = target;

    // Each lookup must succeed, because the activity uses these fields directly in setTextSize,
    // the listener setup and setDirection without null checks.
    target.main_layout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'main_layout'", PercentRelativeLayout.class);
    target.trBox = Utils.findRequiredViewAsType(source, R.id.language_screen_tr_box, "field 'trBox'", LinearLayout.class);
    target.tr_title_text = Utils.findRequiredViewAsType(source, R.id.language_screen_tr_title_textView, "field 'tr_title_text'", TextViewOpenSansBold.class);
    target.tr_desc_1_textView = Utils.findRequiredViewAsType(source, R.id.language_screen_tr_desc_1_textView, "field 'tr_desc_1_textView'", TextViewOpenSansRegular.class);
    target.tr_desc_2_textView = Utils.findRequiredViewAsType(source, R.id.language_screen_tr_desc_2_textView, "field 'tr_desc_2_textView'", TextViewOpenSansRegular.class);
    target.azBox = Utils.findRequiredViewAsType(source, R.id.language_screen_az_box, "field 'azBox'", LinearLayout.class);
    target.az_title_text = Utils.findRequiredViewAsType(source, R.id.language_screen_az_title_textView, "field 'az_title_text'", TextViewOpenSansBold.class);
    target.az_desc_1_textView = Utils.findRequiredViewAsType(source, R.id.language_screen_az_desc_1_textView, "field 'az_desc_1_textView'", TextViewOpenSansRegular.class);
    target.az_desc_2_textView = Utils.findRequiredViewAsType(source, R.id.language_screen_az_desc_2_textView, "field 'az_desc_2_textView'", TextViewOpenSansRegular.class);
    target.arBox = Utils.findRequiredViewAsType(source, R.id.language_screen_ar_box, "field 'arBox'", LinearLayout.class);
    target.ar_title_text = Utils.findRequiredViewAsType(source, R.id.language_screen_ar_title_textView, "field 'ar_title_text'", TextViewOpenSansBold.class);
    target.ar_desc_1_textView = Utils.findRequiredViewAsType(source, R.id.language_screen_ar_desc_1_textView, "field 'ar_desc_1_textView'", TextViewOpenSansRegular.class);
    target.ar_desc_2_textView = Utils.findRequiredViewAsType(source, R.id.language_screen_ar_desc_2_textView, "field 'ar_desc_2_textView'", TextViewOpenSansRegular.class);
  }

  @Override
  public void unbind() {
    LanguageActivity target = this.target;
    // Guards against a double unbind: target is cleared below, so a repeated call reaches this
    // check and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing all view references lets the view tree be collected even if the activity object is
    // still referenced.
    target.main_layout = null;
    target.trBox = null;
    target.tr_title_text = null;
    target.tr_desc_1_textView = null;
    target.tr_desc_2_textView = null;
    target.azBox = null;
    target.az_title_text = null;
    target.az_desc_1_textView = null;
    target.az_desc_2_textView = null;
    target.arBox = null;
    target.ar_title_text = null;
    target.ar_desc_1_textView = null;
    target.ar_desc_2_textView = null;
  }
}
