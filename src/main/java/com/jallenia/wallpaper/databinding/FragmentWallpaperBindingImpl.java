/*
 * Resolves the list and empty-data views into slots 1 and 2 of a three-slot array and casts them
 * for the superclass. It then clears the root FrameLayout's tag and runs setRootTag followed by
 * invalidateAll.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.cscc.livewallpaper.R;

public class FragmentWallpaperBindingImpl extends FragmentWallpaperBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.list_view, 1);
    sViewsWithIds.put(R.id.null_data_view, 2);
  }

  public FragmentWallpaperBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private FragmentWallpaperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 is cast only to View, so any widget type at that ID is accepted.
    super(bindingComponent, root, (RecyclerView) bindings[1], (View) bindings[2]);
    ((FrameLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
