/*
 * Builds a FragmentUserBinding by assigning fourteen layout IDs to slots 1–14 and letting
 * mapBindings return a filled array. The private constructor casts each slot to the matching
 * superclass parameter type, clears the root LinearLayout's tag, and then calls setRootTag and
 * invalidateAll.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;
import com.cscc.livewallpaper.R;
import com.google.android.material.tabs.TabLayout;

public class FragmentUserBindingImpl extends FragmentUserBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.header_layout, 1);
    sViewsWithIds.put(R.id.first_icon, 2);
    sViewsWithIds.put(R.id.status_text, 3);
    sViewsWithIds.put(R.id.count_text, 4);
    sViewsWithIds.put(R.id.second_icon, 5);
    sViewsWithIds.put(R.id.first_menu_layout, 6);
    sViewsWithIds.put(R.id.name_text, 7);
    sViewsWithIds.put(R.id.second_menu_layout, 8);
    sViewsWithIds.put(R.id.id_text, 9);
    sViewsWithIds.put(R.id.third_menu_layout, 10);
    sViewsWithIds.put(R.id.level_text, 11);
    sViewsWithIds.put(R.id.fragment_container, 12);
    sViewsWithIds.put(R.id.tab_layout, 13);
    sViewsWithIds.put(R.id.view_pager, 14);
  }

  public FragmentUserBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The size of 15 is root slot 0 plus fourteen ID slots, so adding a view needs a new table
    // entry and a larger size here.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
  }

  private FragmentUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot indexes follow the superclass parameter order exactly. For example, slot 5 is the plain
    // View for secondIcon and slot 12 is the FrameLayout container.
    super(bindingComponent, root, (LinearLayout) bindings[1], (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (View) bindings[5], (LinearLayout) bindings[6], (TextView) bindings[7], (LinearLayout) bindings[8], (TextView) bindings[9], (LinearLayout) bindings[10], (TextView) bindings[11], (FrameLayout) bindings[12], (TabLayout) bindings[13], (ViewPager2) bindings[14]);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
