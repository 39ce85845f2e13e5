/*
 * Maps one id to slot 1 of a two-slot array, passes the cast recycler view to the parent, then
 * clears the slot 0 frame's tag, sets the root tag and invalidates.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.cscc.livewallpaper.R;

public class FragmentCopyTxtListBindingImpl extends FragmentCopyTxtListBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.list_recycler_view, 1);
  }

  public FragmentCopyTxtListBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Two slots: index 0 for the frame whose tag is cleared and index 1 for the list.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private FragmentCopyTxtListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (RecyclerView) bindings[1]);
    ((FrameLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
