package com.jallenia.wallpaper.databinding;

import android.view.View;

public abstract class FragmentDesktopWallpaperBinding extends PlainBinding {

  protected FragmentDesktopWallpaperBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
