package com.jallenia.wallpaper.databinding;

import android.view.View;

public abstract class FragmentRingVpBinding extends PlainBinding {

  protected FragmentRingVpBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
