/*
 * Keeps final references to a SmartRefreshLayout, a RecyclerView and an empty-data view, each
 * passed once by a subclass. The field set matches FragmentWallpaperGroupBinding, but the two
 * types are unrelated.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentWallpaperVideoBinding extends PlainBinding {
  public final SmartRefreshLayout smartRefreshLayout;
  public final RecyclerView recyclerView;
  public final View nullDataView;

  protected FragmentWallpaperVideoBinding(Object _bindingComponent, View _root, SmartRefreshLayout smartRefreshLayout, RecyclerView recyclerView, View nullDataView) {
    super(_bindingComponent, _root, 0);
    this.smartRefreshLayout = smartRefreshLayout;
    this.recyclerView = recyclerView;
    this.nullDataView = nullDataView;
  }
}
