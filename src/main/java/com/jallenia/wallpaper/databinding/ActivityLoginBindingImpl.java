/*
 * Maps four login layout ids to slots 1 to 4, casts them into the parent's fields in slot order,
 * then clears the root tag, attaches the binding and schedules a first pass.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.cscc.livewallpaper.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.hint_text, 1);
    // second_layout is slot 2, and the constructor casts it to LinearLayout; the other three slots
    // are cast to TextView.
    sViewsWithIds.put(R.id.second_layout, 2);
    sViewsWithIds.put(R.id.action_text, 3);
    sViewsWithIds.put(R.id.tv_login, 4);
  }

  public ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
    // A length of 5 covers the root plus four mapped ids; if an id is absent from the inflated
    // layout, its slot and field are left null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[1], (LinearLayout) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
