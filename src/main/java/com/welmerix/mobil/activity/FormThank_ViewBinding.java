/*
 * Binds FormThank's view fields by looking up five ids in a source view and casting each to its
 * declared type; unbind clears them again. The one-argument constructor searches the activity's
 * whole window.
 */
package com.welmerix.mobil.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmerix.mobil.R;
import com.welmerix.mobil.component.TextViewOpenSansBold;

public class FormThank_ViewBinding implements Unbinder {
  private FormThank target;

  public FormThank_ViewBinding(FormThank target) {
    // Uses the window's decor view as the root, so every id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public FormThank_ViewBinding(FormThank target, View source) {
    this.target = target;

    target.main_layout = Utils.findRequiredViewAsType(source, R.id.form_thank_main_layout, "field 'main_layout'", PercentRelativeLayout.class);
    target.screenshotview = Utils.findRequiredViewAsType(source, R.id.form_thank_screen_shot, "field 'screenshotview'", LinearLayout.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.form_thank_footer, "field 'footer'", LinearLayout.class);
    target.txtheader = Utils.findRequiredViewAsType(source, R.id.form_thank_header, "field 'txtheader'", TextViewOpenSansBold.class);
    target.backWordActivity = Utils.findRequiredViewAsType(source, R.id.form_thank_button, "field 'backWordActivity'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FormThank target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields ensures that any later unbind call fails at the
    // check above.
    this.target = null;

    target.main_layout = null;
    target.screenshotview = null;
    target.footer = null;
    target.txtheader = null;
    target.backWordActivity = null;
  }
}
