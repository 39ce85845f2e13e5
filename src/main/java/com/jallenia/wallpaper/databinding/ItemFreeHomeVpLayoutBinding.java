/*
 * Gives the binding for a layout that exposes no views by id and has no variables.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;

public abstract class ItemFreeHomeVpLayoutBinding extends PlainBinding {

  protected ItemFreeHomeVpLayoutBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
