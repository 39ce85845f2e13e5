package com.jallenia.wallpaper.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentFreewallpaperClassifyTabBinding extends PlainBinding {
  public final TabLayout typeTab;
  public final TabLayout classTab;
  public final RecyclerView recyclerView;

  protected FragmentFreewallpaperClassifyTabBinding(Object _bindingComponent, View _root, TabLayout typeTab, TabLayout classTab, RecyclerView recyclerView) {
    super(_bindingComponent, _root, 0);
    this.typeTab = typeTab;
    this.classTab = classTab;
    this.recyclerView = recyclerView;
  }
}
