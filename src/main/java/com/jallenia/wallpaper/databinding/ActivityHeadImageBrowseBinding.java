package com.jallenia.wallpaper.databinding;

import android.view.View;

public abstract class ActivityHeadImageBrowseBinding extends PlainBinding {

  protected ActivityHeadImageBrowseBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
