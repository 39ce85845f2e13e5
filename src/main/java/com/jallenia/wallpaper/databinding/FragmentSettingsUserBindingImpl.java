/*
 * Resolves ten views by ID: the static table assigns slots 1–10 and mapBindings returns an array
 * of 11. The private constructor casts each slot to the widget type its superclass parameter
 * needs, then clears the root's tag and refreshes.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import com.cscc.livewallpaper.R;

public class FragmentSettingsUserBindingImpl extends FragmentSettingsUserBinding {
  /**
   * Keys are view IDs and values are slot indexes. Each class owns its own static table, so the
   * same ID appearing elsewhere, such as notification_switch, is mapped independently.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.title_layout, 1);
    sViewsWithIds.put(R.id.back_button, 2);
    sViewsWithIds.put(R.id.title_text, 3);
    sViewsWithIds.put(R.id.notification_switch, 4);
    sViewsWithIds.put(R.id.about_layout, 5);
    sViewsWithIds.put(R.id.user_license_layout, 6);
    sViewsWithIds.put(R.id.user_private_layout, 7);
    sViewsWithIds.put(R.id.feedback_layout, 8);
    sViewsWithIds.put(R.id.login_cancel_text, 9);
    sViewsWithIds.put(R.id.logout_text, 10);
  }

  public FragmentSettingsUserBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The size of 11 is root slot 0 plus slots 1–10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private FragmentSettingsUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (LinearLayout) bindings[1], (ImageView) bindings[2], (TextView) bindings[3], (SwitchCompat) bindings[4], (LinearLayout) bindings[5], (LinearLayout) bindings[6], (LinearLayout) bindings[7], (LinearLayout) bindings[8], (TextView) bindings[9], (TextView) bindings[10]);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
