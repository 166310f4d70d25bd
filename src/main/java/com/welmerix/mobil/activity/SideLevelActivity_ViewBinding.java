/*
 * Looks up the level-selection screen's views by resource id, stores them in the fields of a
 * SideLevelActivity, and clears them again on unbind. The one-argument constructor passes to the
 * two-argument one, using the window's decor view as the lookup root, so the activity's content
 * must be set before construction. unbind must come after construction and may run only once,
 * because the stored target reference also records whether the bindings are still live.
 */
package com.welmerix.mobil.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmerix.mobil.R;
import com.welmerix.mobil.component.TextViewOpenSansBold;
import com.welmerix.mobil.component.TextViewOpenSansSemiBold;

public class SideLevelActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private SideLevelActivity target;

  public SideLevelActivity_ViewBinding(SideLevelActivity target) {
    // Uses the decor view so that ids anywhere in the window, including the content view, can be
    // found; getWindow() needs the activity to be attached.
    this(target, target.getWindow().getDecorView());
  }

  public SideLevelActivity_ViewBinding(SideLevelActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class,
    // and the quoted string names the field in that error message, so one missing view in the
    // layout aborts the whole binding.
    target.main_layout = Utils.findRequiredViewAsType(source, R.id.side_level_screen_main_layout, "field 'main_layout'", PercentRelativeLayout.class);
    target.beginner_imageView = Utils.findRequiredViewAsType(source, R.id.side_level_screen_beginner_imageView, "field 'beginner_imageView'", ImageView.class);
    target.intermediate_imageView = Utils.findRequiredViewAsType(source, R.id.side_level_screen_intermediate_imageView, "field 'intermediate_imageView'", ImageView.class);
    target.advanced_imageView = Utils.findRequiredViewAsType(source, R.id.side_level_screen_advanced_imageView, "field 'advanced_imageView'", ImageView.class);
    target.layBtnBeginner = Utils.findRequiredViewAsType(source, R.id.side_level_screen_beginner_box, "field 'layBtnBeginner'", LinearLayout.class);
    target.layBtnIntermediate = Utils.findRequiredViewAsType(source, R.id.side_level_screen_intermediate_box, "field 'layBtnIntermediate'", LinearLayout.class);
    target.layBtnAdvanced = Utils.findRequiredViewAsType(source, R.id.side_level_screen_advanced_box, "field 'layBtnAdvanced'", LinearLayout.class);
    target.txtBeginner = Utils.findRequiredViewAsType(source, R.id.side_level_screen_beginner_textView, "field 'txtBeginner'", TextViewOpenSansSemiBold.class);
    target.txtIntermediate = Utils.findRequiredViewAsType(source, R.id.side_level_screen_intermediate_textView, "field 'txtIntermediate'", TextViewOpenSansSemiBold.class);
    target.txtAdvanced = Utils.findRequiredViewAsType(source, R.id.side_level_screen_advanced_textView, "field 'txtAdvanced'", TextViewOpenSansSemiBold.class);
    target.txtEnglishLevel = Utils.findRequiredViewAsType(source, R.id.side_level_screen_english_textView, "field 'txtEnglishLevel'", TextViewOpenSansBold.class);
    target.layBtnBusiness = Utils.findRequiredViewAsType(source, R.id.side_level_screen_business_box, "field 'layBtnBusiness'", LinearLayout.class);
    target.txtBusiness = Utils.findRequiredViewAsType(source, R.id.side_level_screen_business_textView, "field 'txtBusiness'", TextViewOpenSansSemiBold.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local before clearing the field, so the views can still be nulled
    // after this.target is reset.
    SideLevelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_layout = null;
    target.beginner_imageView = null;
    target.intermediate_imageView = null;
    target.advanced_imageView = null;
    target.layBtnBeginner = null;
    target.layBtnIntermediate = null;
    target.layBtnAdvanced = null;
    target.txtBeginner = null;
    target.txtIntermediate = null;
    target.txtAdvanced = null;
    target.txtEnglishLevel = null;
    target.layBtnBusiness = null;
    target.txtBusiness = null;
  }
}
