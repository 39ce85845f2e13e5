/*
 * Gives the item binding for a layout with a single wallpaper ImageView, ivWallpaper, and no
 * variables to bind.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;

public abstract class ItemHotRecommendStaticWallpaperLayoutBinding extends PlainBinding {
  public final ImageView ivWallpaper;

  protected ItemHotRecommendStaticWallpaperLayoutBinding(Object _bindingComponent, View _root, ImageView ivWallpaper) {
    super(_bindingComponent, _root, 0);
    this.ivWallpaper = ivWallpaper;
  }
}
