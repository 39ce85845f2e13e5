/*
 * Holds the guess-like screen's back icon, title, recycler list and empty-data view; the protected
 * constructor assigns them once and callers read them directly.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityGuessLikeBinding extends PlainBinding {
  public final ImageView ivBack;
  public final TextView tvTitle;
  public final RecyclerView rvGuessLike;
  public final View layoutNullData;

  /**
   * The subclass passes each view in the order of these parameters, which follows the order of the
   * field declarations.
   */
  protected ActivityGuessLikeBinding(Object _bindingComponent, View _root, ImageView ivBack, TextView tvTitle, RecyclerView rvGuessLike, View layoutNullData) {
    super(_bindingComponent, _root, 0);
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.rvGuessLike = rvGuessLike;
    this.layoutNullData = layoutNullData;
  }
}
