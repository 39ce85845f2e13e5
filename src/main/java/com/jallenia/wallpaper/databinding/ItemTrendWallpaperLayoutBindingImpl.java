/*
 * Builds the binding for a layout whose LinearLayout root holds the iv_wallpaper image in slot 1.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import com.cscc.livewallpaper.R;

public class ItemTrendWallpaperLayoutBindingImpl extends ItemTrendWallpaperLayoutBinding {
  /**
   * Holds one id, so the array gets 2 slots: the root at 0 and the image at 1.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.iv_wallpaper, 1);
  }

  public ItemTrendWallpaperLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private ItemTrendWallpaperLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root cast requires a LinearLayout, and the slot-1 cast requires an ImageView.
    super(bindingComponent, root, (ImageView) bindings[1]);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind.
    invalidateAll();
  }
}
