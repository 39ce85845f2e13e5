/*
 * Maps three ids to slots 1–3 of a four-slot array, passes the cast views to the parent in index
 * order, then clears the slot 0 layout's tag, sets the root tag and invalidates.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.cscc.livewallpaper.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentFreewallpaperDiscoverTabBindingImpl extends FragmentFreewallpaperDiscoverTabBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.search, 1);
    sViewsWithIds.put(R.id.refresh_layout, 2);
    sViewsWithIds.put(R.id.recycler_view, 3);
  }

  public FragmentFreewallpaperDiscoverTabBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private FragmentFreewallpaperDiscoverTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[1], (SmartRefreshLayout) bindings[2], (RecyclerView) bindings[3]);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
