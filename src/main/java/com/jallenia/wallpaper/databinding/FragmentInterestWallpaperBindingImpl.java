/*
 * Maps eleven ids to slots 1–11 of a twelve-slot array, casts odd slots 1–9 to LinearLayout, even
 * slots 2–10 to TextView and slot 11 to ViewPager2, and passes them up before tagging the root.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;
import com.cscc.livewallpaper.R;

public class FragmentInterestWallpaperBindingImpl extends FragmentInterestWallpaperBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ll_head, 1);
    sViewsWithIds.put(R.id.tv_head, 2);
    sViewsWithIds.put(R.id.ll_emojis, 3);
    sViewsWithIds.put(R.id.tv_emoji, 4);
    sViewsWithIds.put(R.id.ll_txt, 5);
    sViewsWithIds.put(R.id.tv_txt, 6);
    sViewsWithIds.put(R.id.ll_group, 7);
    sViewsWithIds.put(R.id.tv_group, 8);
    sViewsWithIds.put(R.id.ll_copy, 9);
    sViewsWithIds.put(R.id.tv_copy_txt, 10);
    sViewsWithIds.put(R.id.view_pager, 11);
  }

  public FragmentInterestWallpaperBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Twelve is the highest index 11 plus one; a new view would need index 12 and a size of 13.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }

  private FragmentInterestWallpaperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (LinearLayout) bindings[1], (TextView) bindings[2], (LinearLayout) bindings[3], (TextView) bindings[4], (LinearLayout) bindings[5], (TextView) bindings[6], (LinearLayout) bindings[7], (TextView) bindings[8], (LinearLayout) bindings[9], (TextView) bindings[10], (ViewPager2) bindings[11]);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
