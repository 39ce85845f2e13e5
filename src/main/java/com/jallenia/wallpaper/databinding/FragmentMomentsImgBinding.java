/*
 * Keeps final references to a tips row with its close control, a SmartRefreshLayout and a
 * RecyclerView, handed in once by a subclass through the protected constructor.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentMomentsImgBinding extends PlainBinding {
  public final LinearLayout tipsLayout;
  /**
   * Typed as a plain View, so callers can use only View methods on it without a cast.
   */
  public final View ivTipsClose;
  public final SmartRefreshLayout refreshLayout;
  public final RecyclerView recyclerView;

  protected FragmentMomentsImgBinding(Object _bindingComponent, View _root, LinearLayout tipsLayout, View ivTipsClose, SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, 0);
    this.tipsLayout = tipsLayout;
    this.ivTipsClose = ivTipsClose;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }
}
