/*
 * Holds final references to a TabLayout and a ViewPager2, passed in once by a subclass through the
 * protected constructor and never reassigned.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentRingWallpaperBinding extends PlainBinding {
  public final TabLayout tabLayout;
  public final ViewPager2 viewPager;

  protected FragmentRingWallpaperBinding(Object _bindingComponent, View _root, TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, 0);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
