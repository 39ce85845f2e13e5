/*
 * Maps the surface view's ID to slot 1 of a two-slot array from mapBindings and casts it to
 * SurfaceView for the superclass. Slot 0 is treated as the root FrameLayout.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import com.cscc.livewallpaper.R;

public class FragmentVideoBrowseBindingImpl extends FragmentVideoBrowseBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.video_surface, 1);
  }

  public FragmentVideoBrowseBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private FragmentVideoBrowseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // If the view at that ID is not a SurfaceView, this cast throws ClassCastException.
    super(bindingComponent, root, (SurfaceView) bindings[1]);
    ((FrameLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
