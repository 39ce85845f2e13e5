/*
 * Holds final references to a settings screen with a title bar (layout, back button and title
 * text), a notification switch, four option rows and two text actions. A subclass passes all ten
 * in once through the protected constructor.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;

public abstract class FragmentSettingsUserBinding extends PlainBinding {
  public final LinearLayout titleLayout;
  public final ImageView backButton;
  public final TextView titleText;
  public final SwitchCompat notificationSwitch;
  public final LinearLayout aboutLayout;
  public final LinearLayout userLicenseLayout;
  public final LinearLayout userPrivateLayout;
  public final LinearLayout feedbackLayout;
  public final TextView loginCancelText;
  public final TextView logoutText;

  /**
   * The ten arguments come in a fixed order. The LinearLayout rows and the TextViews share types,
   * so a misordered call still compiles but binds fields to the wrong views.
   */
  protected FragmentSettingsUserBinding(Object _bindingComponent, View _root, LinearLayout titleLayout, ImageView backButton, TextView titleText, SwitchCompat notificationSwitch, LinearLayout aboutLayout, LinearLayout userLicenseLayout, LinearLayout userPrivateLayout, LinearLayout feedbackLayout, TextView loginCancelText, TextView logoutText) {
    super(_bindingComponent, _root, 0);
    this.titleLayout = titleLayout;
    this.backButton = backButton;
    this.titleText = titleText;
    this.notificationSwitch = notificationSwitch;
    this.aboutLayout = aboutLayout;
    this.userLicenseLayout = userLicenseLayout;
    this.userPrivateLayout = userPrivateLayout;
    this.feedbackLayout = feedbackLayout;
    this.loginCancelText = loginCancelText;
    this.logoutText = logoutText;
  }
}
