/*
 * Binds a bar whose three views sit in slots 1–3 of a four-slot array; slot 0 is cast to
 * LinearLayout, which throws ClassCastException if that element's type changes.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.cscc.livewallpaper.R;

public class FragmentBottomBarBindingImpl extends FragmentBottomBarBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.cover_image, 1);
    sViewsWithIds.put(R.id.music_text, 2);
    sViewsWithIds.put(R.id.play_button, 3);
  }

  public FragmentBottomBarBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The array is built inside the this(...) argument because Java requires the delegating call
    // to come first.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private FragmentBottomBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[2], (ImageView) bindings[3]);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
