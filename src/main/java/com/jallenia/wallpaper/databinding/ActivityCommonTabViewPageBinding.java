/*
 * Holds three views of its layout, a top view, a TabLayout and a ViewPager2, as final fields set
 * once from the Impl.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityCommonTabViewPageBinding extends PlainBinding {
  public final View topView;
  public final TabLayout tabLayout;
  public final ViewPager2 viewPager;

  protected ActivityCommonTabViewPageBinding(Object _bindingComponent, View _root, View topView, TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, 0);
    this.topView = topView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
