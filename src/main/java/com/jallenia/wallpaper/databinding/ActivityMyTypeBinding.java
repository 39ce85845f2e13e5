/*
 * Exposes the my-type screen's views as public final fields: a generic view, a title row, a back
 * icon inside it and a title text, each assigned once in the protected constructor.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ActivityMyTypeBinding extends PlainBinding {
  public final View viewMyType;
  public final LinearLayout titleLayout;
  public final ImageView butTitleBack;
  public final TextView tvTitleBody;

  /**
   * viewMyType is typed only as View, so whatever widget sits at that id is accepted without a
   * narrower cast.
   */
  protected ActivityMyTypeBinding(Object _bindingComponent, View _root, View viewMyType, LinearLayout titleLayout, ImageView butTitleBack, TextView tvTitleBody) {
    super(_bindingComponent, _root, 0);
    this.viewMyType = viewMyType;
    this.titleLayout = titleLayout;
    this.butTitleBack = butTitleBack;
    this.tvTitleBody = tvTitleBody;
  }
}
