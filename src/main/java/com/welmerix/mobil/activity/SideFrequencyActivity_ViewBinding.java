/*
 * Binds SideFrequencyActivity's header text view and RecyclerView by id with checked casts, and
 * nulls them again on unbind.
 */
package com.welmerix.mobil.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmerix.mobil.R;
import com.welmerix.mobil.component.TextViewOpenSansBold;

public class SideFrequencyActivity_ViewBinding implements Unbinder {
  private SideFrequencyActivity target;

  @UiThread
  public SideFrequencyActivity_ViewBinding(SideFrequencyActivity target) {
    // Searches from the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SideFrequencyActivity_ViewBinding(SideFrequencyActivity target, View source) {
    this.target = target;

    // Throws if either id is missing or the view has a different class.
    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.side_frequency_screen_profile_textView, "field 'txtHeader'", TextViewOpenSansBold.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.side_frequency_screen_recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SideFrequencyActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHeader = null;
    target.recyclerView = null;
  }
}
