/*
 * Abstract binding with no child view fields; the constructor only forwards component and root.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;

public abstract class FragmentHeadlineBinding extends PlainBinding {

  protected FragmentHeadlineBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
