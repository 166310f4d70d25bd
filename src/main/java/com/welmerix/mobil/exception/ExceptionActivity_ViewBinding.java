/*
 * Wires ExceptionActivity's txtErrors field to its TextView and clears it again on unbind; the
 * one-argument constructor searches the activity's whole window decor view.
 */
package com.welmerix.mobil.exception;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmerix.mobil.R;

public class ExceptionActivity_ViewBinding implements Unbinder {
  private ExceptionActivity target;

  public ExceptionActivity_ViewBinding(ExceptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExceptionActivity_ViewBinding(ExceptionActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a TextView.
    target.txtErrors = Utils.findRequiredViewAsType(source, R.id.activity_exception_screen_textView, "field 'txtErrors'", TextView.class);
  }

  @Override
  public void unbind() {
    ExceptionActivity target = this.target;
    // A second unbind finds target already null and fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtErrors = null;
  }
}
