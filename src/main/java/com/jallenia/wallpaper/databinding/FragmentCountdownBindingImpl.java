/*
 * Binds a layout with no named child views: mapBindings gets one slot and no id table, slot 0 is
 * cast to FrameLayout and its tag cleared, then the root tag is set and the binding invalidated.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;

public class FragmentCountdownBindingImpl extends FragmentCountdownBinding {
  public FragmentCountdownBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private FragmentCountdownBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    ((FrameLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
