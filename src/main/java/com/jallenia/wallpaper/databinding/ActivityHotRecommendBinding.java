/*
 * Exposes the hot-recommend screen's title, tab strip and ViewPager2 as public final fields, which
 * a subclass assigns once through the protected constructor.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityHotRecommendBinding extends PlainBinding {
  public final TextView tvTitle;
  public final TabLayout tabLayout;
  public final ViewPager2 viewPager;

  /**
   * The tab layout and pager are passed separately; linking them to each other is left to whatever
   * code uses this binding.
   */
  protected ActivityHotRecommendBinding(Object _bindingComponent, View _root, TextView tvTitle, TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, 0);
    this.tvTitle = tvTitle;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
