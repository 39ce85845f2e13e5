/*
 * Exposes one final SurfaceView reference, supplied once by a subclass through the protected
 * constructor.
 */
package com.jallenia.wallpaper.databinding;

import android.view.SurfaceView;
import android.view.View;

public abstract class FragmentVideoBrowseBinding extends PlainBinding {
  public final SurfaceView videoSurface;

  protected FragmentVideoBrowseBinding(Object _bindingComponent, View _root, SurfaceView videoSurface) {
    super(_bindingComponent, _root, 0);
    this.videoSurface = videoSurface;
  }
}
