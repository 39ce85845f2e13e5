/*
 * Exposes no views; only the binding's root is reachable.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;

public abstract class ActivityEditUserInfo2Binding extends PlainBinding {

  protected ActivityEditUserInfo2Binding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
