/*
 * Maps six ids to slots 1–6, builds a seven-slot array, casts each slot to the parent's parameter
 * types in index order and finishes by clearing the slot 0 layout's tag, setting the root tag and
 * invalidating.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.allen.library.shape.ShapeLinearLayout;
import com.cscc.livewallpaper.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentCopyTxtBindingImpl extends FragmentCopyTxtBinding {
  /**
   * One table per class, filled in the static block before any constructor runs, so lookups never
   * see it partly filled.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tips_layout, 1);
    sViewsWithIds.put(R.id.iv_tips_close, 2);
    sViewsWithIds.put(R.id.spinner_layout, 3);
    sViewsWithIds.put(R.id.type_recycler_view, 4);
    sViewsWithIds.put(R.id.refresh_layout, 5);
    sViewsWithIds.put(R.id.data_recycler_view, 6);
  }

  public FragmentCopyTxtBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Seven is the top index 6 plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private FragmentCopyTxtBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (LinearLayout) bindings[1], (View) bindings[2], (ShapeLinearLayout) bindings[3], (RecyclerView) bindings[4], (SmartRefreshLayout) bindings[5], (RecyclerView) bindings[6]);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
