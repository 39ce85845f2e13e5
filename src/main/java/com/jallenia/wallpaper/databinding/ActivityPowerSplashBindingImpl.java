/*
 * Finds the splash layout's ad container, tips text and progress bar under a FrameLayout root,
 * passes them up in slot order, then attaches and invalidates the binding.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.cscc.livewallpaper.R;

public class ActivityPowerSplashBindingImpl extends ActivityPowerSplashBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // splash_ad_container is slot 1 and is cast to FrameLayout, which is the same class as the
    // root but a different slot.
    sViewsWithIds.put(R.id.splash_ad_container, 1);
    sViewsWithIds.put(R.id.tv_tips, 2);
    sViewsWithIds.put(R.id.pb_progress, 3);
  }

  public ActivityPowerSplashBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Four entries: the root at 0 and the three mapped ids at 1 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ActivityPowerSplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // pb_progress must be a ProgressBar in the layout, or this cast throws.
    super(bindingComponent, root, (FrameLayout) bindings[1], (TextView) bindings[2], (ProgressBar) bindings[3]);
    ((FrameLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
