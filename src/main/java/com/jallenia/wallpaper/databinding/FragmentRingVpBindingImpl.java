/*
 * Maps two IDs to slots 1 and 2, lets mapBindings fill a three-slot array, and casts those slots
 * into the superclass fields. Unlike the LinearLayout-rooted bindings, slot 0 here is cast to
 * FrameLayout.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.cscc.livewallpaper.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentRingVpBindingImpl extends FragmentRingVpBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.refresh_layout, 1);
    sViewsWithIds.put(R.id.recycler_view, 2);
  }

  public FragmentRingVpBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private FragmentRingVpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (SmartRefreshLayout) bindings[1], (RecyclerView) bindings[2]);
    ((FrameLayout) bindings[0]).setTag(null);
    // If the root element is of any other type, the FrameLayout cast on the line above throws
    // ClassCastException while the binding is built.
    setRootTag(root);
    invalidateAll();
  }
}
