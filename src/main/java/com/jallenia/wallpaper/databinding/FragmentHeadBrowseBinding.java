/*
 * Holds one final image view reference, set once by the subclass constructor and exposed as a
 * public field.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;

public abstract class FragmentHeadBrowseBinding extends PlainBinding {
  public final ImageView imageView;

  protected FragmentHeadBrowseBinding(Object _bindingComponent, View _root, ImageView imageView) {
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
  }
}
