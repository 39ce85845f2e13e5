/*
 * Builds the binding for a layout whose root is a LinearLayout, collecting the content TextView
 * and the ad container through mapBindings.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.cscc.livewallpaper.R;

public class ItemCopyTxtLayoutBindingImpl extends ItemCopyTxtLayoutBinding {
  /**
   * Gives two id slots after the root: tv_item_copy_content fills slot 1 and ad_container fills
   * slot 2, so 3 slots are requested.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_item_copy_content, 1);
    sViewsWithIds.put(R.id.ad_container, 2);
  }

  public ItemCopyTxtLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ItemCopyTxtLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts require the ids to match those view types; a view missing from the layout leaves
    // its slot, and so its field, null.
    super(bindingComponent, root, (TextView) bindings[1], (FrameLayout) bindings[2]);
    ((LinearLayout) bindings[0]).setTag(null);
    // Makes this binding reachable from its root view.
    setRootTag(root);
    invalidateAll();
  }
}
