/*
 * Exposes the login screen's hint text, a secondary row, an action label and a login label as
 * public final fields, which are assigned once by a subclass.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ActivityLoginBinding extends PlainBinding {
  public final TextView hintText;
  public final LinearLayout secondLayout;
  public final TextView actionText;
  public final TextView tvLogin;

  /**
   * secondLayout is the only parameter typed as a container (LinearLayout); the other three are
   * TextViews.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, TextView hintText, LinearLayout secondLayout, TextView actionText, TextView tvLogin) {
    super(_bindingComponent, _root, 0);
    this.hintText = hintText;
    this.secondLayout = secondLayout;
    this.actionText = actionText;
    this.tvLogin = tvLogin;
  }
}
