/*
 * Resolves the tab and pager views by ID into slots 1 and 2 of a three-slot array from mapBindings
 * and casts them for the superclass. It then clears the root LinearLayout's tag and calls
 * setRootTag and invalidateAll in that order.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;
import com.cscc.livewallpaper.R;
import com.google.android.material.tabs.TabLayout;

public class FragmentRingWallpaperBindingImpl extends FragmentRingWallpaperBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tab_layout, 1);
    sViewsWithIds.put(R.id.view_pager, 2);
  }

  public FragmentRingWallpaperBindingImpl(DataBindingComponent bindingComponent, View root) {
    // A size of 3 is slot 0 for the root plus the tab and pager slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private FragmentRingWallpaperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (TabLayout) bindings[1], (ViewPager2) bindings[2]);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // This comes after the super call, so both final view fields are already assigned.
    invalidateAll();
  }
}
