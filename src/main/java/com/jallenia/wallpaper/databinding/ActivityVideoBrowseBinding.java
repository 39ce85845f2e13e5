/*
 * Exposes the video browser's ViewPager2, back icon, current-page label and collect label as
 * public final fields, each assigned once by a subclass.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ActivityVideoBrowseBinding extends PlainBinding {
  public final ViewPager2 viewPager;
  public final ImageView ivBack;
  public final TextView tvCurrentPage;
  public final TextView tvCollect;

  /**
   * Unlike the head image browser binding, this one has no download label; only four views are
   * passed.
   */
  protected ActivityVideoBrowseBinding(Object _bindingComponent, View _root, ViewPager2 viewPager, ImageView ivBack, TextView tvCurrentPage, TextView tvCollect) {
    super(_bindingComponent, _root, 0);
    this.viewPager = viewPager;
    this.ivBack = ivBack;
    this.tvCurrentPage = tvCurrentPage;
    this.tvCollect = tvCollect;
  }
}
