/*
 * Holds final references to a refresh layout, a scroll view, a text view, two recycler views, a
 * frame and a shaped linear layout, all received through the protected constructor and never
 * reassigned.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.allen.library.shape.ShapeLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentClassifyLiveWallpaperBinding extends PlainBinding {
  public final SmartRefreshLayout refreshLayout;
  public final NestedScrollView scrollView;
  public final TextView tvMore;
  public final RecyclerView wallpaperRecyclerView;
  public final FrameLayout contentLayout;
  public final ShapeLinearLayout shapeLayout;
  public final RecyclerView recyclerView;

  /**
   * The seven views are stored in parameter order, so the subclass must pass them in the same
   * order as its slots 1 through 7; type mismatches surface in the subclass casts, not here.
   */
  protected FragmentClassifyLiveWallpaperBinding(Object _bindingComponent, View _root, SmartRefreshLayout refreshLayout, NestedScrollView scrollView, TextView tvMore, RecyclerView wallpaperRecyclerView, FrameLayout contentLayout, ShapeLinearLayout shapeLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, 0);
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.tvMore = tvMore;
    this.wallpaperRecyclerView = wallpaperRecyclerView;
    this.contentLayout = contentLayout;
    this.shapeLayout = shapeLayout;
    this.recyclerView = recyclerView;
  }
}
