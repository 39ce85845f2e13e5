/*
 * Maps four ids to slots 1–4 of a five-slot array; the private constructor casts each slot for the
 * parent in index order, then clears the slot 0 layout's tag, sets the root tag and invalidates.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.cscc.livewallpaper.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentFreewallpaperClassifyTabBindingImpl extends FragmentFreewallpaperClassifyTabBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.type_tab, 1);
    sViewsWithIds.put(R.id.class_tab, 2);
    sViewsWithIds.put(R.id.recycler_view, 3);
    sViewsWithIds.put(R.id.refresh_layout, 4);
  }

  public FragmentFreewallpaperClassifyTabBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private FragmentFreewallpaperClassifyTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 1 and 2 both cast to TabLayout, so the id table alone decides which tab becomes
    // typeTab and which classTab.
    super(bindingComponent, root, (TabLayout) bindings[1], (TabLayout) bindings[2], (RecyclerView) bindings[3], (SmartRefreshLayout) bindings[4]);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
