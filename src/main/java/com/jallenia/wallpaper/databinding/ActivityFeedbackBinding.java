package com.jallenia.wallpaper.databinding;

import android.view.View;

public abstract class ActivityFeedbackBinding extends PlainBinding {

  protected ActivityFeedbackBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
