package com.jallenia.wallpaper.databinding;

import android.view.View;

public abstract class ActivityHotRecommendBinding extends PlainBinding {

  protected ActivityHotRecommendBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
