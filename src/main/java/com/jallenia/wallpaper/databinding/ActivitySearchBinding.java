/*
 * Declares typed handles for the search screen's views as public final fields, so callers reach
 * each view without a lookup. The abstract constructor passes the binding component, root view and
 * observed-field count to ViewDataBinding, then takes one argument per view.
 * ActivitySearchBindingImpl supplies these from its mapped bindings array, so the parameter order
 * here and the argument order there must stay in step.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivitySearchBinding extends ViewDataBinding {
  /**
   * Filled from slot 12, the fl id.
   */
  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final Group historyGroup;

  @NonNull
  public final Group searchResultGroup;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView searchBackImage;

  @NonNull
  public final ImageView searchBgImage;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Typed only as View, so callers get no widget-specific methods; it is filled from the main_top
   * slot.
   */
  @NonNull
  public final View mainTopView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TabLayout classifyTabLayout;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final TextView searchTextView;

  @NonNull
  public final TextView tipsTextView;

  @NonNull
  public final TextView titleTextView;

  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlexboxLayout flexboxLayout, ViewPager2 viewPager, Group historyGroup,
      Group searchResultGroup, ImageView backImage, ImageView searchBackImage,
      ImageView searchBgImage, LinearLayout searchLayout, LinearLayout topLayout, View mainTopView,
      SearchView searchView, TabLayout classifyTabLayout, ImageView deleteImage,
      TextView searchTextView, TextView tipsTextView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flexboxLayout = flexboxLayout;
    this.viewPager = viewPager;
    this.historyGroup = historyGroup;
    this.searchResultGroup = searchResultGroup;
    this.backImage = backImage;
    this.searchBackImage = searchBackImage;
    this.searchBgImage = searchBgImage;
    this.searchLayout = searchLayout;
    this.topLayout = topLayout;
    this.mainTopView = mainTopView;
    this.searchView = searchView;
    this.classifyTabLayout = classifyTabLayout;
    this.deleteImage = deleteImage;
    this.searchTextView = searchTextView;
    this.tipsTextView = tipsTextView;
    this.titleTextView = titleTextView;
  }
}
