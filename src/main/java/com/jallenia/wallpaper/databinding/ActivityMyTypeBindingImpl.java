/*
 * Maps four my-type layout ids to slots 1 to 4, casts them into the parent's fields, then clears
 * the root's plain tag, attaches the binding and schedules a rebind.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.cscc.livewallpaper.R;

public class ActivityMyTypeBindingImpl extends ActivityMyTypeBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // view_my_type takes slot 1 and is passed as a plain View, while the title row, back icon and
    // title text take slots 2 to 4.
    sViewsWithIds.put(R.id.view_my_type, 1);
    sViewsWithIds.put(R.id.title_layout, 2);
    sViewsWithIds.put(R.id.but_title_back, 3);
    sViewsWithIds.put(R.id.tv_title_body, 4);
  }

  public ActivityMyTypeBindingImpl(DataBindingComponent bindingComponent, View root) {
    // A length of 5 is the root plus four ids; an id the inflated tree does not contain leaves its
    // field null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ActivityMyTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (View) bindings[1], (LinearLayout) bindings[2], (ImageView) bindings[3], (TextView) bindings[4]);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
