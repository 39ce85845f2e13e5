/*
 * Finds the loan-new layout's back icon and title, passes them to the parent, then clears the
 * root's plain tag, attaches the binding and invalidates it.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.cscc.livewallpaper.R;

public class ActivityLoanNewBindingImpl extends ActivityLoanNewBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.iv_back, 1);
    // tv_title maps to slot 2, which the constructor casts to TextView.
    sViewsWithIds.put(R.id.tv_title, 2);
  }

  public ActivityLoanNewBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Three entries: root at 0, back icon at 1, title at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ActivityLoanNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[2]);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
