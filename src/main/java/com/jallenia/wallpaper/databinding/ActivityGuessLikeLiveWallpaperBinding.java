/*
 * Exposes the live-wallpaper guess-like screen's top bar and recycler list as public final fields,
 * which a subclass sets once.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityGuessLikeLiveWallpaperBinding extends PlainBinding {
  public final View llTop;
  public final RecyclerView rcvList;

  protected ActivityGuessLikeLiveWallpaperBinding(Object _bindingComponent, View _root, View llTop, RecyclerView rcvList) {
    super(_bindingComponent, _root, 0);
    this.llTop = llTop;
    this.rcvList = rcvList;
  }
}
