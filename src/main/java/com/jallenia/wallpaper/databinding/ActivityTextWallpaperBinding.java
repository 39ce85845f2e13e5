/*
 * Exposes the four views of the text wallpaper screen, namely back button, title layout, title
 * text and pager, as final public fields set once by the constructor after ViewDataBinding
 * receives the component, root and field count.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ActivityTextWallpaperBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButtonImage;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * ActivityTextWallpaperBindingImpl passes slots 2, 1, 3 and 4 in this parameter order.
   */
  protected ActivityTextWallpaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButtonImage, LinearLayout titleLayout, TextView titleTextView,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButtonImage = backButtonImage;
    this.titleLayout = titleLayout;
    this.titleTextView = titleTextView;
    this.viewPager = viewPager;
  }
}
