/*
 * Gives the item binding for a group item with a cover ImageView, a name TextView and a
 * collect-count TextView, with no binding variables.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ItemHotGroupLayoutBinding extends PlainBinding {
  public final ImageView ivCover;
  public final TextView tvName;
  public final TextView tvCollectNum;

  protected ItemHotGroupLayoutBinding(Object _bindingComponent, View _root, ImageView ivCover, TextView tvName, TextView tvCollectNum) {
    super(_bindingComponent, _root, 0);
    this.ivCover = ivCover;
    this.tvName = tvName;
    this.tvCollectNum = tvCollectNum;
  }
}
