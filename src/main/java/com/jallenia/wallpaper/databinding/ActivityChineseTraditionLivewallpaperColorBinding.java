/*
 * A binding that exposes no views, only its root, so its constructor takes none.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;

public abstract class ActivityChineseTraditionLivewallpaperColorBinding extends PlainBinding {

  protected ActivityChineseTraditionLivewallpaperColorBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
