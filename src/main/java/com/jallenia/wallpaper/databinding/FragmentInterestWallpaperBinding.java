/*
 * Holds final references to five linear layout and text view pairs plus a pager, eleven views in
 * all, set once through the protected constructor and never reassigned.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;

public abstract class FragmentInterestWallpaperBinding extends PlainBinding {
  public final LinearLayout llHead;
  public final TextView tvHead;
  public final LinearLayout llEmojis;
  public final TextView tvEmoji;
  public final LinearLayout llTxt;
  public final TextView tvTxt;
  public final LinearLayout llGroup;
  public final TextView tvGroup;
  public final LinearLayout llCopy;
  public final TextView tvCopyTxt;
  public final ViewPager2 viewPager;

  /**
   * The first ten parameters alternate LinearLayout then TextView, so swapping two layouts or two
   * text views still compiles and binds the wrong rows; the subclass must keep slot order 1–11.
   */
  protected FragmentInterestWallpaperBinding(Object _bindingComponent, View _root, LinearLayout llHead, TextView tvHead, LinearLayout llEmojis, TextView tvEmoji, LinearLayout llTxt, TextView tvTxt, LinearLayout llGroup, TextView tvGroup, LinearLayout llCopy, TextView tvCopyTxt, ViewPager2 viewPager) {
    super(_bindingComponent, _root, 0);
    this.llHead = llHead;
    this.tvHead = tvHead;
    this.llEmojis = llEmojis;
    this.tvEmoji = tvEmoji;
    this.llTxt = llTxt;
    this.tvTxt = tvTxt;
    this.llGroup = llGroup;
    this.tvGroup = tvGroup;
    this.llCopy = llCopy;
    this.tvCopyTxt = tvCopyTxt;
    this.viewPager = viewPager;
  }
}
