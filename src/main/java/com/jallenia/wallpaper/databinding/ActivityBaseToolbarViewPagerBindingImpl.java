/*
 * Maps top_view, tab_layout, classify_view and view_pager to slots 1 to 4 and lets mapBindings
 * fill a five-slot array from the inflated tree. It then passes slots 1 to 4 to the base
 * constructor, with casts that must match the layout.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;
import com.cscc.livewallpaper.R;
import com.google.android.material.tabs.TabLayout;

public class ActivityBaseToolbarViewPagerBindingImpl extends ActivityBaseToolbarViewPagerBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.top_view, 1);
    sViewsWithIds.put(R.id.tab_layout, 2);
    sViewsWithIds.put(R.id.classify_view, 3);
    sViewsWithIds.put(R.id.view_pager, 4);
  }

  public ActivityBaseToolbarViewPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ActivityBaseToolbarViewPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (View) bindings[1], (TabLayout) bindings[2], (View) bindings[3], (ViewPager2) bindings[4]);
    ((LinearLayout) bindings[0]).setTag(null);
    // setRootTag attaches this binding to the root, and invalidateAll then queues the first
    // binding pass.
    setRootTag(root);
    invalidateAll();
  }
}
