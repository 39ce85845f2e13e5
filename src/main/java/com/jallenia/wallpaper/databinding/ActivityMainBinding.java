/*
 * Exposes the main screen's views as public final fields: a top bar, a search area (an outer
 * RelativeLayout and an inner row), a ViewPager2 for pages, a red indicator icon and a bottom
 * navigation bar.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class ActivityMainBinding extends PlainBinding {
  public final LinearLayout mainTop;
  public final RelativeLayout rlSearch;
  public final LinearLayout search;
  public final ViewPager2 mainPager;
  public final ImageView ivRed;
  public final BottomNavigationView bottomNavigation;

  /**
   * The six views arrive in the same order as the fields, and each is assigned once, so none can
   * be replaced after construction.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, LinearLayout mainTop, RelativeLayout rlSearch, LinearLayout search, ViewPager2 mainPager, ImageView ivRed, BottomNavigationView bottomNavigation) {
    super(_bindingComponent, _root, 0);
    this.mainTop = mainTop;
    this.rlSearch = rlSearch;
    this.search = search;
    this.mainPager = mainPager;
    this.ivRed = ivRed;
    this.bottomNavigation = bottomNavigation;
  }
}
