package com.jallenia.wallpaper.databinding;

import android.view.View;

public abstract class FragmentFreewallpaperClassifyTabBinding extends PlainBinding {

  protected FragmentFreewallpaperClassifyTabBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
