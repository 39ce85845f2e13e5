/*
 * Abstract binding with no child view fields; the constructor only forwards component and root.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;

public abstract class FragmentCountdownBinding extends PlainBinding {

  protected FragmentCountdownBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
