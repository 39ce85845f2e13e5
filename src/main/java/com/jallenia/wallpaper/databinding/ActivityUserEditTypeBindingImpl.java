/*
 * Maps four ids in the user edit-type layout to slots and passes them to the parent constructor in
 * an order that differs from slot order, then clears the root tag, attaches the binding and
 * invalidates it.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.cscc.livewallpaper.R;

public class ActivityUserEditTypeBindingImpl extends ActivityUserEditTypeBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The slots follow the order of these puts, but the parent constructor takes its views in a
    // different order, so each index in the super call has to be checked against this list.
    sViewsWithIds.put(R.id.content_layout, 1);
    sViewsWithIds.put(R.id.first_frame_layout, 2);
    sViewsWithIds.put(R.id.edit_type_text_view, 3);
    sViewsWithIds.put(R.id.fragment_type_content, 4);
  }

  public ActivityUserEditTypeBindingImpl(DataBindingComponent bindingComponent, View root) {
    // A length of 5 is the root plus the four ids numbered 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ActivityUserEditTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // After the leading 0, the order is slot 2 (first_frame_layout), slot 4
    // (fragment_type_content), slot 1 (content_layout) and slot 3 (edit_type_text_view); swapping
    // two of the FrameLayout slots would still compile but bind the wrong views.
    super(bindingComponent, root, 0, (FrameLayout) bindings[2], (FrameLayout) bindings[4], (LinearLayout) bindings[1], (TextView) bindings[3]);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
