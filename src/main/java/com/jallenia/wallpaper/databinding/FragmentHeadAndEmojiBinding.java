/*
 * Holds final references to a type list, a refresh layout, an item list and an empty view, all
 * passed once by the subclass constructor.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentHeadAndEmojiBinding extends PlainBinding {
  public final RecyclerView typeRecyclerView;
  public final SmartRefreshLayout refreshLayout;
  public final RecyclerView listRecyclerView;
  /**
   * Kept as plain View, so only generic View operations such as visibility changes are available
   * on it.
   */
  public final View emptyView;

  protected FragmentHeadAndEmojiBinding(Object _bindingComponent, View _root, RecyclerView typeRecyclerView, SmartRefreshLayout refreshLayout, RecyclerView listRecyclerView, View emptyView) {
    super(_bindingComponent, _root, 0);
    this.typeRecyclerView = typeRecyclerView;
    this.refreshLayout = refreshLayout;
    this.listRecyclerView = listRecyclerView;
    this.emptyView = emptyView;
  }
}
