/*
 * Connects SettingActivity's package-visible view fields to views in its layout, and clears them
 * again on unbind. Each field is found by id and cast to a fixed class, so a missing id or a
 * changed view class fails when binding, not later.
 */
package com.welmerix.mobil.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmerix.mobil.R;
import com.welmerix.mobil.component.TextViewOpenSansBold;
import com.welmerix.mobil.component.TextViewOpenSansRegular;
import com.welmerix.mobil.component.TextViewOpenSansSemiBold;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings have been
   * released.
   */
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // it puts the quoted field description in the message.
    target.main_layout = Utils.findRequiredViewAsType(source, R.id.setting_screen_main_layout, "field 'main_layout'", PercentRelativeLayout.class);
    // The three ImageViews sit beside the frequency, word level and app language rows.
    target.freq_image = Utils.findRequiredViewAsType(source, R.id.setting_screen_freq_image, "field 'freq_image'", ImageView.class);
    target.kelime_seviye_image = Utils.findRequiredViewAsType(source, R.id.setting_screen_kelime_seviye_image, "field 'kelime_seviye_image'", ImageView.class);
    target.uygulama_dili_image = Utils.findRequiredViewAsType(source, R.id.setting_screen_uygulama_dili_image, "field 'uygulama_dili_image'", ImageView.class);
    // The app language row and its two selectable boxes.
    target.txtItemLanguage = Utils.findRequiredViewAsType(source, R.id.setting_screen_item2_language, "field 'txtItemLanguage'", TextViewOpenSansSemiBold.class);
    target.languageBox1 = Utils.findRequiredViewAsType(source, R.id.setting_screen_select_language_box1, "field 'languageBox1'", RelativeLayout.class);
    target.txtLanguage = Utils.findRequiredViewAsType(source, R.id.setting_screen_language_textView, "field 'txtLanguage'", TextViewOpenSansRegular.class);
    target.languageBox2 = Utils.findRequiredViewAsType(source, R.id.setting_screen_select_language_box2, "field 'languageBox2'", RelativeLayout.class);
    target.txtSettings = Utils.findRequiredViewAsType(source, R.id.setting_screen_setting_textView, "field 'txtSettings'", TextViewOpenSansRegular.class);
    // Profile section header, the link row and its container, the email row and the English level
    // row.
    target.txtProfile = Utils.findRequiredViewAsType(source, R.id.setting_screen_profile_textView, "field 'txtProfile'", TextViewOpenSansBold.class);
    target.txtKoLink = Utils.findRequiredViewAsType(source, R.id.setting_screen_item1_ko_link_textView, "field 'txtKoLink'", TextViewOpenSansBold.class);
    target.lytKoLink = Utils.findRequiredViewAsType(source, R.id.setting_screen_ko_link_layout, "field 'lytKoLink'", LinearLayout.class);
    // txtItemEmail is the row label, and txtEmail is a separate view with its own id.
    target.txtItemEmail = Utils.findRequiredViewAsType(source, R.id.setting_screen_item4_email_textView, "field 'txtItemEmail'", TextViewOpenSansRegular.class);
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.setting_screen_email_textView, "field 'txtEmail'", TextViewOpenSansSemiBold.class);
    target.txtItemEnglishLevel = Utils.findRequiredViewAsType(source, R.id.setting_screen_item5_english_level_textView, "field 'txtItemEnglishLevel'", TextViewOpenSansSemiBold.class);
    target.txtEnglishLevel = Utils.findRequiredViewAsType(source, R.id.setting_screen_level_textView, "field 'txtEnglishLevel'", TextViewOpenSansRegular.class);
    // Notification section: a label with a Switch for each of mobile and audio/vibrate, then the
    // frequency label and value.
    target.txtNotificationSettings = Utils.findRequiredViewAsType(source, R.id.setting_screen_notification_setting_textView, "field 'txtNotificationSettings'", TextViewOpenSansBold.class);
    target.txtItemEmailNotification = Utils.findRequiredViewAsType(source, R.id.setting_screen_item6_email_notification_textView, "field 'txtItemEmailNotification'", TextViewOpenSansSemiBold.class);
    target.txtItemMobileNotification = Utils.findRequiredViewAsType(source, R.id.setting_screen_item7_mobile_notification_textView, "field 'txtItemMobileNotification'", TextViewOpenSansSemiBold.class);
    // Declared as the platform Switch, so a layout using another switch class would fail the cast.
    target.switchMobile = Utils.findRequiredViewAsType(source, R.id.setting_screen_mobile_notification_switch, "field 'switchMobile'", Switch.class);
    target.txtItemAudioNotification = Utils.findRequiredViewAsType(source, R.id.setting_screen_item8_audio_notification_textView, "field 'txtItemAudioNotification'", TextViewOpenSansSemiBold.class);
    target.switchAudioVibrate = Utils.findRequiredViewAsType(source, R.id.setting_screen_audio_notification_switch, "field 'switchAudioVibrate'", Switch.class);
    target.txtItemFrequency = Utils.findRequiredViewAsType(source, R.id.setting_screen_item9_notification_frequency_textView, "field 'txtItemFrequency'", TextViewOpenSansSemiBold.class);
    target.txtFrequency = Utils.findRequiredViewAsType(source, R.id.setting_screen_frequencies_textView, "field 'txtFrequency'", TextViewOpenSansRegular.class);
    target.txtUserAgreement = Utils.findRequiredViewAsType(source, R.id.setting_screen_user_agreement_textView, "field 'txtUserAgreement'", TextViewOpenSansSemiBold.class);
    target.txtCopyright = Utils.findRequiredViewAsType(source, R.id.setting_screen_copyright_textView, "field 'txtCopyright'", TextViewOpenSansSemiBold.class);
    target.txtAllRights = Utils.findRequiredViewAsType(source, R.id.setting_screen_all_rights_textView, "field 'txtAllRights'", TextViewOpenSansSemiBold.class);
    // Tappable RelativeLayout boxes for choosing the level and the frequency; these fields are
    // plain containers, not Buttons.
    target.btnLayoutSelectLevel1 = Utils.findRequiredViewAsType(source, R.id.setting_screen_select_level_box1, "field 'btnLayoutSelectLevel1'", RelativeLayout.class);
    target.btnLayoutSelectLevel2 = Utils.findRequiredViewAsType(source, R.id.setting_screen_select_level_box2, "field 'btnLayoutSelectLevel2'", RelativeLayout.class);
    target.btnLayoutFrequency1 = Utils.findRequiredViewAsType(source, R.id.setting_screen_frequencies_box1, "field 'btnLayoutFrequency1'", RelativeLayout.class);
    target.btnLayoutFrequency2 = Utils.findRequiredViewAsType(source, R.id.setting_screen_frequencies_box2, "field 'btnLayoutFrequency2'", RelativeLayout.class);
    // Email box container, followed by the email notification switch, which is bound last.
    target.btnLayEmailAddressEmailBox = Utils.findRequiredViewAsType(source, R.id.setting_screen_email_address_email_box, "field 'btnLayEmailAddressEmailBox'", LinearLayout.class);
    target.switchEmail = Utils.findRequiredViewAsType(source, R.id.setting_screen_email_notification_switch, "field 'switchEmail'", Switch.class);
  }

  /**
   * Can be called only once per binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding drops its own reference even if clearing a field
    // fails.
    this.target = null;

    // Nulls every field that the constructor bound, in the same order, so the activity stops
    // holding its views.
    target.main_layout = null;
    target.freq_image = null;
    target.kelime_seviye_image = null;
    target.uygulama_dili_image = null;
    target.txtItemLanguage = null;
    target.languageBox1 = null;
    target.txtLanguage = null;
    target.languageBox2 = null;
    target.txtSettings = null;
    target.txtProfile = null;
    target.txtKoLink = null;
    target.lytKoLink = null;
    target.txtItemEmail = null;
    target.txtEmail = null;
    target.txtItemEnglishLevel = null;
    target.txtEnglishLevel = null;
    target.txtNotificationSettings = null;
    target.txtItemEmailNotification = null;
    target.txtItemMobileNotification = null;
    target.switchMobile = null;
    target.txtItemAudioNotification = null;
    target.switchAudioVibrate = null;
    target.txtItemFrequency = null;
    target.txtFrequency = null;
    target.txtUserAgreement = null;
    target.txtCopyright = null;
    target.txtAllRights = null;
    target.btnLayoutSelectLevel1 = null;
    target.btnLayoutSelectLevel2 = null;
    target.btnLayoutFrequency1 = null;
    target.btnLayoutFrequency2 = null;
    target.btnLayEmailAddressEmailBox = null;
    target.switchEmail = null;
  }
}
