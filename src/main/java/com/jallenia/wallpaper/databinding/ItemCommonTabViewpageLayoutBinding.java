/*
 * Gives the item binding for a layout with one ImageView, iv, and no binding variables, so
 * PlainBinding does all the rebinding work.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;

public abstract class ItemCommonTabViewpageLayoutBinding extends PlainBinding {
  public final ImageView iv;

  protected ItemCommonTabViewpageLayoutBinding(Object _bindingComponent, View _root, ImageView iv) {
    super(_bindingComponent, _root, 0);
    this.iv = iv;
  }
}
