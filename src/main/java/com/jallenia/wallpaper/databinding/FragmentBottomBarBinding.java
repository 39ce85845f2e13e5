/*
 * Holds final references to a cover image, a text view and a play button, supplied once by a
 * subclass constructor and exposed as public fields.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class FragmentBottomBarBinding extends PlainBinding {
  public final ImageView coverImage;
  public final TextView musicText;
  public final ImageView playButton;

  protected FragmentBottomBarBinding(Object _bindingComponent, View _root, ImageView coverImage, TextView musicText, ImageView playButton) {
    super(_bindingComponent, _root, 0);
    this.coverImage = coverImage;
    this.musicText = musicText;
    this.playButton = playButton;
  }
}
