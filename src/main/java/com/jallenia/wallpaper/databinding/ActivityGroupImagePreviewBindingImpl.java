/*
 * Finds the group preview layout's five identified views by id, casts each slot to its widget type
 * and passes them up in the parent constructor's order, then tags the root and schedules a first
 * rebind.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.cscc.livewallpaper.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityGroupImagePreviewBindingImpl extends ActivityGroupImagePreviewBinding {
  /**
   * The slot numbers here must match the indices the private constructor reads; if a view's slot
   * changes in one place only, the wrong view is cast to a field.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ll_top, 1);
    sViewsWithIds.put(R.id.iv_collect, 2);
    sViewsWithIds.put(R.id.smart_refresh, 3);
    sViewsWithIds.put(R.id.rcv_group, 4);
    sViewsWithIds.put(R.id.null_data_view, 5);
  }

  public ActivityGroupImagePreviewBindingImpl(DataBindingComponent bindingComponent, View root) {
    // A length of 6 holds the root at slot 0 and the five mapped views at slots 1 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private ActivityGroupImagePreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // If a view is missing from the inflated layout, its slot stays null and so does its field; a
    // view of another widget type makes this cast throw ClassCastException.
    super(bindingComponent, root, (View) bindings[1], (ImageView) bindings[2], (SmartRefreshLayout) bindings[3], (RecyclerView) bindings[4], (View) bindings[5]);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // invalidateAll marks the binding dirty so that the next pending-binding pass runs
    // executeBindings for it.
    invalidateAll();
  }
}
