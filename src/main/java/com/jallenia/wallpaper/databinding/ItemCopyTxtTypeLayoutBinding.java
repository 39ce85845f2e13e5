/*
 * Gives the item binding for a layout with one name TextView, tvName, and no variables to bind.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class ItemCopyTxtTypeLayoutBinding extends PlainBinding {
  public final TextView tvName;

  protected ItemCopyTxtTypeLayoutBinding(Object _bindingComponent, View _root, TextView tvName) {
    super(_bindingComponent, _root, 0);
    this.tvName = tvName;
  }
}
