/*
 * Builds the binding for a layout whose root is a LinearLayout holding a cover image, a name and a
 * collect count, each mapped by id.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.cscc.livewallpaper.R;

public class ItemGuesslikeHorizontalBindingImpl extends ItemGuesslikeHorizontalBinding {
  /**
   * Assigns slots in the order the constructor reads them: iv_cover 1, tv_name 2 and
   * tv_collect_num 3, with the root at 0, so 4 slots are needed.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.iv_cover, 1);
    sViewsWithIds.put(R.id.tv_name, 2);
    sViewsWithIds.put(R.id.tv_collect_num, 3);
  }

  public ItemGuesslikeHorizontalBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ItemGuesslikeHorizontalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order of the arguments must follow the slot numbers above; if two slots were swapped, a
    // cast would throw.
    super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
