package com.jallenia.wallpaper.databinding;

import android.view.View;

/**
 * Gives the Wx screen a binding type that declares no view fields.
 */
public abstract class ActivityWxBinding extends PlainBinding {

  protected ActivityWxBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
