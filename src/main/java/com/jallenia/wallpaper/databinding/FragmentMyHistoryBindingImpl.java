/*
 * Builds a FragmentMyHistoryBinding from a root view. Three layout IDs map to slots 1–3 and
 * mapBindings returns the array. The private constructor then casts the slots, passes them to the
 * superclass, clears the root LinearLayout's tag and calls setRootTag and invalidateAll.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;
import com.cscc.livewallpaper.R;
import com.google.android.material.tabs.TabLayout;

public class FragmentMyHistoryBindingImpl extends FragmentMyHistoryBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.placeholder_view, 1);
    sViewsWithIds.put(R.id.tab_layout, 2);
    sViewsWithIds.put(R.id.view_pager, 3);
  }

  public FragmentMyHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
    // A length of 4 is one root slot plus three ID slots, and every slot number in the table must
    // stay below it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private FragmentMyHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (View) bindings[1], (TabLayout) bindings[2], (ViewPager2) bindings[3]);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
