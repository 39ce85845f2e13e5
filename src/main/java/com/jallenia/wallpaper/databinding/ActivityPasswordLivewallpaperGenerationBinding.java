/*
 * Gives the password live-wallpaper generation screen a binding type that declares no view fields.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;

public abstract class ActivityPasswordLivewallpaperGenerationBinding extends PlainBinding {

  protected ActivityPasswordLivewallpaperGenerationBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
