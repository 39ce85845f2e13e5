/*
 * Finds the video browser's pager, back icon, page label and collect label under a FrameLayout
 * root, passes them up in slot order, and then attaches and invalidates the binding.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;
import com.cscc.livewallpaper.R;

public class ActivityVideoBrowseBindingImpl extends ActivityVideoBrowseBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The slots run 1 to 4 in the same order the parent constructor takes its views, so
    // bindings[n] is the nth view argument.
    sViewsWithIds.put(R.id.view_pager, 1);
    sViewsWithIds.put(R.id.iv_back, 2);
    sViewsWithIds.put(R.id.tv_current_page, 3);
    sViewsWithIds.put(R.id.tv_collect, 4);
  }

  public ActivityVideoBrowseBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Five entries: the root at 0 and four mapped views; tv_collect at slot 4 is the highest
    // index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ActivityVideoBrowseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // view_pager must be an androidx ViewPager2 in this layout; the image preview binding uses the
    // older ViewPager instead.
    super(bindingComponent, root, (ViewPager2) bindings[1], (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
    ((FrameLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
