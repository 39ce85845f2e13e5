/*
 * Builds a FragmentMainBinding from an inflated root view. A static table maps nine layout IDs to
 * slots 1–9, and mapBindings returns an array built from that table. The private constructor casts
 * each slot to its view type and hands them all to the superclass, with slot 0 taken as the root
 * LinearLayout.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.cscc.livewallpaper.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class FragmentMainBindingImpl extends FragmentMainBinding {
  /**
   * Every instance shares this table, and each slot number in it must equal the index the private
   * constructor reads for the same view.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.refresh_layout, 2);
    sViewsWithIds.put(R.id.banner, 3);
    sViewsWithIds.put(R.id.hot_recommend_layout, 4);
    sViewsWithIds.put(R.id.tv_more2, 5);
    sViewsWithIds.put(R.id.newest_video_recycler, 6);
    sViewsWithIds.put(R.id.recommend_recycler, 7);
    sViewsWithIds.put(R.id.tv_more3, 8);
    sViewsWithIds.put(R.id.guess_like_recycler, 9);
  }

  public FragmentMainBindingImpl(DataBindingComponent bindingComponent, View root) {
    // A size of 10 covers slot 0 for the root plus slots 1 through 9. Adding a view needs both a
    // new table entry and a larger size here.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private FragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (FrameLayout) bindings[1], (SmartRefreshLayout) bindings[2], (Banner) bindings[3], (LinearLayout) bindings[4], (TextView) bindings[5], (RecyclerView) bindings[6], (RecyclerView) bindings[7], (TextView) bindings[8], (RecyclerView) bindings[9]);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // This runs last, after the superclass constructor has assigned every final view field.
    invalidateAll();
  }
}
