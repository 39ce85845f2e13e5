/*
 * Declares a binding with no view fields of its own, only the root passed to PlainBinding.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;

public abstract class FragmentUserEncouragementBinding extends PlainBinding {

  protected FragmentUserEncouragementBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
