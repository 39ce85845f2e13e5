/*
 * Abstract binding base with no child view fields; its constructor only forwards the component and
 * root.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;

public abstract class DialogLoginBinding extends PlainBinding {

  protected DialogLoginBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
