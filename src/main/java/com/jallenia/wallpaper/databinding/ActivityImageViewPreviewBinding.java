/*
 * Holds the image preview screen's ten views as public final fields: a classic ViewPager, back
 * icon, page label, and download, settings and collect rows, each row with its own label or ad
 * icon.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

public abstract class ActivityImageViewPreviewBinding extends PlainBinding {
  /**
   * Despite its name, vp2 is typed as the older androidx ViewPager, not ViewPager2.
   */
  public final ViewPager vp2;
  public final ImageView ivBack;
  public final TextView tvCurrentPage;
  public final LinearLayout llDownload;
  public final TextView tvDownloadContent;
  public final ImageView ivDownloadAd;
  public final LinearLayout llSettings;
  public final ImageView ivSettingsAd;
  public final LinearLayout llCollect;
  public final TextView tvCollect;

  /**
   * The subclass must pass these ten views in this exact order, because each one is assigned to
   * the field in the same position.
   */
  protected ActivityImageViewPreviewBinding(Object _bindingComponent, View _root, ViewPager vp2, ImageView ivBack, TextView tvCurrentPage, LinearLayout llDownload, TextView tvDownloadContent, ImageView ivDownloadAd, LinearLayout llSettings, ImageView ivSettingsAd, LinearLayout llCollect, TextView tvCollect) {
    super(_bindingComponent, _root, 0);
    this.vp2 = vp2;
    this.ivBack = ivBack;
    this.tvCurrentPage = tvCurrentPage;
    this.llDownload = llDownload;
    this.tvDownloadContent = tvDownloadContent;
    this.ivDownloadAd = ivDownloadAd;
    this.llSettings = llSettings;
    this.ivSettingsAd = ivSettingsAd;
    this.llCollect = llCollect;
    this.tvCollect = tvCollect;
  }
}
