/*
 * Finds the feedback layout's input and submit views by id, passes them up to the parent binding,
 * then tags the root with this binding and asks for a first binding pass.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.cscc.livewallpaper.R;

public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding {
  /**
   * Keys are view ids and values are slots in the array that mapBindings returns; slot 0 belongs
   * to the root, so numbering starts at 1.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.feedback_edit, 1);
    sViewsWithIds.put(R.id.submit_text, 2);
  }

  public ActivityFeedbackBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The array length of 3 covers the root plus the two mapped slots, 1 and 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ActivityFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (EditText) bindings[1], (TextView) bindings[2]);
    ((LinearLayout) bindings[0]).setTag(null);
    // Clearing the root's plain tag first and then calling setRootTag lets the binding be looked
    // up from the root view later.
    setRootTag(root);
    invalidateAll();
  }
}
