/*
 * Builds the binding from an inflated tree. sViewsWithIds maps four view ids to slots 1 to 4,
 * mapBindings walks the tree and fills a five-slot array with the root at 0, and the private
 * constructor hands slots 1 to 4 to the base fields.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.cscc.livewallpaper.R;

public class ActivityAboutUsBindingImpl extends ActivityAboutUsBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.top_layout, 1);
    sViewsWithIds.put(R.id.app_version_text, 2);
    sViewsWithIds.put(R.id.user_license_layout, 3);
    sViewsWithIds.put(R.id.user_private_layout, 4);
  }

  public ActivityAboutUsBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ActivityAboutUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view's type in the layout, or construction fails with
    // ClassCastException.
    super(bindingComponent, root, (View) bindings[1], (TextView) bindings[2], (LinearLayout) bindings[3], (LinearLayout) bindings[4]);
    ((LinearLayout) bindings[0]).setTag(null);
    // Stores this binding on the root after its own tag was cleared, so the view can later yield
    // its binding.
    setRootTag(root);
    invalidateAll();
  }
}
