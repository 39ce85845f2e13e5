/*
 * Holds typed, final references to the main screen's views: a toolbar frame, a refresh layout, a
 * banner, a hot-recommend row, two "more" labels and three recycler lists. A concrete subclass
 * finds the views and passes them in once through the protected constructor, and the fields never
 * change after that.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public abstract class FragmentMainBinding extends PlainBinding {
  public final FrameLayout toolbar;
  public final SmartRefreshLayout refreshLayout;
  public final Banner banner;
  public final LinearLayout hotRecommendLayout;
  public final TextView tvMore2;
  public final RecyclerView newestVideoRecycler;
  public final RecyclerView recommendRecycler;
  public final TextView tvMore3;
  public final RecyclerView guessLikeRecycler;

  /**
   * The parameter order must match the slot order the subclass casts from its bindings array. The
   * three RecyclerView arguments share a type, so swapping two of them compiles but wires the
   * wrong list.
   */
  protected FragmentMainBinding(Object _bindingComponent, View _root, FrameLayout toolbar, SmartRefreshLayout refreshLayout, Banner banner, LinearLayout hotRecommendLayout, TextView tvMore2, RecyclerView newestVideoRecycler, RecyclerView recommendRecycler, TextView tvMore3, RecyclerView guessLikeRecycler) {
    super(_bindingComponent, _root, 0);
    this.toolbar = toolbar;
    this.refreshLayout = refreshLayout;
    this.banner = banner;
    this.hotRecommendLayout = hotRecommendLayout;
    this.tvMore2 = tvMore2;
    this.newestVideoRecycler = newestVideoRecycler;
    this.recommendRecycler = recommendRecycler;
    this.tvMore3 = tvMore3;
    this.guessLikeRecycler = guessLikeRecycler;
  }
}
