/*
 * Gives the item binding for a layout with a content TextView and a FrameLayout ad container; it
 * has no binding variables, so PlainBinding handles rebinding.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class ItemCopyTxtLayoutBinding extends PlainBinding {
  public final TextView tvContent;
  public final FrameLayout adContainer;

  protected ItemCopyTxtLayoutBinding(Object _bindingComponent, View _root, TextView tvContent, FrameLayout adContainer) {
    super(_bindingComponent, _root, 0);
    this.tvContent = tvContent;
    this.adContainer = adContainer;
  }
}
