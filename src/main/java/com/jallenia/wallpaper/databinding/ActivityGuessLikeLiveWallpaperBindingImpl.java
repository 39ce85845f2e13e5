/*
 * Maps the live-wallpaper guess-like layout's two identified views into slots, hands them to the
 * parent binding, then attaches the binding to the root and invalidates it.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.cscc.livewallpaper.R;

public class ActivityGuessLikeLiveWallpaperBindingImpl extends ActivityGuessLikeLiveWallpaperBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ll_top, 1);
    // rcv_list is given slot 2, which the private constructor casts to RecyclerView.
    sViewsWithIds.put(R.id.rcv_list, 2);
  }

  public ActivityGuessLikeLiveWallpaperBindingImpl(DataBindingComponent bindingComponent, View root) {
    // A length of 3 fits the root at 0, ll_top at 1 and rcv_list at 2; a slot number of 3 or more
    // would not fit in this array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ActivityGuessLikeLiveWallpaperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // llTop is passed as a plain View, so any widget type at that id is accepted.
    super(bindingComponent, root, (View) bindings[1], (RecyclerView) bindings[2]);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
