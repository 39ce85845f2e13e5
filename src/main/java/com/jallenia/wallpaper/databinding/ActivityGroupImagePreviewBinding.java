/*
 * Exposes the group image preview screen's views as public final fields: a top bar, a collect
 * icon, a refresh layout wrapping a recycler list, and an empty-data view.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityGroupImagePreviewBinding extends PlainBinding {
  public final View llTop;
  public final ImageView ivCollect;
  public final SmartRefreshLayout smartRefresh;
  public final RecyclerView rcvGroup;
  public final View nullDataView;

  /**
   * Every field is assigned exactly once here, so a subclass must have every view ready before it
   * calls this constructor.
   */
  protected ActivityGroupImagePreviewBinding(Object _bindingComponent, View _root, View llTop, ImageView ivCollect, SmartRefreshLayout smartRefresh, RecyclerView rcvGroup, View nullDataView) {
    super(_bindingComponent, _root, 0);
    this.llTop = llTop;
    this.ivCollect = ivCollect;
    this.smartRefresh = smartRefresh;
    this.rcvGroup = rcvGroup;
    this.nullDataView = nullDataView;
  }
}
