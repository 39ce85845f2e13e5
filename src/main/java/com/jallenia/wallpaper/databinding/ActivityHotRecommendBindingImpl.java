/*
 * Maps the hot-recommend layout's title, tab layout and pager ids to slots 1 to 3, casts them into
 * the parent's fields, clears the root's plain tag, and attaches and invalidates the binding.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;
import com.cscc.livewallpaper.R;
import com.google.android.material.tabs.TabLayout;

public class ActivityHotRecommendBindingImpl extends ActivityHotRecommendBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each value is the index the private constructor reads, so tv_title is bindings[1] and is
    // cast to TextView.
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.tab_layout, 2);
    sViewsWithIds.put(R.id.view_pager, 3);
  }

  public ActivityHotRecommendBindingImpl(DataBindingComponent bindingComponent, View root) {
    // A length of 4 is the three mapped views plus the root at slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ActivityHotRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The cast types must match the layout: the tab strip has to be a Material TabLayout and the
    // pager an androidx ViewPager2.
    super(bindingComponent, root, (TextView) bindings[1], (TabLayout) bindings[2], (ViewPager2) bindings[3]);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
