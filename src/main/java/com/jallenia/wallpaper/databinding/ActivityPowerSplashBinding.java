/*
 * Holds the power splash screen's ad container, tip text and progress bar as public final fields,
 * which a subclass sets once.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public abstract class ActivityPowerSplashBinding extends PlainBinding {
  public final FrameLayout splashAdContainer;
  public final TextView tvTips;
  public final ProgressBar pbProgress;

  /**
   * splashAdContainer is typed as a FrameLayout, so it is exposed as a container that other views
   * can be added to.
   */
  protected ActivityPowerSplashBinding(Object _bindingComponent, View _root, FrameLayout splashAdContainer, TextView tvTips, ProgressBar pbProgress) {
    super(_bindingComponent, _root, 0);
    this.splashAdContainer = splashAdContainer;
    this.tvTips = tvTips;
    this.pbProgress = pbProgress;
  }
}
