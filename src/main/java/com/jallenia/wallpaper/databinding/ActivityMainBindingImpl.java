/*
 * Finds the main screen's six identified views in the inflated tree, casts each to its widget type
 * and passes them up in slot order, then attaches the binding to the root and invalidates it.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;
import com.cscc.livewallpaper.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class ActivityMainBindingImpl extends ActivityMainBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.main_top, 1);
    // rl_search (slot 2) and search (slot 3) are separate ids, so the outer search container and
    // the inner search row become two fields.
    sViewsWithIds.put(R.id.rl_search, 2);
    sViewsWithIds.put(R.id.search, 3);
    sViewsWithIds.put(R.id.main_pager, 4);
    sViewsWithIds.put(R.id.iv_red, 5);
    sViewsWithIds.put(R.id.bottom_navigation, 6);
  }

  public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Seven slots: index 0 for the root LinearLayout and indices 1 to 6 for the ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each index matches the value put for its id above; for example, bottom_navigation is slot 6
    // and must be a Material BottomNavigationView, or the cast throws.
    super(bindingComponent, root, (LinearLayout) bindings[1], (RelativeLayout) bindings[2], (LinearLayout) bindings[3], (ViewPager2) bindings[4], (ImageView) bindings[5], (BottomNavigationView) bindings[6]);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // This marks the binding dirty once construction ends, so that a binding pass runs for the new
    // views.
    invalidateAll();
  }
}
