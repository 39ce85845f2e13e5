/*
 * Builds a FragmentSettingsBinding by mapping five IDs to slots 1–5 and getting the filled array
 * from mapBindings. The private constructor casts each slot, then clears the root's tag, sets the
 * root tag and refreshes.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import com.cscc.livewallpaper.R;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.notification_switch, 1);
    sViewsWithIds.put(R.id.about_layout, 2);
    sViewsWithIds.put(R.id.user_license_layout, 3);
    sViewsWithIds.put(R.id.user_private_layout, 4);
    sViewsWithIds.put(R.id.feedback_layout, 5);
  }

  public FragmentSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // A size of 6 is slot 0 for the root plus five ID slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private FragmentSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 2–5 must follow the order of the four same-typed rows in the superclass constructor.
    super(bindingComponent, root, (SwitchCompat) bindings[1], (LinearLayout) bindings[2], (LinearLayout) bindings[3], (LinearLayout) bindings[4], (LinearLayout) bindings[5]);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
