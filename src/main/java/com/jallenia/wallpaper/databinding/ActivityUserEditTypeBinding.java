/*
 * Holds four view handles for the user edit type screen, two FrameLayouts, a LinearLayout and a
 * TextView, as final fields set once by the constructor. It extends PlainBinding rather than
 * ViewDataBinding directly, passing the binding component, root and field count to that class's
 * constructor first.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityUserEditTypeBinding extends PlainBinding {
  @NonNull
  public final FrameLayout firstFrameLayout;

  @NonNull
  public final FrameLayout secondFrameLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView editTypeTextView;

  protected ActivityUserEditTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout firstFrameLayout, FrameLayout secondFrameLayout, LinearLayout contentLayout,
      TextView editTypeTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstFrameLayout = firstFrameLayout;
    this.secondFrameLayout = secondFrameLayout;
    this.contentLayout = contentLayout;
    this.editTypeTextView = editTypeTextView;
  }
}
