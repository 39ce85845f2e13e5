/*
 * Maps six ids to slots 1–6 of a seven-slot array, passes slots 1–6 up to the parent, then clears
 * the slot 0 layout's tag, sets the root tag and invalidates.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.cscc.livewallpaper.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentLiveWallpaperBindingImpl extends FragmentLiveWallpaperBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.newest_recycler, 2);
    sViewsWithIds.put(R.id.type_recycler, 3);
    sViewsWithIds.put(R.id.refresh_layout, 4);
    sViewsWithIds.put(R.id.list_recycler, 5);
    sViewsWithIds.put(R.id.empty_view, 6);
  }

  public FragmentLiveWallpaperBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Seven is the highest index 6 plus one, leaving slot 0 for the layout cleared below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private FragmentLiveWallpaperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (FrameLayout) bindings[1], (RecyclerView) bindings[2], (RecyclerView) bindings[3], (SmartRefreshLayout) bindings[4], (RecyclerView) bindings[5], (View) bindings[6]);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
