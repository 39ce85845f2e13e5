package com.jallenia.wallpaper.databinding;

import android.view.View;

public abstract class ActivityVideoBrowseBinding extends PlainBinding {

  protected ActivityVideoBrowseBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
