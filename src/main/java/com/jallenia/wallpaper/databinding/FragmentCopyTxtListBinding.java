/*
 * Holds a single final recycler view reference, passed in once by the subclass constructor and
 * exposed as a public field.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentCopyTxtListBinding extends PlainBinding {
  public final RecyclerView listRecyclerView;

  protected FragmentCopyTxtListBinding(Object _bindingComponent, View _root, RecyclerView listRecyclerView) {
    super(_bindingComponent, _root, 0);
    this.listRecyclerView = listRecyclerView;
  }
}
