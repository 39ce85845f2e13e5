/*
 * A view-less binding: the base constructor receives only the component and the root.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;

public abstract class ActivityEncouragmentBinding extends PlainBinding {

  protected ActivityEncouragmentBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
