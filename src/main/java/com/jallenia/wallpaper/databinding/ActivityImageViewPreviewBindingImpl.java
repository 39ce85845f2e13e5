/*
 * Maps ten identified views in the image preview layout to slots 1 to 10 under a FrameLayout root,
 * passes them up to the parent in matching order, and then attaches and invalidates the binding.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;
import com.cscc.livewallpaper.R;

public class ActivityImageViewPreviewBindingImpl extends ActivityImageViewPreviewBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The ids are numbered in the order the parent constructor takes them, so slot n is always the
    // nth view argument; for example, iv_settings_ad is slot 8 and the eighth argument.
    sViewsWithIds.put(R.id.vp2, 1);
    sViewsWithIds.put(R.id.iv_back, 2);
    sViewsWithIds.put(R.id.tv_current_page, 3);
    sViewsWithIds.put(R.id.ll_download, 4);
    sViewsWithIds.put(R.id.tv_download_content, 5);
    sViewsWithIds.put(R.id.iv_download_ad, 6);
    sViewsWithIds.put(R.id.ll_settings, 7);
    sViewsWithIds.put(R.id.iv_settings_ad, 8);
    sViewsWithIds.put(R.id.ll_collect, 9);
    sViewsWithIds.put(R.id.tv_collect, 10);
  }

  public ActivityImageViewPreviewBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The length of 11 is the largest slot, 10, plus one; adding an eleventh id would need a
    // length of 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private ActivityImageViewPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three of the slots, 4, 7 and 9, are cast to LinearLayout because they are rows; their labels
    // and icons have their own slots, so each row and its children are found separately.
    super(bindingComponent, root, (ViewPager) bindings[1], (ImageView) bindings[2], (TextView) bindings[3], (LinearLayout) bindings[4], (TextView) bindings[5], (ImageView) bindings[6], (LinearLayout) bindings[7], (ImageView) bindings[8], (LinearLayout) bindings[9], (TextView) bindings[10]);
    ((FrameLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // invalidateAll follows setRootTag so that the binding is attached before it is marked for a
    // rebind.
    invalidateAll();
  }
}
