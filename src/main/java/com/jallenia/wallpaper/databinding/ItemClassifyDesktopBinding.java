/*
 * Declares a binding with no view fields, holding only the root given to PlainBinding.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;

public abstract class ItemClassifyDesktopBinding extends PlainBinding {

  protected ItemClassifyDesktopBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
