/*
 * Builds the guess-like binding by mapping four ids to array slots over the inflated tree, casting
 * each slot into the parent's fields, and then attaching the binding to the root and invalidating
 * it.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.cscc.livewallpaper.R;

public class ActivityGuessLikeBindingImpl extends ActivityGuessLikeBinding {
  /**
   * The ids take slots 1 to 4, and index 0 is kept for the root, so mapBindings is asked for 5
   * entries.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.iv_back, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.rv_guess_like, 3);
    sViewsWithIds.put(R.id.layout_null_data, 4);
  }

  public ActivityGuessLikeBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ActivityGuessLikeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts assume each id resolves to the named widget type; because ivBack is typed
    // ImageView, a layout that used another view class at that id would fail here.
    super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[2], (RecyclerView) bindings[3], (View) bindings[4]);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // This requests a rebind after the root tag is set, so the binding is fully attached before
    // any pending-binding pass.
    invalidateAll();
  }
}
