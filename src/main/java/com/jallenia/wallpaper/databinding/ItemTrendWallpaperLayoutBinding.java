/*
 * Gives the item binding for a layout with one wallpaper ImageView, ivWallpaper, and no variables
 * to bind.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;

public abstract class ItemTrendWallpaperLayoutBinding extends PlainBinding {
  public final ImageView ivWallpaper;

  protected ItemTrendWallpaperLayoutBinding(Object _bindingComponent, View _root, ImageView ivWallpaper) {
    super(_bindingComponent, _root, 0);
    this.ivWallpaper = ivWallpaper;
  }
}
