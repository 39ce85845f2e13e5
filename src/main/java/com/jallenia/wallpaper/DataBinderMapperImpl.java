/*
 * Maps layout resource ids and root-view tags to binding classes for the layouts in this module,
 * so an inflated view can be wrapped in its typed ViewDataBinding. getLayoutId turns a root tag
 * such as "layout/activity_login_0" into a layout id through InnerLayoutIdLookup. getDataBinder
 * turns that id into a dense index from 1 to 76 through layoutIndexById, checks the tag again, and
 * constructs the matching BindingImpl class. Both tables and the switch must list the same 76
 * layouts with the same R class for each, or a lookup yields 0 or null. All state is static and
 * filled in class initializers, and collectDependencies names four other mappers for ids this one
 * does not hold.
 */
package com.jallenia.wallpaper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenia.wallpaper.databinding.ActivityAboutUsBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityBaseToolbarViewPagerBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityChineseTraditionLivewallpaperColorBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityClassifyBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityCommonTabViewPageBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityEditUserInfo2BindingImpl;
import com.jallenia.wallpaper.databinding.ActivityEncouragmentBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityFeedbackBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityGroupImagePreviewBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityGuessLikeBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityGuessLikeLiveWallpaperBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityHeadImageBrowseBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityHistoryBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityHotRecommendBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityImageViewPreviewBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityLoanNewBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityLoanResultBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityLoginBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityMainBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityMineContainerBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityMyTypeBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityPasswordLivewallpaperGenerationBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityPowerSplashBindingImpl;
import com.jallenia.wallpaper.databinding.ActivitySearchBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityTextWallpaperBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityTranslateBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityUnitConvertBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityUserEditTypeBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityVideoBrowseBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityWxBindingImpl;
import com.jallenia.wallpaper.databinding.DialogLoginBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentBaseToolbarViewPagerBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentBottomBarBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentClassifyLiveWallpaperBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentCommonTabViewpageBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentCopyTxtBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentCopyTxtListBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentCountdownBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentDesktopWallpaperBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentFreewallpaperClassifyTabBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentFreewallpaperDiscoverTabBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentHeadAndEmojiBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentHeadBrowseBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentHeadlineBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentHotRecommendStaticWallpaperBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentInterestWallpaperBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentLiveWallpaperBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentMainBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentMomentsImgBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentMyHistoryBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentRingVpBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentRingWallpaperBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentSettingsBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentSettingsUserBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentStaticWallpaperBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentUserBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentUserEncouragementBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentUserTypeEditBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentVideoBrowseBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentWallpaperBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentWallpaperGroupBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentWallpaperVideoBindingImpl;
import com.jallenia.wallpaper.databinding.ItemClassifyDesktopBindingImpl;
import com.jallenia.wallpaper.databinding.ItemCommonTabViewpageLayoutBindingImpl;
import com.jallenia.wallpaper.databinding.ItemCopyTxtLayoutBindingImpl;
import com.jallenia.wallpaper.databinding.ItemCopyTxtTypeLayoutBindingImpl;
import com.jallenia.wallpaper.databinding.ItemFreeHomeVpLayoutBindingImpl;
import com.jallenia.wallpaper.databinding.ItemGroupLiveWallpaperBindingImpl;
import com.jallenia.wallpaper.databinding.ItemGuesslikeHorizontalBindingImpl;
import com.jallenia.wallpaper.databinding.ItemHotGroupLayoutBindingImpl;
import com.jallenia.wallpaper.databinding.ItemHotRecommendStaticWallpaperLayoutBindingImpl;
import com.jallenia.wallpaper.databinding.ItemLiveWallpaperTypeLayoutBindingImpl;
import com.jallenia.wallpaper.databinding.ItemMomentsLayoutBindingImpl;
import com.jallenia.wallpaper.databinding.ItemStaticLiveWallpaperLayoutBindingImpl;
import com.jallenia.wallpaper.databinding.ItemStaticWallpaperLayoutBindingImpl;
import com.jallenia.wallpaper.databinding.ItemTrendWallpaperLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances carry no fields of their own. Every answer comes from the static tables below, so
 * separate instances give identical results and none needs setting up before its methods are
 * called.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keyed by layout resource id, valued by a dense case number from 1 to 76 that the switch in
   * getDataBinder uses. Numbering starts at 1 because SparseIntArray.get returns 0 for an absent
   * key, so 0 can mean "not a layout of this module". The initial capacity of 76 equals the number
   * of puts in the static block, so the array is sized for the full table from the start.
   */
  private static final SparseIntArray layoutIndexById = new SparseIntArray(76);

  static {
    // Case numbers follow the layout names in alphabetical order: activity layouts take 1 to 30,
    // dialog_login takes 31, fragment layouts 32 to 62 and item layouts 63 to 76. Only agreement
    // with the switch matters. A new layout needs an unused number here plus a case with that
    // number in getDataBinder, and renumbering an entry without moving its case would build the
    // wrong binding class for that layout.
    layoutIndexById.put(com.cscc.livewallpaper.R.layout.activity_about_us, 1);
    layoutIndexById.put(com.cscc.livewallpaper.R.layout.activity_base_toolbar_view_pager, 2);
    layoutIndexById.put(com.cscc.livewallpaper.R.layout.activity_chinese_tradition_livewallpaper_color, 3);
    layoutIndexById.put(com.cscc.livewallpaper.R.layout.activity_classify, 4);
    layoutIndexById.put(com.cscc.livewallpaper.R.layout.activity_common_tab_view_page, 5);
    layoutIndexById.put(com.cscc.livewallpaper.R.layout.activity_edit_user_info2, 6);
    layoutIndexById.put(com.cscc.livewallpaper.R.layout.activity_encouragment, 7);
    layoutIndexById.put(com.cscc.livewallpaper.R.layout.activity_feedback, 8);
    layoutIndexById.put(com.cscc.livewallpaper.R.layout.activity_group_image_preview, 9);
    layoutIndexById.put(com.cscc.livewallpaper.R.layout.activity_guess_like, 10);
    layoutIndexById.put(com.cscc.livewallpaper.R.layout.activity_guess_like_live_wallpaper, 11);
    layoutIndexById.put(com.cscc.livewallpaper.R.layout.activity_head_image_browse, 12);
    layoutIndexById.put(com.cscc.livewallpaper.R.layout.activity_history, 13);
    layoutIndexById.put(com.cscc.livewallpaper.R.layout.activity_hot_recommend, 14);
    layoutIndexById.put(com.cscc.livewallpaper.R.layout.activity_image_view_preview, 15);
    layoutIndexById.put(com.cscc.livewallpaper.R.layout.activity_loan_new, 16);
    layoutIndexById.put(com.cscc.livewallpaper.R.layout.activity_loan_result, 17);
    layoutIndexById.put(com.cscc.livewallpaper.R.layout.activity_login, 18);
    // This key comes from com.jallenia.sign_utils.R, not com.cscc.livewallpaper.R like its neighbours.
    // The activity_main entry in InnerLayoutIdLookup uses the same class. Both places must keep
    // using the same class, or getLayoutId returns an id that this table does not index.
    layoutIndexById.put(com.jallenia.sign_utils.R.layout.activity_main, 19);
    layoutIndexById.put(com.cscc.livewallpaper.R.layout.activity_mine_container, 20);
    layoutIndexById.put(com.cscc.livewallpaper.R.layout.activity_my_type, 21);
    layoutIndexById.put(com.cscc.livewallpaper.R.layout.activity_password_livewallpaper_generation, 22);
    layoutIndexById.put(com.cscc.livewallpaper.R.layout.activity_power_splash, 23);
    layoutIndexById.put(com.cscc.livewallpaper.R.layout.activity_search, 24);
    layoutIndexById.put(com.cscc.livewallpaper.R.layout.activity_text_wallpaper, 25);
    layoutIndexById.put(com.cscc.livewallpaper.R.layout.activity_translate, 26);
    layoutIndexById.put(com.cscc.livewallpaper.R.layout.activity_unit_convert, 27);
    layoutIndexById.put(com.cscc.livewallpaper.R.layout.activity_user_edit_type, 28);
    layoutIndexById.put(com.cscc.livewallpaper.R.layout.activity_video_browse, 29);
    layoutIndexById.put(com.cscc.livewallpaper.R.layout.activity_wx, 30);
    // dialog_login sorts between the activity and the fragment names, so it alone takes 31 and the
    // fragment range begins at 32.
    layoutIndexById.put(com.cscc.livewallpaper.R.layout.dialog_login, 31);
    layoutIndexById.put(com.cscc.livewallpaper.R.layout.fragment_base_toolbar_view_pager, 32);
    layoutIndexById.put(com.cscc.livewallpaper.R.layout.fragment_bottom_bar, 33);
    layoutIndexById.put(com.cscc.livewallpaper.R.layout.fragment_classify_live_wallpaper, 34);
    layoutIndexById.put(com.cscc.livewallpaper.R.layout.fragment_common_tab_viewpage, 35);
    layoutIndexById.put(com.cscc.livewallpaper.R.layout.fragment_copy_txt, 36);
    layoutIndexById.put(com.cscc.livewallpaper.R.layout.fragment_copy_txt_list, 37);
    layoutIndexById.put(com.cscc.livewallpaper.R.layout.fragment_countdown, 38);
    layoutIndexById.put(com.cscc.livewallpaper.R.layout.fragment_desktop_wallpaper, 39);
    layoutIndexById.put(com.cscc.livewallpaper.R.layout.fragment_freewallpaper_classify_tab, 40);
    layoutIndexById.put(com.cscc.livewallpaper.R.layout.fragment_freewallpaper_discover_tab, 41);
    layoutIndexById.put(com.cscc.livewallpaper.R.layout.fragment_head_and_emoji, 42);
    layoutIndexById.put(com.cscc.livewallpaper.R.layout.fragment_head_browse, 43);
    layoutIndexById.put(com.cscc.livewallpaper.R.layout.fragment_headline, 44);
    layoutIndexById.put(com.cscc.livewallpaper.R.layout.fragment_hot_recommend_static_wallpaper, 45);
    layoutIndexById.put(com.cscc.livewallpaper.R.layout.fragment_interest_wallpaper, 46);
    layoutIndexById.put(com.cscc.livewallpaper.R.layout.fragment_live_wallpaper, 47);
    layoutIndexById.put(com.cscc.livewallpaper.R.layout.fragment_main, 48);
    layoutIndexById.put(com.cscc.livewallpaper.R.layout.fragment_moments_img, 49);
    layoutIndexById.put(com.cscc.livewallpaper.R.layout.fragment_my_history, 50);
    layoutIndexById.put(com.cscc.livewallpaper.R.layout.fragment_ring_vp, 51);
    layoutIndexById.put(com.cscc.livewallpaper.R.layout.fragment_ring_wallpaper, 52);
    layoutIndexById.put(com.cscc.livewallpaper.R.layout.fragment_settings, 53);
    layoutIndexById.put(com.cscc.livewallpaper.R.layout.fragment_settings_user, 54);
    layoutIndexById.put(com.cscc.livewallpaper.R.layout.fragment_static_wallpaper, 55);
    layoutIndexById.put(com.cscc.livewallpaper.R.layout.fragment_user, 56);
    layoutIndexById.put(com.cscc.livewallpaper.R.layout.fragment_user_encouragement, 57);
    layoutIndexById.put(com.cscc.livewallpaper.R.layout.fragment_user_type_edit, 58);
    layoutIndexById.put(com.cscc.livewallpaper.R.layout.fragment_video_browse, 59);
    layoutIndexById.put(com.cscc.livewallpaper.R.layout.fragment_wallpaper, 60);
    layoutIndexById.put(com.cscc.livewallpaper.R.layout.fragment_wallpaper_group, 61);
    layoutIndexById.put(com.cscc.livewallpaper.R.layout.fragment_wallpaper_video, 62);
    layoutIndexById.put(com.cscc.livewallpaper.R.layout.item_classify_desktop, 63);
    layoutIndexById.put(com.cscc.livewallpaper.R.layout.item_common_tab_viewpage_layout, 64);
    layoutIndexById.put(com.cscc.livewallpaper.R.layout.item_copy_txt_layout, 65);
    layoutIndexById.put(com.cscc.livewallpaper.R.layout.item_copy_txt_type_layout, 66);
    layoutIndexById.put(com.cscc.livewallpaper.R.layout.item_free_home_vp_layout, 67);
    layoutIndexById.put(com.cscc.livewallpaper.R.layout.item_group_live_wallpaper, 68);
    layoutIndexById.put(com.cscc.livewallpaper.R.layout.item_guesslike_horizontal, 69);
    layoutIndexById.put(com.cscc.livewallpaper.R.layout.item_hot_group_layout, 70);
    layoutIndexById.put(com.cscc.livewallpaper.R.layout.item_hot_recommend_static_wallpaper_layout, 71);
    layoutIndexById.put(com.cscc.livewallpaper.R.layout.item_live_wallpaper_type_layout, 72);
    layoutIndexById.put(com.cscc.livewallpaper.R.layout.item_moments_layout, 73);
    layoutIndexById.put(com.cscc.livewallpaper.R.layout.item_static_live_wallpaper_layout, 74);
    layoutIndexById.put(com.cscc.livewallpaper.R.layout.item_static_wallpaper_layout, 75);
    // 76 is the highest index. It matches the capacity given to layoutIndexById, the capacity of
    // InnerLayoutIdLookup.sKeys, and the last case in getDataBinder.
    layoutIndexById.put(com.cscc.livewallpaper.R.layout.item_trend_wallpaper_layout, 76);
  }

  /**
   * Returns null for any layout id absent from layoutIndexById rather than throwing, which leaves
   * other mappers, such as those from collectDependencies, free to handle that id. For a known id
   * it throws instead when the root tag is missing or does not match, because then the view and
   * the layout id disagree.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_login gives 18 and the switch below runs, while an id from
    // another module's layout gives 0, skips the whole block and reaches the final return null.
    int localizedLayoutId = layoutIndexById.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and reused by every case, both for the equals check and for the text
      // of the error message.
      final Object tag = view.getTag();
      // A null tag throws before the switch for every one of the 76 layouts, so a root view
      // without a tag fails here even when its layout id is correct.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch works on the dense index rather than the resource id because case labels must
      // be compile-time constants, which 1 to 76 always are whatever values the R fields hold.
      // Each case either returns a new binding or throws, so no case falls through to the next.
      switch(localizedLayoutId) {
        // Each case has the same shape. The tag must equal "layout/<name>_0" exactly, the same
        // string used as that layout's key in InnerLayoutIdLookup, so a tag that getLayoutId
        // resolved to this layout passes. equals is called on the literal, so a tag that is not a
        // String just fails the test and reaches the throw, whose message shows its toString.
        case  1:  {
          if("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          // Unlike the null returned for unknown ids, this exception ends the lookup. For example,
          // a root tagged "layout/activity_feedback_0" passed along with the id of
          // activity_about_us lands here.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  2:  {
          if("layout/activity_base_toolbar_view_pager_0".equals(tag)) {
            return new ActivityBaseToolbarViewPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base_toolbar_view_pager is invalid. Received: " + tag);
        }
        // The long layout name is carried unchanged into the tag, so the check still needs the
        // whole string; no prefix of it is accepted.
        case  3:  {
          if("layout/activity_chinese_tradition_livewallpaper_color_0".equals(tag)) {
            return new ActivityChineseTraditionLivewallpaperColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chinese_tradition_livewallpaper_color is invalid. Received: " + tag);
        }
        case  4:  {
          if("layout/activity_classify_0".equals(tag)) {
            return new ActivityClassifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_classify is invalid. Received: " + tag);
        }
        case  5:  {
          if("layout/activity_common_tab_view_page_0".equals(tag)) {
            return new ActivityCommonTabViewPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_tab_view_page is invalid. Received: " + tag);
        }
        // The digit in edit_user_info2 is part of the name and of the tag, so
        // "layout/activity_edit_user_info_0" would not match this case.
        case  6:  {
          if("layout/activity_edit_user_info2_0".equals(tag)) {
            return new ActivityEditUserInfo2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_user_info2 is invalid. Received: " + tag);
        }
        // The spelling "encouragment" appears identically in the R field, the tag, the class name
        // and the error message. Changing only one of them breaks the match between getLayoutId
        // and this case.
        case  7:  {
          if("layout/activity_encouragment_0".equals(tag)) {
            return new ActivityEncouragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_encouragment is invalid. Received: " + tag);
        }
        case  8:  {
          if("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  9:  {
          if("layout/activity_group_image_preview_0".equals(tag)) {
            return new ActivityGroupImagePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_image_preview is invalid. Received: " + tag);
        }
        case  10:  {
          if("layout/activity_guess_like_0".equals(tag)) {
            return new ActivityGuessLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guess_like is invalid. Received: " + tag);
        }
        case  11:  {
          if("layout/activity_guess_like_live_wallpaper_0".equals(tag)) {
            return new ActivityGuessLikeLiveWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guess_like_live_wallpaper is invalid. Received: " + tag);
        }
        case  12:  {
          if("layout/activity_head_image_browse_0".equals(tag)) {
            return new ActivityHeadImageBrowseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_head_image_browse is invalid. Received: " + tag);
        }
        case  13:  {
          if("layout/activity_history_0".equals(tag)) {
            return new ActivityHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
        }
        case  14:  {
          if("layout/activity_hot_recommend_0".equals(tag)) {
            return new ActivityHotRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hot_recommend is invalid. Received: " + tag);
        }
        case  15:  {
          if("layout/activity_image_view_preview_0".equals(tag)) {
            return new ActivityImageViewPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_view_preview is invalid. Received: " + tag);
        }
        case  16:  {
          if("layout/activity_loan_new_0".equals(tag)) {
            return new ActivityLoanNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_loan_new is invalid. Received: " + tag);
        }
        case  17:  {
          if("layout/activity_loan_result_0".equals(tag)) {
            return new ActivityLoanResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_loan_result is invalid. Received: " + tag);
        }
        // Worked path: a root tagged "layout/activity_login_0" makes getLayoutId return
        // R.layout.activity_login, layoutIndexById maps that id to 18, and this check passes,
        // giving an ActivityLoginBindingImpl built from component and view.
        case  18:  {
          if("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Index 19 is reached through the sign_utils layout id, but the tag compared has the same
        // plain "layout/activity_main_0" form as every other case, and the class built is this
        // package's ActivityMainBindingImpl.
        case  19:  {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  20:  {
          if("layout/activity_mine_container_0".equals(tag)) {
            return new ActivityMineContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_container is invalid. Received: " + tag);
        }
        case  21:  {
          if("layout/activity_my_type_0".equals(tag)) {
            return new ActivityMyTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_type is invalid. Received: " + tag);
        }
        case  22:  {
          if("layout/activity_password_livewallpaper_generation_0".equals(tag)) {
            return new ActivityPasswordLivewallpaperGenerationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_password_livewallpaper_generation is invalid. Received: " + tag);
        }
        case  23:  {
          if("layout/activity_power_splash_0".equals(tag)) {
            return new ActivityPowerSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_power_splash is invalid. Received: " + tag);
        }
        case  24:  {
          if("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  25:  {
          if("layout/activity_text_wallpaper_0".equals(tag)) {
            return new ActivityTextWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_text_wallpaper is invalid. Received: " + tag);
        }
        case  26:  {
          if("layout/activity_translate_0".equals(tag)) {
            return new ActivityTranslateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_translate is invalid. Received: " + tag);
        }
        case  27:  {
          if("layout/activity_unit_convert_0".equals(tag)) {
            return new ActivityUnitConvertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_unit_convert is invalid. Received: " + tag);
        }
        case  28:  {
          if("layout/activity_user_edit_type_0".equals(tag)) {
            return new ActivityUserEditTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_edit_type is invalid. Received: " + tag);
        }
        case  29:  {
          if("layout/activity_video_browse_0".equals(tag)) {
            return new ActivityVideoBrowseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_browse is invalid. Received: " + tag);
        }
        case  30:  {
          if("layout/activity_wx_0".equals(tag)) {
            return new ActivityWxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wx is invalid. Received: " + tag);
        }
        // The tag carries only the layout name, so nothing in this check tells a dialog root apart
        // from an activity root. The test is the same string comparison as in cases 1 to 30.
        case  31:  {
          if("layout/dialog_login_0".equals(tag)) {
            return new DialogLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_login is invalid. Received: " + tag);
        }
        // Fragment layouts take 32 to 62 and are checked exactly like the activity ones. The index
        // range has no effect on how a case behaves.
        case  32:  {
          if("layout/fragment_base_toolbar_view_pager_0".equals(tag)) {
            return new FragmentBaseToolbarViewPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_toolbar_view_pager is invalid. Received: " + tag);
        }
        case  33:  {
          if("layout/fragment_bottom_bar_0".equals(tag)) {
            return new FragmentBottomBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_bar is invalid. Received: " + tag);
        }
        case  34:  {
          if("layout/fragment_classify_live_wallpaper_0".equals(tag)) {
            return new FragmentClassifyLiveWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_classify_live_wallpaper is invalid. Received: " + tag);
        }
        case  35:  {
          if("layout/fragment_common_tab_viewpage_0".equals(tag)) {
            return new FragmentCommonTabViewpageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_common_tab_viewpage is invalid. Received: " + tag);
        }
        case  36:  {
          if("layout/fragment_copy_txt_0".equals(tag)) {
            return new FragmentCopyTxtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_copy_txt is invalid. Received: " + tag);
        }
        // Cases 36 and 37 have tags where one name is a prefix of the other. Because equals
        // compares whole strings, "layout/fragment_copy_txt_0" never satisfies this case and
        // cannot be confused with case 36.
        case  37:  {
          if("layout/fragment_copy_txt_list_0".equals(tag)) {
            return new FragmentCopyTxtListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_copy_txt_list is invalid. Received: " + tag);
        }
        case  38:  {
          if("layout/fragment_countdown_0".equals(tag)) {
            return new FragmentCountdownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_countdown is invalid. Received: " + tag);
        }
        case  39:  {
          if("layout/fragment_desktop_wallpaper_0".equals(tag)) {
            return new FragmentDesktopWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_desktop_wallpaper is invalid. Received: " + tag);
        }
        case  40:  {
          if("layout/fragment_freewallpaper_classify_tab_0".equals(tag)) {
            return new FragmentFreewallpaperClassifyTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_freewallpaper_classify_tab is invalid. Received: " + tag);
        }
        case  41:  {
          if("layout/fragment_freewallpaper_discover_tab_0".equals(tag)) {
            return new FragmentFreewallpaperDiscoverTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_freewallpaper_discover_tab is invalid. Received: " + tag);
        }
        case  42:  {
          if("layout/fragment_head_and_emoji_0".equals(tag)) {
            return new FragmentHeadAndEmojiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_head_and_emoji is invalid. Received: " + tag);
        }
        case  43:  {
          if("layout/fragment_head_browse_0".equals(tag)) {
            return new FragmentHeadBrowseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_head_browse is invalid. Received: " + tag);
        }
        case  44:  {
          if("layout/fragment_headline_0".equals(tag)) {
            return new FragmentHeadlineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_headline is invalid. Received: " + tag);
        }
        case  45:  {
          if("layout/fragment_hot_recommend_static_wallpaper_0".equals(tag)) {
            return new FragmentHotRecommendStaticWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hot_recommend_static_wallpaper is invalid. Received: " + tag);
        }
        case  46:  {
          if("layout/fragment_interest_wallpaper_0".equals(tag)) {
            return new FragmentInterestWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_interest_wallpaper is invalid. Received: " + tag);
        }
        case  47:  {
          if("layout/fragment_live_wallpaper_0".equals(tag)) {
            return new FragmentLiveWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_wallpaper is invalid. Received: " + tag);
        }
        // fragment_main and activity_main are separate entries, 48 and 19, with separate tags. The
        // key for fragment_main comes from com.cscc.livewallpaper.R like the rest.
        case  48:  {
          if("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  49:  {
          if("layout/fragment_moments_img_0".equals(tag)) {
            return new FragmentMomentsImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_moments_img is invalid. Received: " + tag);
        }
        case  50:  {
          if("layout/fragment_my_history_0".equals(tag)) {
            return new FragmentMyHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_history is invalid. Received: " + tag);
        }
        case  51:  {
          if("layout/fragment_ring_vp_0".equals(tag)) {
            return new FragmentRingVpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ring_vp is invalid. Received: " + tag);
        }
        case  52:  {
          if("layout/fragment_ring_wallpaper_0".equals(tag)) {
            return new FragmentRingWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ring_wallpaper is invalid. Received: " + tag);
        }
        case  53:  {
          if("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  54:  {
          if("layout/fragment_settings_user_0".equals(tag)) {
            return new FragmentSettingsUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_user is invalid. Received: " + tag);
        }
        case  55:  {
          if("layout/fragment_static_wallpaper_0".equals(tag)) {
            return new FragmentStaticWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_static_wallpaper is invalid. Received: " + tag);
        }
        case  56:  {
          if("layout/fragment_user_0".equals(tag)) {
            return new FragmentUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user is invalid. Received: " + tag);
        }
        case  57:  {
          if("layout/fragment_user_encouragement_0".equals(tag)) {
            return new FragmentUserEncouragementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_encouragement is invalid. Received: " + tag);
        }
        case  58:  {
          if("layout/fragment_user_type_edit_0".equals(tag)) {
            return new FragmentUserTypeEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_type_edit is invalid. Received: " + tag);
        }
        case  59:  {
          if("layout/fragment_video_browse_0".equals(tag)) {
            return new FragmentVideoBrowseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_browse is invalid. Received: " + tag);
        }
        case  60:  {
          if("layout/fragment_wallpaper_0".equals(tag)) {
            return new FragmentWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallpaper is invalid. Received: " + tag);
        }
        case  61:  {
          if("layout/fragment_wallpaper_group_0".equals(tag)) {
            return new FragmentWallpaperGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallpaper_group is invalid. Received: " + tag);
        }
        case  62:  {
          if("layout/fragment_wallpaper_video_0".equals(tag)) {
            return new FragmentWallpaperVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallpaper_video is invalid. Received: " + tag);
        }
        // Item layouts take 63 to 76 and pass through the same tag check as every other case.
        case  63:  {
          if("layout/item_classify_desktop_0".equals(tag)) {
            return new ItemClassifyDesktopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_classify_desktop is invalid. Received: " + tag);
        }
        case  64:  {
          if("layout/item_common_tab_viewpage_layout_0".equals(tag)) {
            return new ItemCommonTabViewpageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_tab_viewpage_layout is invalid. Received: " + tag);
        }
        case  65:  {
          if("layout/item_copy_txt_layout_0".equals(tag)) {
            return new ItemCopyTxtLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_copy_txt_layout is invalid. Received: " + tag);
        }
        case  66:  {
          if("layout/item_copy_txt_type_layout_0".equals(tag)) {
            return new ItemCopyTxtTypeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_copy_txt_type_layout is invalid. Received: " + tag);
        }
        case  67:  {
          if("layout/item_free_home_vp_layout_0".equals(tag)) {
            return new ItemFreeHomeVpLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_free_home_vp_layout is invalid. Received: " + tag);
        }
        case  68:  {
          if("layout/item_group_live_wallpaper_0".equals(tag)) {
            return new ItemGroupLiveWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group_live_wallpaper is invalid. Received: " + tag);
        }
        // "guesslike" is written without an underscore here, while the activity layouts use
        // "guess_like". Each tag must match its own layout's spelling exactly.
        case  69:  {
          if("layout/item_guesslike_horizontal_0".equals(tag)) {
            return new ItemGuesslikeHorizontalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_guesslike_horizontal is invalid. Received: " + tag);
        }
        case  70:  {
          if("layout/item_hot_group_layout_0".equals(tag)) {
            return new ItemHotGroupLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hot_group_layout is invalid. Received: " + tag);
        }
        case  71:  {
          if("layout/item_hot_recommend_static_wallpaper_layout_0".equals(tag)) {
            return new ItemHotRecommendStaticWallpaperLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hot_recommend_static_wallpaper_layout is invalid. Received: " + tag);
        }
        case  72:  {
          if("layout/item_live_wallpaper_type_layout_0".equals(tag)) {
            return new ItemLiveWallpaperTypeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_wallpaper_type_layout is invalid. Received: " + tag);
        }
        case  73:  {
          if("layout/item_moments_layout_0".equals(tag)) {
            return new ItemMomentsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_moments_layout is invalid. Received: " + tag);
        }
        case  74:  {
          if("layout/item_static_live_wallpaper_layout_0".equals(tag)) {
            return new ItemStaticLiveWallpaperLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_static_live_wallpaper_layout is invalid. Received: " + tag);
        }
        case  75:  {
          if("layout/item_static_wallpaper_layout_0".equals(tag)) {
            return new ItemStaticWallpaperLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_static_wallpaper_layout is invalid. Received: " + tag);
        }
        // This is the last case. A layout given 77 in layoutIndexById without a case here would
        // pass the positive-index test, match no label, leave the switch and return null instead
        // of throwing.
        case  76:  {
          if("layout/item_trend_wallpaper_layout_0".equals(tag)) {
            return new ItemTrendWallpaperLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trend_wallpaper_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached for index 0, meaning an unknown layout id, and for any positive index that has no
    // case.
    return null;
  }

  /**
   * Covers layouts whose binding spans several root views. Its switch has no cases, so for any
   * input it either returns null or, when the layout id is known and the first view has no tag,
   * throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any table is read, so views[0] below is never
    // taken from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same lookup as in the single-view overload, so an unknown id gives 0 and goes straight
    // to return null.
    int localizedLayoutId = layoutIndexById.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; tags on the other views in the array are never
      // read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no case labels, control always leaves this switch and falls through to return null.
      switch(localizedLayoutId) {
      }
    }
    // Reached for null or empty input, for unknown ids, and for every known id whose first view
    // has a tag.
    return null;
  }

  /**
   * Runs in the opposite direction to getDataBinder: from a root view's tag to the layout resource
   * id that getDataBinder expects.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 here, while getDataBinder throws on the same null tag. Callers of this
    // method therefore see "unknown" instead of an exception.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys triggers that class's static initializer, so the
    // map is built on the first call here and not when DataBinderMapperImpl itself loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A tag missing from the map, such as "layout/activity_login_1" or one belonging to another
    // module, makes HashMap.get return null, which becomes 0. The Integer is unboxed only when it
    // is non-null, so no NullPointerException can occur.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR field id into its name. Only id 0 is registered; SparseArray.get returns null for
   * every other id, and that null is passed straight back.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As in getLayoutId, the first read here initializes the holder class, which fills its
    // one-entry array at that point.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Names the mappers for layouts and BR ids that this class does not hold, so a lookup that
   * returns null or 0 here can be tried against them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 4 equals the four adds below. Each call creates new mapper instances and a new
    // list, so the caller owns the result and changes to it affect nothing else.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // This mapper comes from the androidx data binding base adapters library rather than from this
    // application's packages.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    // sign_utils also supplies the R class for activity_main in both tables of this class. Its
    // mapper being listed here does not change that this class builds ActivityMainBindingImpl
    // itself for that id.
    result.add(new com.jallenia.sign_utils.DataBinderMapperImpl());
    result.add(new com.jallenia.tools.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the table of BR ids to names. As a nested static class it is initialized only when
   * convertBrIdToString first reads sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 1 fits the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // The pair of 0 and "_all" is the only registration, so convertBrIdToString resolves no
      // other property id from this class.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the tag-to-layout-id map read by getLayoutId. Each key is the string that the matching
   * getDataBinder case compares against, and each value is the R field used for that layout in
   * layoutIndexById.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap(76) rounds its table up to 128 buckets. With the default load factor of 0.75 the
     * resize threshold is 96, so the 76 puts below never trigger a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(76);

    static {
      // If a key here differs from the string in the matching case, getLayoutId returns 0 for the
      // very tag that getDataBinder accepts. Both spellings must change together.
      sKeys.put("layout/activity_about_us_0", com.cscc.livewallpaper.R.layout.activity_about_us);
      sKeys.put("layout/activity_base_toolbar_view_pager_0", com.cscc.livewallpaper.R.layout.activity_base_toolbar_view_pager);
      sKeys.put("layout/activity_chinese_tradition_livewallpaper_color_0", com.cscc.livewallpaper.R.layout.activity_chinese_tradition_livewallpaper_color);
      sKeys.put("layout/activity_classify_0", com.cscc.livewallpaper.R.layout.activity_classify);
      sKeys.put("layout/activity_common_tab_view_page_0", com.cscc.livewallpaper.R.layout.activity_common_tab_view_page);
      sKeys.put("layout/activity_edit_user_info2_0", com.cscc.livewallpaper.R.layout.activity_edit_user_info2);
      sKeys.put("layout/activity_encouragment_0", com.cscc.livewallpaper.R.layout.activity_encouragment);
      sKeys.put("layout/activity_feedback_0", com.cscc.livewallpaper.R.layout.activity_feedback);
      sKeys.put("layout/activity_group_image_preview_0", com.cscc.livewallpaper.R.layout.activity_group_image_preview);
      sKeys.put("layout/activity_guess_like_0", com.cscc.livewallpaper.R.layout.activity_guess_like);
      sKeys.put("layout/activity_guess_like_live_wallpaper_0", com.cscc.livewallpaper.R.layout.activity_guess_like_live_wallpaper);
      sKeys.put("layout/activity_head_image_browse_0", com.cscc.livewallpaper.R.layout.activity_head_image_browse);
      sKeys.put("layout/activity_history_0", com.cscc.livewallpaper.R.layout.activity_history);
      sKeys.put("layout/activity_hot_recommend_0", com.cscc.livewallpaper.R.layout.activity_hot_recommend);
      sKeys.put("layout/activity_image_view_preview_0", com.cscc.livewallpaper.R.layout.activity_image_view_preview);
      sKeys.put("layout/activity_loan_new_0", com.cscc.livewallpaper.R.layout.activity_loan_new);
      sKeys.put("layout/activity_loan_result_0", com.cscc.livewallpaper.R.layout.activity_loan_result);
      // The value matches the key given to 18 in layoutIndexById, which completes the path from
      // this tag to ActivityLoginBindingImpl.
      sKeys.put("layout/activity_login_0", com.cscc.livewallpaper.R.layout.activity_login);
      // This maps to com.jallenia.sign_utils.R.layout.activity_main, the same class used for this
      // layout in layoutIndexById. If the two ever differ, getLayoutId returns an id that
      // getDataBinder looks up as 0, and the binding comes back null.
      sKeys.put("layout/activity_main_0", com.jallenia.sign_utils.R.layout.activity_main);
      sKeys.put("layout/activity_mine_container_0", com.cscc.livewallpaper.R.layout.activity_mine_container);
      sKeys.put("layout/activity_my_type_0", com.cscc.livewallpaper.R.layout.activity_my_type);
      sKeys.put("layout/activity_password_livewallpaper_generation_0", com.cscc.livewallpaper.R.layout.activity_password_livewallpaper_generation);
      sKeys.put("layout/activity_power_splash_0", com.cscc.livewallpaper.R.layout.activity_power_splash);
      sKeys.put("layout/activity_search_0", com.cscc.livewallpaper.R.layout.activity_search);
      sKeys.put("layout/activity_text_wallpaper_0", com.cscc.livewallpaper.R.layout.activity_text_wallpaper);
      sKeys.put("layout/activity_translate_0", com.cscc.livewallpaper.R.layout.activity_translate);
      sKeys.put("layout/activity_unit_convert_0", com.cscc.livewallpaper.R.layout.activity_unit_convert);
      sKeys.put("layout/activity_user_edit_type_0", com.cscc.livewallpaper.R.layout.activity_user_edit_type);
      sKeys.put("layout/activity_video_browse_0", com.cscc.livewallpaper.R.layout.activity_video_browse);
      sKeys.put("layout/activity_wx_0", com.cscc.livewallpaper.R.layout.activity_wx);
      // The dialog layout is keyed like every other layout, with no separate prefix for dialogs.
      sKeys.put("layout/dialog_login_0", com.cscc.livewallpaper.R.layout.dialog_login);
      sKeys.put("layout/fragment_base_toolbar_view_pager_0", com.cscc.livewallpaper.R.layout.fragment_base_toolbar_view_pager);
      sKeys.put("layout/fragment_bottom_bar_0", com.cscc.livewallpaper.R.layout.fragment_bottom_bar);
      sKeys.put("layout/fragment_classify_live_wallpaper_0", com.cscc.livewallpaper.R.layout.fragment_classify_live_wallpaper);
      sKeys.put("layout/fragment_common_tab_viewpage_0", com.cscc.livewallpaper.R.layout.fragment_common_tab_viewpage);
      sKeys.put("layout/fragment_copy_txt_0", com.cscc.livewallpaper.R.layout.fragment_copy_txt);
      sKeys.put("layout/fragment_copy_txt_list_0", com.cscc.livewallpaper.R.layout.fragment_copy_txt_list);
      sKeys.put("layout/fragment_countdown_0", com.cscc.livewallpaper.R.layout.fragment_countdown);
      sKeys.put("layout/fragment_desktop_wallpaper_0", com.cscc.livewallpaper.R.layout.fragment_desktop_wallpaper);
      sKeys.put("layout/fragment_freewallpaper_classify_tab_0", com.cscc.livewallpaper.R.layout.fragment_freewallpaper_classify_tab);
      sKeys.put("layout/fragment_freewallpaper_discover_tab_0", com.cscc.livewallpaper.R.layout.fragment_freewallpaper_discover_tab);
      sKeys.put("layout/fragment_head_and_emoji_0", com.cscc.livewallpaper.R.layout.fragment_head_and_emoji);
      sKeys.put("layout/fragment_head_browse_0", com.cscc.livewallpaper.R.layout.fragment_head_browse);
      sKeys.put("layout/fragment_headline_0", com.cscc.livewallpaper.R.layout.fragment_headline);
      sKeys.put("layout/fragment_hot_recommend_static_wallpaper_0", com.cscc.livewallpaper.R.layout.fragment_hot_recommend_static_wallpaper);
      sKeys.put("layout/fragment_interest_wallpaper_0", com.cscc.livewallpaper.R.layout.fragment_interest_wallpaper);
      sKeys.put("layout/fragment_live_wallpaper_0", com.cscc.livewallpaper.R.layout.fragment_live_wallpaper);
      // fragment_main keeps its own key and id, separate from activity_main.
      sKeys.put("layout/fragment_main_0", com.cscc.livewallpaper.R.layout.fragment_main);
      sKeys.put("layout/fragment_moments_img_0", com.cscc.livewallpaper.R.layout.fragment_moments_img);
      sKeys.put("layout/fragment_my_history_0", com.cscc.livewallpaper.R.layout.fragment_my_history);
      sKeys.put("layout/fragment_ring_vp_0", com.cscc.livewallpaper.R.layout.fragment_ring_vp);
      sKeys.put("layout/fragment_ring_wallpaper_0", com.cscc.livewallpaper.R.layout.fragment_ring_wallpaper);
      sKeys.put("layout/fragment_settings_0", com.cscc.livewallpaper.R.layout.fragment_settings);
      sKeys.put("layout/fragment_settings_user_0", com.cscc.livewallpaper.R.layout.fragment_settings_user);
      sKeys.put("layout/fragment_static_wallpaper_0", com.cscc.livewallpaper.R.layout.fragment_static_wallpaper);
      sKeys.put("layout/fragment_user_0", com.cscc.livewallpaper.R.layout.fragment_user);
      sKeys.put("layout/fragment_user_encouragement_0", com.cscc.livewallpaper.R.layout.fragment_user_encouragement);
      sKeys.put("layout/fragment_user_type_edit_0", com.cscc.livewallpaper.R.layout.fragment_user_type_edit);
      sKeys.put("layout/fragment_video_browse_0", com.cscc.livewallpaper.R.layout.fragment_video_browse);
      sKeys.put("layout/fragment_wallpaper_0", com.cscc.livewallpaper.R.layout.fragment_wallpaper);
      sKeys.put("layout/fragment_wallpaper_group_0", com.cscc.livewallpaper.R.layout.fragment_wallpaper_group);
      sKeys.put("layout/fragment_wallpaper_video_0", com.cscc.livewallpaper.R.layout.fragment_wallpaper_video);
      // Item layouts are mapped the same way here, so getLayoutId resolves an item root's tag just
      // as it does an activity's.
      sKeys.put("layout/item_classify_desktop_0", com.cscc.livewallpaper.R.layout.item_classify_desktop);
      sKeys.put("layout/item_common_tab_viewpage_layout_0", com.cscc.livewallpaper.R.layout.item_common_tab_viewpage_layout);
      sKeys.put("layout/item_copy_txt_layout_0", com.cscc.livewallpaper.R.layout.item_copy_txt_layout);
      sKeys.put("layout/item_copy_txt_type_layout_0", com.cscc.livewallpaper.R.layout.item_copy_txt_type_layout);
      sKeys.put("layout/item_free_home_vp_layout_0", com.cscc.livewallpaper.R.layout.item_free_home_vp_layout);
      sKeys.put("layout/item_group_live_wallpaper_0", com.cscc.livewallpaper.R.layout.item_group_live_wallpaper);
      sKeys.put("layout/item_guesslike_horizontal_0", com.cscc.livewallpaper.R.layout.item_guesslike_horizontal);
      sKeys.put("layout/item_hot_group_layout_0", com.cscc.livewallpaper.R.layout.item_hot_group_layout);
      sKeys.put("layout/item_hot_recommend_static_wallpaper_layout_0", com.cscc.livewallpaper.R.layout.item_hot_recommend_static_wallpaper_layout);
      sKeys.put("layout/item_live_wallpaper_type_layout_0", com.cscc.livewallpaper.R.layout.item_live_wallpaper_type_layout);
      sKeys.put("layout/item_moments_layout_0", com.cscc.livewallpaper.R.layout.item_moments_layout);
      sKeys.put("layout/item_static_live_wallpaper_layout_0", com.cscc.livewallpaper.R.layout.item_static_live_wallpaper_layout);
      sKeys.put("layout/item_static_wallpaper_layout_0", com.cscc.livewallpaper.R.layout.item_static_wallpaper_layout);
      // Last entry. The map ends with 76 keys, one for each case number in layoutIndexById.
      sKeys.put("layout/item_trend_wallpaper_layout_0", com.cscc.livewallpaper.R.layout.item_trend_wallpaper_layout);
    }
  }
}
