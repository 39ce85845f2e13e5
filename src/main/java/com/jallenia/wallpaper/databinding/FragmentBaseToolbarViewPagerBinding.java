/*
 * Holds final references to a tab layout, two text views, a pager and a placeholder view, all
 * handed in by a subclass constructor, so the references never change after construction.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentBaseToolbarViewPagerBinding extends PlainBinding {
  public final TabLayout toolbar;
  public final TextView ivClassify;
  public final TextView classifyText;
  public final ViewPager2 viewPager;
  public final View nullDataView;

  /**
   * The fields are stored in parameter order, so the subclass call decides which view each field
   * points at.
   */
  protected FragmentBaseToolbarViewPagerBinding(Object _bindingComponent, View _root, TabLayout toolbar, TextView ivClassify, TextView classifyText, ViewPager2 viewPager, View nullDataView) {
    super(_bindingComponent, _root, 0);
    this.toolbar = toolbar;
    this.ivClassify = ivClassify;
    this.classifyText = classifyText;
    this.viewPager = viewPager;
    this.nullDataView = nullDataView;
  }
}
