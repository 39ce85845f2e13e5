/*
 * With one slot and no id map, mapBindings returns only the root. The constructor clears its tag,
 * then marks it with this binding before a first invalidateAll.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;

public class ActivityEditUserInfo2BindingImpl extends ActivityEditUserInfo2Binding {
  public ActivityEditUserInfo2BindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private ActivityEditUserInfo2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    ((FrameLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
