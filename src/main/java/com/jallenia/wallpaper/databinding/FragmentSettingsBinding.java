/*
 * Holds final references to the settings screen's notification SwitchCompat and four row layouts
 * for about, license, privacy and feedback, all supplied once by a subclass.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.SwitchCompat;

public abstract class FragmentSettingsBinding extends PlainBinding {
  public final SwitchCompat notificationSwitch;
  public final LinearLayout aboutLayout;
  public final LinearLayout userLicenseLayout;
  public final LinearLayout userPrivateLayout;
  public final LinearLayout feedbackLayout;

  /**
   * The four LinearLayout parameters share a type, so passing them in the wrong order still
   * compiles but ties each field to the wrong row.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, SwitchCompat notificationSwitch, LinearLayout aboutLayout, LinearLayout userLicenseLayout, LinearLayout userPrivateLayout, LinearLayout feedbackLayout) {
    super(_bindingComponent, _root, 0);
    this.notificationSwitch = notificationSwitch;
    this.aboutLayout = aboutLayout;
    this.userLicenseLayout = userLicenseLayout;
    this.userPrivateLayout = userPrivateLayout;
    this.feedbackLayout = feedbackLayout;
  }
}
