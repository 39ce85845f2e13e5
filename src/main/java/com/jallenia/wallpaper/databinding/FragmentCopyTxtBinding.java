/*
 * Holds final references to a tips layout, a close view, a shaped spinner row, a type list, a
 * refresh layout and a data list, set once by the subclass and never reassigned.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.allen.library.shape.ShapeLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentCopyTxtBinding extends PlainBinding {
  public final LinearLayout tipsLayout;
  /**
   * Typed only as View, so callers get click and visibility methods but nothing specific to the
   * concrete widget.
   */
  public final View ivTipsClose;
  public final ShapeLinearLayout spinnerLayout;
  public final RecyclerView typeRecyclerView;
  public final SmartRefreshLayout refreshLayout;
  public final RecyclerView dataRecyclerView;

  protected FragmentCopyTxtBinding(Object _bindingComponent, View _root, LinearLayout tipsLayout, View ivTipsClose, ShapeLinearLayout spinnerLayout, RecyclerView typeRecyclerView, SmartRefreshLayout refreshLayout, RecyclerView dataRecyclerView) {
    super(_bindingComponent, _root, 0);
    this.tipsLayout = tipsLayout;
    this.ivTipsClose = ivTipsClose;
    this.spinnerLayout = spinnerLayout;
    this.typeRecyclerView = typeRecyclerView;
    this.refreshLayout = refreshLayout;
    this.dataRecyclerView = dataRecyclerView;
  }
}
