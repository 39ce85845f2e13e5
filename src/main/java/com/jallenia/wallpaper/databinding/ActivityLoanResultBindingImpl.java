/*
 * Binds the loan result layout when it has no identified children, so only its LinearLayout root
 * is mapped before the binding attaches itself and invalidates.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;

public class ActivityLoanResultBindingImpl extends ActivityLoanResultBinding {
  public ActivityLoanResultBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Passing null as the id map and 1 as the length means only the root is collected.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private ActivityLoanResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
