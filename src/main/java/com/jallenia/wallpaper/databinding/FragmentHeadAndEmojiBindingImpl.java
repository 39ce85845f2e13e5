/*
 * Maps four ids to slots 1–4 of a five-slot array, casts each for the parent in index order, then
 * clears the slot 0 layout's tag, sets the root tag and invalidates.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.cscc.livewallpaper.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentHeadAndEmojiBindingImpl extends FragmentHeadAndEmojiBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.type_recycler_view, 1);
    sViewsWithIds.put(R.id.refresh_layout, 2);
    sViewsWithIds.put(R.id.list_recycler_view, 3);
    sViewsWithIds.put(R.id.empty_view, 4);
  }

  public FragmentHeadAndEmojiBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private FragmentHeadAndEmojiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 1 and 3 both cast to RecyclerView, so the id table decides which list is
    // typeRecyclerView and which listRecyclerView; a null slot passes through the cast as null.
    super(bindingComponent, root, (RecyclerView) bindings[1], (SmartRefreshLayout) bindings[2], (RecyclerView) bindings[3], (View) bindings[4]);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
