/*
 * Holds the translate screen's views: an input EditText with its layout, a background image, a
 * title bar and four TextViews, all assigned once by the constructor. ActivityTranslateBindingImpl
 * fills them from its mapped slots, so the parameter order here must match its argument order.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTranslateBinding extends ViewDataBinding {
  @NonNull
  public final EditText inputEditText;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final LinearLayout inputLayout;

  /**
   * Typed as plain View; it comes from the title_bar id in com.jallenia.ad.R.
   */
  @NonNull
  public final View titleBar;

  @NonNull
  public final TextView leetspeakTextView;

  @NonNull
  public final TextView resultTextView;

  @NonNull
  public final TextView simplifiedTextView;

  @NonNull
  public final TextView traditionalTextView;

  /**
   * Simplified and traditional text views are filled from slots 5 and 6, leetspeak from 7 and
   * result from 8.
   */
  protected ActivityTranslateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputEditText, ImageView backgroundImage, LinearLayout inputLayout, View titleBar,
      TextView leetspeakTextView, TextView resultTextView, TextView simplifiedTextView,
      TextView traditionalTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputEditText = inputEditText;
    this.backgroundImage = backgroundImage;
    this.inputLayout = inputLayout;
    this.titleBar = titleBar;
    this.leetspeakTextView = leetspeakTextView;
    this.resultTextView = resultTextView;
    this.simplifiedTextView = simplifiedTextView;
    this.traditionalTextView = traditionalTextView;
  }
}
