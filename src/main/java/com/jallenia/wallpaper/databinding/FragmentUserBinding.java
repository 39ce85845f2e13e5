/*
 * Holds final references to a user screen's views: a header with two icons and status and count
 * labels, three menu rows, name, id and level labels, a fragment container, and a TabLayout with a
 * ViewPager2. A subclass passes all fourteen in once through the protected constructor.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentUserBinding extends PlainBinding {
  public final LinearLayout headerLayout;
  public final ImageView firstIcon;
  public final TextView statusText;
  public final TextView countText;
  /**
   * Typed as a plain View, unlike firstIcon, so only View methods are available on it without a
   * cast.
   */
  public final View secondIcon;
  public final LinearLayout firstMenuLayout;
  public final TextView nameText;
  public final LinearLayout secondMenuLayout;
  public final TextView idText;
  public final LinearLayout thirdMenuLayout;
  public final TextView levelText;
  public final FrameLayout fragmentContainer;
  public final TabLayout tabLayout;
  public final ViewPager2 viewPager;

  /**
   * The fourteen positional arguments include five TextViews and four LinearLayouts, so swapping
   * two of the same type compiles but binds the wrong view.
   */
  protected FragmentUserBinding(Object _bindingComponent, View _root, LinearLayout headerLayout, ImageView firstIcon, TextView statusText, TextView countText, View secondIcon, LinearLayout firstMenuLayout, TextView nameText, LinearLayout secondMenuLayout, TextView idText, LinearLayout thirdMenuLayout, TextView levelText, FrameLayout fragmentContainer, TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, 0);
    this.headerLayout = headerLayout;
    this.firstIcon = firstIcon;
    this.statusText = statusText;
    this.countText = countText;
    this.secondIcon = secondIcon;
    this.firstMenuLayout = firstMenuLayout;
    this.nameText = nameText;
    this.secondMenuLayout = secondMenuLayout;
    this.idText = idText;
    this.thirdMenuLayout = thirdMenuLayout;
    this.levelText = levelText;
    this.fragmentContainer = fragmentContainer;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
