/*
 * Holds final references to a RecyclerView list and a separate view named for the empty-data
 * state, both set once by a subclass.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentWallpaperBinding extends PlainBinding {
  public final RecyclerView listView;
  public final View nullDataView;

  protected FragmentWallpaperBinding(Object _bindingComponent, View _root, RecyclerView listView, View nullDataView) {
    super(_bindingComponent, _root, 0);
    this.listView = listView;
    this.nullDataView = nullDataView;
  }
}
