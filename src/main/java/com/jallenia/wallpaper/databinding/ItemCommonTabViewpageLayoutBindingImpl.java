/*
 * Builds the binding for a layout whose root is a FrameLayout holding the ImageView with id iv,
 * handing that view to the base class.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import com.cscc.livewallpaper.R;

public class ItemCommonTabViewpageLayoutBindingImpl extends ItemCommonTabViewpageLayoutBinding {
  /**
   * Maps each view id to its slot in the array mapBindings fills; slot 0 is the root, so 2 slots
   * cover the root plus iv.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.iv, 1);
  }

  public ItemCommonTabViewpageLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private ItemCommonTabViewpageLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ImageView) bindings[1]);
    ((FrameLayout) bindings[0]).setTag(null);
    // Attaches this binding to the root view once the root's plain tag has been cleared.
    setRootTag(root);
    // Marks the binding dirty and asks for a rebind.
    invalidateAll();
  }
}
