/*
 * Resolves four views by ID into slots 1–4 of the array from mapBindings. Each is cast to the type
 * its superclass field expects and passed up, while slot 0 holds the root LinearLayout.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.cscc.livewallpaper.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentMomentsImgBindingImpl extends FragmentMomentsImgBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tips_layout, 1);
    sViewsWithIds.put(R.id.iv_tips_close, 2);
    sViewsWithIds.put(R.id.refresh_layout, 3);
    sViewsWithIds.put(R.id.recycler_view, 4);
  }

  public FragmentMomentsImgBindingImpl(DataBindingComponent bindingComponent, View root) {
    // A size of 5 is slot 0 for the root plus the four ID slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private FragmentMomentsImgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (LinearLayout) bindings[1], (View) bindings[2], (SmartRefreshLayout) bindings[3], (RecyclerView) bindings[4]);
    ((LinearLayout) bindings[0]).setTag(null);
    // If the layout's root element is not a LinearLayout, the cast on the line above throws
    // ClassCastException during construction.
    setRootTag(root);
    invalidateAll();
  }
}
