/*
 * Holds final references to a placeholder view, a TabLayout and a ViewPager2, each supplied once
 * by a subclass through the protected constructor.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentMyHistoryBinding extends PlainBinding {
  /**
   * Typed as a plain View, so it offers no widget-specific methods without a cast.
   */
  public final View placeholderView;
  public final TabLayout tabLayout;
  public final ViewPager2 viewPager;

  protected FragmentMyHistoryBinding(Object _bindingComponent, View _root, View placeholderView, TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, 0);
    this.placeholderView = placeholderView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
