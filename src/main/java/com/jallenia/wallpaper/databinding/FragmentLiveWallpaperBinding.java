/*
 * Holds final references to a title bar, three recycler views, a refresh layout and an empty-state
 * view, set once by the subclass through the protected constructor.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentLiveWallpaperBinding extends PlainBinding {
  public final FrameLayout titleBar;
  /**
   * The three RecyclerView parameters share a type, so their order in the constructor call alone
   * decides which list each field points at.
   */
  public final RecyclerView newestRecycler;
  public final RecyclerView typeRecycler;
  public final SmartRefreshLayout refreshLayout;
  public final RecyclerView listRecycler;
  public final View emptyView;

  protected FragmentLiveWallpaperBinding(Object _bindingComponent, View _root, FrameLayout titleBar, RecyclerView newestRecycler, RecyclerView typeRecycler, SmartRefreshLayout refreshLayout, RecyclerView listRecycler, View emptyView) {
    super(_bindingComponent, _root, 0);
    this.titleBar = titleBar;
    this.newestRecycler = newestRecycler;
    this.typeRecycler = typeRecycler;
    this.refreshLayout = refreshLayout;
    this.listRecycler = listRecycler;
    this.emptyView = emptyView;
  }
}
