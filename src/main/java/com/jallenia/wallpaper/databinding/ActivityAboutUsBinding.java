/*
 * Holds the views of its layout as final public fields. Its Impl locates them and passes them in,
 * so callers reach each view without findViewById.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ActivityAboutUsBinding extends PlainBinding {
  public final View topLayout;
  public final TextView appVersionText;
  public final LinearLayout userLicenseLayout;
  public final LinearLayout userPrivateLayout;

  /**
   * The Impl passes the views in slot order 1 to 4, matching these parameters.
   */
  protected ActivityAboutUsBinding(Object _bindingComponent, View _root, View topLayout, TextView appVersionText, LinearLayout userLicenseLayout, LinearLayout userPrivateLayout) {
    super(_bindingComponent, _root, 0);
    this.topLayout = topLayout;
    this.appVersionText = appVersionText;
    this.userLicenseLayout = userLicenseLayout;
    this.userPrivateLayout = userPrivateLayout;
  }
}
