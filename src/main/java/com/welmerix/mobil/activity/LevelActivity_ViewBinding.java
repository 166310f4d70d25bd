/*
 * Looks up each annotated view of a LevelActivity by its id, stores it in the matching field, and
 * clears those fields again on unbind. The one-argument constructor searches the window's decor
 * view, while the two-argument one searches any root it is given. unbind may run only once: a
 * second call throws IllegalStateException because target is already null.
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

public class LevelActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks that the bindings were cleared.
   */
  private LevelActivity target;

  public LevelActivity_ViewBinding(LevelActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LevelActivity_ViewBinding(LevelActivity target, View source) {
    this.target = target;

    // Each lookup fails when the id is absent or the view is not of the given class, naming the
    // field from the text passed in.
    target.beginner_imageView = Utils.findRequiredViewAsType(source, R.id.level_screen_beginner_imageView, "field 'beginner_imageView'", ImageView.class);
    target.intermediate_imageView = Utils.findRequiredViewAsType(source, R.id.level_screen_intermediate_imageView, "field 'intermediate_imageView'", ImageView.class);
    target.advanced_imageView = Utils.findRequiredViewAsType(source, R.id.level_screen_advanced_imageView, "field 'advanced_imageView'", ImageView.class);
    target.main_layout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'main_layout'", PercentRelativeLayout.class);
    target.layBtnBeginner = Utils.findRequiredViewAsType(source, R.id.level_screen_beginner_box, "field 'layBtnBeginner'", LinearLayout.class);
    target.layBtnIntermediate = Utils.findRequiredViewAsType(source, R.id.level_screen_intermediate_box, "field 'layBtnIntermediate'", LinearLayout.class);
    target.layBtnAdvanced = Utils.findRequiredViewAsType(source, R.id.level_screen_advanced_box, "field 'layBtnAdvanced'", LinearLayout.class);
    target.txtBeginner = Utils.findRequiredViewAsType(source, R.id.level_screen_beginner_textView, "field 'txtBeginner'", TextViewOpenSansSemiBold.class);
    target.txtIntermediate = Utils.findRequiredViewAsType(source, R.id.level_screen_intermediate_textView, "field 'txtIntermediate'", TextViewOpenSansSemiBold.class);
    target.txtAdvanced = Utils.findRequiredViewAsType(source, R.id.level_screen_advanced_textView, "field 'txtAdvanced'", TextViewOpenSansSemiBold.class);
    target.txtEnglishLevel = Utils.findRequiredViewAsType(source, R.id.level_screen_english_textView, "field 'txtEnglishLevel'", TextViewOpenSansBold.class);
    target.layBtnBusiness = Utils.findRequiredViewAsType(source, R.id.level_screen_business_box, "field 'layBtnBusiness'", LinearLayout.class);
    target.txtBusiness = Utils.findRequiredViewAsType(source, R.id.level_screen_business_textView, "field 'txtBusiness'", TextViewOpenSansSemiBold.class);
  }

  @Override
  public void unbind() {
    // target is copied to a local so the field can be cleared first while the views are still
    // nulled through the local.
    LevelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.beginner_imageView = null;
    target.intermediate_imageView = null;
    target.advanced_imageView = null;
    target.main_layout = null;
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
