/*
 * Holds the mine container screen's toolbar row, back icon and title as public final fields, which
 * a subclass assigns once.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ActivityMineContainerBinding extends PlainBinding {
  public final RelativeLayout rlToolbar;
  public final ImageView ivBack;
  public final TextView tvTitle;

  protected ActivityMineContainerBinding(Object _bindingComponent, View _root, RelativeLayout rlToolbar, ImageView ivBack, TextView tvTitle) {
    super(_bindingComponent, _root, 0);
    this.rlToolbar = rlToolbar;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }
}
