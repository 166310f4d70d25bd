/*
 * Looks up every view of the word screen by id and assigns it to WordActivity's fields: word and
 * translation texts, meaning and sentence boxes, navigation arrows, the audio icon, share boxes
 * and the Facebook and Twitter login buttons. The one-argument constructor roots the search at the
 * window's decor view; the two-argument form accepts any root that contains all the ids. unbind
 * releases every one of these references and marks the binder as spent, so a second call throws
 * IllegalStateException.
 */
package com.welmerix.mobil.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;
import com.welmerix.mobil.R;
import com.welmerix.mobil.component.TextViewOpenSansBold;
import com.welmerix.mobil.component.TextViewOpenSansRegular;
import com.welmerix.mobil.component.TextViewOpenSansSemiBold;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;

public class WordActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind and is null afterwards, which unbind checks to reject
   * repeated calls.
   */
  private WordActivity target;

  public WordActivity_ViewBinding(WordActivity target) {
    // getWindow() needs the activity's content view to be set already; otherwise the required
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public WordActivity_ViewBinding(WordActivity target, View source) {
    this.target = target;

    target.sentence_image = Utils.findRequiredViewAsType(source, R.id.word_screen_sentence_image, "field 'sentence_image'", ImageView.class);
    target.meaning_image = Utils.findRequiredViewAsType(source, R.id.word_screen_meaning_image, "field 'meaning_image'", ImageView.class);
    // The two underline views are fetched with findRequiredView, which does no type check, so any
    // View subclass in the layout is accepted for them.
    target.viewLearnUnderline = Utils.findRequiredView(source, R.id.word_screen_learn_underline, "field 'viewLearnUnderline'");
    // Lookups run in order and the first missing id or wrong type throws, leaving the fields
    // assigned so far set on the activity and the rest unset.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.word_screen_main_layout, "field 'mainLayout'", PercentRelativeLayout.class);
    target.rightArrow = Utils.findRequiredViewAsType(source, R.id.rightArrow, "field 'rightArrow'", RelativeLayout.class);
    target.leftArrow = Utils.findRequiredViewAsType(source, R.id.leftArrow, "field 'leftArrow'", RelativeLayout.class);
    target.txtEnglishWord = Utils.findRequiredViewAsType(source, R.id.word_screen_english_word_textView, "field 'txtEnglishWord'", TextViewOpenSansBold.class);
    target.viewUnderline = Utils.findRequiredView(source, R.id.word_screen_word_underline_view, "field 'viewUnderline'");
    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.word_screen_header_textView, "field 'txtHeader'", TextViewOpenSansRegular.class);
    target.txtTurkishWord = Utils.findRequiredViewAsType(source, R.id.word_screen_turkish_word_textView, "field 'txtTurkishWord'", TextViewOpenSansRegular.class);
    target.btnLayoutSettings = Utils.findRequiredViewAsType(source, R.id.word_screen_settings_image_layout, "field 'btnLayoutSettings'", RelativeLayout.class);
    target.imgAudio = Utils.findRequiredViewAsType(source, R.id.word_screen_audio_imageView, "field 'imgAudio'", ImageView.class);
    target.btnLayoutMeaning = Utils.findRequiredViewAsType(source, R.id.word_screen_meaning_box, "field 'btnLayoutMeaning'", LinearLayout.class);
    target.txtMeaning = Utils.findRequiredViewAsType(source, R.id.word_screen_meaning_textView, "field 'txtMeaning'", TextViewOpenSansRegular.class);
    target.btnLayoutSentence = Utils.findRequiredViewAsType(source, R.id.word_screen_sentence_box, "field 'btnLayoutSentence'", LinearLayout.class);
    target.txtSentence = Utils.findRequiredViewAsType(source, R.id.word_screen_sentence_textView, "field 'txtSentence'", TextViewOpenSansRegular.class);
    target.viewScreenShot = Utils.findRequiredViewAsType(source, R.id.word_screen_screenshot_view, "field 'viewScreenShot'", LinearLayout.class);
    // Typed as a plain TextView, unlike the custom font text views around it, so the layout
    // element only needs to be some TextView.
    target.txtlearn = Utils.findRequiredViewAsType(source, R.id.word_screen_learn_textview, "field 'txtlearn'", TextView.class);
    target.btnLayoutFacebook = Utils.findRequiredViewAsType(source, R.id.word_screen_facebook_share_box, "field 'btnLayoutFacebook'", LinearLayout.class);
    target.btnLayoutTwitter = Utils.findRequiredViewAsType(source, R.id.word_screen_twitter_share_box, "field 'btnLayoutTwitter'", LinearLayout.class);
    target.txtTwitterShare = Utils.findRequiredViewAsType(source, R.id.word_screen_twitter_share_textView, "field 'txtTwitterShare'", TextViewOpenSansSemiBold.class);
    target.txtFacebookShare = Utils.findRequiredViewAsType(source, R.id.word_screen_facebook_share_textView, "field 'txtFacebookShare'", TextViewOpenSansSemiBold.class);
    target.shareBox = Utils.findRequiredViewAsType(source, R.id.word_screen_share_box, "field 'shareBox'", LinearLayout.class);
    target.shareImage = Utils.findRequiredViewAsType(source, R.id.word_screen_share_image, "field 'shareImage'", ImageView.class);
    // Both social login buttons are required lookups too, so the layout must include the Facebook
    // and Twitter widgets, and their SDK classes must be on the classpath.
    target.btnFacebookLogin = Utils.findRequiredViewAsType(source, R.id.facebook_login_button_invisible, "field 'btnFacebookLogin'", LoginButton.class);
    target.btnTwitterLogin = Utils.findRequiredViewAsType(source, R.id.twitter_login_button_invisible, "field 'btnTwitterLogin'", TwitterLoginButton.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local and clears this.target before nulling the fields, so the
    // binder counts as unbound from this point on.
    WordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the views be garbage-collected even if the activity object
    // outlives its window.
    target.sentence_image = null;
    target.meaning_image = null;
    target.viewLearnUnderline = null;
    target.mainLayout = null;
    target.rightArrow = null;
    target.leftArrow = null;
    target.txtEnglishWord = null;
    target.viewUnderline = null;
    target.txtHeader = null;
    target.txtTurkishWord = null;
    target.btnLayoutSettings = null;
    target.imgAudio = null;
    target.btnLayoutMeaning = null;
    target.txtMeaning = null;
    target.btnLayoutSentence = null;
    target.txtSentence = null;
    target.viewScreenShot = null;
    target.txtlearn = null;
    target.btnLayoutFacebook = null;
    target.btnLayoutTwitter = null;
    target.txtTwitterShare = null;
    target.txtFacebookShare = null;
    target.shareBox = null;
    target.shareImage = null;
    target.btnFacebookLogin = null;
    target.btnTwitterLogin = null;
  }
}
