/*
 * Holds final references to two tab layouts, a recycler view and a refresh layout, set once
 * through the protected constructor.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentFreewallpaperClassifyTabBinding extends PlainBinding {
  /**
   * Both tab fields share the TabLayout type, so swapping their arguments would compile and still
   * bind the wrong tabs.
   */
  public final TabLayout typeTab;
  public final TabLayout classTab;
  public final RecyclerView recyclerView;
  public final SmartRefreshLayout refreshLayout;

  protected FragmentFreewallpaperClassifyTabBinding(Object _bindingComponent, View _root, TabLayout typeTab, TabLayout classTab, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, 0);
    this.typeTab = typeTab;
    this.classTab = classTab;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
