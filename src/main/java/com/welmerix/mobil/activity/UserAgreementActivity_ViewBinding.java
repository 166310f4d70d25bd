/*
 * Binds the single WebView of UserAgreementActivity from the window's view tree and nulls it on
 * unbind, which may be called only once.
 */
package com.welmerix.mobil.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmerix.mobil.R;

public class UserAgreementActivity_ViewBinding implements Unbinder {
  private UserAgreementActivity target;

  public UserAgreementActivity_ViewBinding(UserAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserAgreementActivity_ViewBinding(UserAgreementActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a WebView, naming field 'webView' in
    // the message.
    target.webView = Utils.findRequiredViewAsType(source, R.id.user_agreement_screen_webview, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    UserAgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
