/*
 * Gives the binding for a layout that keeps no views by id and has no variables.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;

public abstract class ItemStaticLiveWallpaperLayoutBinding extends PlainBinding {

  protected ItemStaticLiveWallpaperLayoutBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
