/*
 * A binding with no view fields beyond its root.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;

public abstract class ActivityClassifyBinding extends PlainBinding {

  protected ActivityClassifyBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
