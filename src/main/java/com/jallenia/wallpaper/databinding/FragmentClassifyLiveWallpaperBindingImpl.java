/*
 * Maps seven ids to slots 1–7, so the array needs eight entries; the private constructor casts
 * each slot to its field type, passes them up in index order, then clears the tag on the slot 0
 * frame, sets the root tag and invalidates.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.allen.library.shape.ShapeLinearLayout;
import com.cscc.livewallpaper.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentClassifyLiveWallpaperBindingImpl extends FragmentClassifyLiveWallpaperBinding {
  /**
   * Static and filled once, so every instance looks up the same id-to-slot table.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.refresh_layout, 1);
    sViewsWithIds.put(R.id.scroll_view, 2);
    sViewsWithIds.put(R.id.tv_more, 3);
    sViewsWithIds.put(R.id.wallpaper_recycler_view, 4);
    sViewsWithIds.put(R.id.content_layout, 5);
    sViewsWithIds.put(R.id.shape_layout, 6);
    sViewsWithIds.put(R.id.recycler_view, 7);
  }

  public FragmentClassifyLiveWallpaperBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The size 8 is the highest index 7 plus one; an id mapped to 8 without raising the size would
    // fall outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private FragmentClassifyLiveWallpaperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (SmartRefreshLayout) bindings[1], (NestedScrollView) bindings[2], (TextView) bindings[3], (RecyclerView) bindings[4], (FrameLayout) bindings[5], (ShapeLinearLayout) bindings[6], (RecyclerView) bindings[7]);
    ((FrameLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
