/*
 * Holds final references to a SmartRefreshLayout and a RecyclerView, set once by a subclass. The
 * constructor's argument order matches the slots the subclass reads.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentRingVpBinding extends PlainBinding {
  public final SmartRefreshLayout refreshLayout;
  public final RecyclerView recyclerView;

  protected FragmentRingVpBinding(Object _bindingComponent, View _root, SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, 0);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }
}
