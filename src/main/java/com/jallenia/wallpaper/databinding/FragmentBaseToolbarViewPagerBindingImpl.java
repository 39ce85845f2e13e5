/*
 * Binds the toolbar layout: the static table maps four view ids to slots 1–4, the public
 * constructor builds a five-slot array from the root, and the private one casts slots into the
 * parent's fields before tagging the root and invalidating.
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

public class FragmentBaseToolbarViewPagerBindingImpl extends FragmentBaseToolbarViewPagerBinding {
  /**
   * Shared by all instances and filled once in the static block; index 0 is left out because the
   * constructor reads slot 0 separately as the layout it clears.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.iv_classify, 2);
    sViewsWithIds.put(R.id.view_pager, 3);
    sViewsWithIds.put(R.id.null_data_view, 4);
  }

  public FragmentBaseToolbarViewPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private FragmentBaseToolbarViewPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (TabLayout) bindings[1], (TextView) bindings[2], (TextView) bindings[2], (ViewPager2) bindings[3], (View) bindings[4]);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
