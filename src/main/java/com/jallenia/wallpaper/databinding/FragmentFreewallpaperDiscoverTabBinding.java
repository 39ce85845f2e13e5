/*
 * Holds final references to a search text view, a refresh layout and a recycler view, set once by
 * the subclass through the protected constructor in that order.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentFreewallpaperDiscoverTabBinding extends PlainBinding {
  public final TextView search;
  public final SmartRefreshLayout refreshLayout;
  public final RecyclerView recyclerView;

  protected FragmentFreewallpaperDiscoverTabBinding(Object _bindingComponent, View _root, TextView search, SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, 0);
    this.search = search;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }
}
