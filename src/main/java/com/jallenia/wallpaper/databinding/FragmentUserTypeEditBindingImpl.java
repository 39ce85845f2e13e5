/*
 * Maps the name field, sign field and submit layout to slots 1–3 and gets a four-slot array from
 * mapBindings. Each slot is cast for the superclass, and the root LinearLayout at slot 0 is
 * handled before setRootTag and invalidateAll.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.databinding.DataBindingComponent;
import com.cscc.livewallpaper.R;

public class FragmentUserTypeEditBindingImpl extends FragmentUserTypeEditBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.user_name_edit, 1);
    sViewsWithIds.put(R.id.user_sign_edit, 2);
    sViewsWithIds.put(R.id.rl_user_submit, 3);
  }

  public FragmentUserTypeEditBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The size of 4 is the root slot plus three ID slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private FragmentUserTypeEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (EditText) bindings[1], (EditText) bindings[2], (RelativeLayout) bindings[3]);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // This runs last, so the final view fields are already assigned when it runs.
    invalidateAll();
  }
}
