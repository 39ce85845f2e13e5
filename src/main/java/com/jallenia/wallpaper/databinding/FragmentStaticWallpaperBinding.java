/*
 * Exposes a single final RecyclerView reference, supplied once by a subclass through the protected
 * constructor.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentStaticWallpaperBinding extends PlainBinding {
  public final RecyclerView recyclerView;

  protected FragmentStaticWallpaperBinding(Object _bindingComponent, View _root, RecyclerView recyclerView) {
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
  }
}
