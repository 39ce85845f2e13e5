/*
 * Exposes the loan-new screen's back icon and title as public final fields, which a subclass sets
 * once.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ActivityLoanNewBinding extends PlainBinding {
  public final ImageView ivBack;
  public final TextView tvTitle;

  protected ActivityLoanNewBinding(Object _bindingComponent, View _root, ImageView ivBack, TextView tvTitle) {
    super(_bindingComponent, _root, 0);
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }
}
