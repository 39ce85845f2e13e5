/*
 * Finds the toolbar, back icon and title ids in the mine container layout, passes them up in slot
 * order, then clears the root tag, attaches the binding and invalidates it.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.cscc.livewallpaper.R;

public class ActivityMineContainerBindingImpl extends ActivityMineContainerBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.rl_toolbar, 1);
    sViewsWithIds.put(R.id.iv_back, 2);
    // The values 1 to 3 match the order the parent constructor takes: toolbar, back icon, title.
    sViewsWithIds.put(R.id.tv_title, 3);
  }

  public ActivityMineContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
    // A length of 4 holds the root and the three mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ActivityMineContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // rl_toolbar must be a RelativeLayout and iv_back an ImageView, or these casts throw
    // ClassCastException.
    super(bindingComponent, root, (RelativeLayout) bindings[1], (ImageView) bindings[2], (TextView) bindings[3]);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
