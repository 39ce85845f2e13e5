/*
 * Maps string resource names to fixed int identifiers, so other code can name a string by a
 * constant instead of a raw number. The class holds only public static final int fields and a
 * private constructor. It keeps no state, needs no call order and is used only through static
 * field access. Each field is a compile-time constant, so a class that reads one gets the value
 * copied into its own class file. A changed value here reaches callers only after they are
 * recompiled.
 */
package com.allen.library;

/**
 * Declared final with only a private constructor, so it can be neither subclassed nor instantiated
 * from outside. The fields are listed in alphabetical order, and their values rise in the same
 * order with gaps between some runs. No two fields share a value, so a lookup by value would find
 * at most one name.
 */
public final class R$string {

    /**
     * The abc_ constants form one unbroken run, each value exactly one above the previous.
     * Inserting a name inside the run would mean shifting every later value to keep it unbroken.
     */
    public static final int abc_action_bar_home_description = 0x7f0c00b1;

    public static final int abc_action_bar_up_description = 0x7f0c00b2;

    public static final int abc_action_menu_overflow_description = 0x7f0c00b3;

    public static final int abc_action_mode_done = 0x7f0c00b4;

    public static final int abc_activity_chooser_view_see_all = 0x7f0c00b5;

    public static final int abc_activitychooserview_choose_application = 0x7f0c00b6;

    public static final int abc_capital_off = 0x7f0c00b7;

    public static final int abc_capital_on = 0x7f0c00b8;

    public static final int abc_menu_alt_shortcut_label = 0x7f0c00b9;

    public static final int abc_menu_ctrl_shortcut_label = 0x7f0c00ba;

    public static final int abc_menu_delete_shortcut_label = 0x7f0c00bb;

    public static final int abc_menu_enter_shortcut_label = 0x7f0c00bc;

    public static final int abc_menu_function_shortcut_label = 0x7f0c00bd;

    public static final int abc_menu_meta_shortcut_label = 0x7f0c00be;

    public static final int abc_menu_shift_shortcut_label = 0x7f0c00bf;

    public static final int abc_menu_space_shortcut_label = 0x7f0c00c0;

    public static final int abc_menu_sym_shortcut_label = 0x7f0c00c1;

    public static final int abc_prepend_shortcut_label = 0x7f0c00c2;

    public static final int abc_search_hint = 0x7f0c00c3;

    public static final int abc_searchview_description_clear = 0x7f0c00c4;

    public static final int abc_searchview_description_query = 0x7f0c00c5;

    public static final int abc_searchview_description_search = 0x7f0c00c6;

    public static final int abc_searchview_description_submit = 0x7f0c00c7;

    public static final int abc_searchview_description_voice = 0x7f0c00c8;

    public static final int abc_shareactionprovider_share_with = 0x7f0c00c9;

    public static final int abc_shareactionprovider_share_with_application = 0x7f0c00ca;

    public static final int abc_toolbar_collapse_description = 0x7f0c00cb;

    /**
     * The value jumps well past the end of the abc_ run here. Any code that assumes names sharing
     * a prefix have neighbouring numbers cannot rely on that across groups.
     */
    public static final int app_name = 0x7f0c00ef;

    public static final int appbar_scrolling_view_behavior = 0x7f0c00f0;

    public static final int bottom_sheet_behavior = 0x7f0c0101;

    public static final int character_counter_content_description = 0x7f0c0108;

    public static final int character_counter_overflowed_content_description = 0x7f0c0109;

    public static final int character_counter_pattern = 0x7f0c010a;

    public static final int chip_text = 0x7f0c010b;

    public static final int clear_text_end_icon_content_description = 0x7f0c010c;

    public static final int error_icon_content_description = 0x7f0c011e;

    public static final int exposed_dropdown_menu_content_description = 0x7f0c0120;

    public static final int fab_transformation_scrim_behavior = 0x7f0c0121;

    public static final int fab_transformation_sheet_behavior = 0x7f0c0122;

    public static final int hide_bottom_view_on_scroll_behavior = 0x7f0c014b;

    public static final int icon_content_description = 0x7f0c0154;

    public static final int item_view_role_description = 0x7f0c015e;

    /**
     * The range start and end constants sit as an adjacent pair, with end one below start because
     * the ordering follows the names, not their meaning.
     */
    public static final int material_slider_range_end = 0x7f0c01bd;

    public static final int material_slider_range_start = 0x7f0c01be;

    /**
     * The mtrl_ constants are another unbroken run, each one greater than the last. Callers should
     * still reference each by name, since the run's position relative to other groups is not fixed
     * by anything in this class.
     */
    public static final int mtrl_badge_numberless_content_description = 0x7f0c01d3;

    public static final int mtrl_chip_close_icon_content_description = 0x7f0c01d4;

    public static final int mtrl_exceed_max_badge_number_content_description = 0x7f0c01d5;

    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f0c01d6;

    public static final int mtrl_picker_a11y_next_month = 0x7f0c01d7;

    public static final int mtrl_picker_a11y_prev_month = 0x7f0c01d8;

    public static final int mtrl_picker_announce_current_selection = 0x7f0c01d9;

    public static final int mtrl_picker_cancel = 0x7f0c01da;

    public static final int mtrl_picker_confirm = 0x7f0c01db;

    public static final int mtrl_picker_date_header_selected = 0x7f0c01dc;

    public static final int mtrl_picker_date_header_title = 0x7f0c01dd;

    public static final int mtrl_picker_date_header_unselected = 0x7f0c01de;

    public static final int mtrl_picker_day_of_week_column_header = 0x7f0c01df;

    public static final int mtrl_picker_invalid_format = 0x7f0c01e0;

    public static final int mtrl_picker_invalid_format_example = 0x7f0c01e1;

    public static final int mtrl_picker_invalid_format_use = 0x7f0c01e2;

    public static final int mtrl_picker_invalid_range = 0x7f0c01e3;

    public static final int mtrl_picker_navigate_to_year_description = 0x7f0c01e4;

    public static final int mtrl_picker_out_of_range = 0x7f0c01e5;

    public static final int mtrl_picker_range_header_only_end_selected = 0x7f0c01e6;

    public static final int mtrl_picker_range_header_only_start_selected = 0x7f0c01e7;

    public static final int mtrl_picker_range_header_selected = 0x7f0c01e8;

    public static final int mtrl_picker_range_header_title = 0x7f0c01e9;

    public static final int mtrl_picker_range_header_unselected = 0x7f0c01ea;

    public static final int mtrl_picker_save = 0x7f0c01eb;

    public static final int mtrl_picker_text_input_date_hint = 0x7f0c01ec;

    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f0c01ed;

    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f0c01ee;

    public static final int mtrl_picker_text_input_day_abbr = 0x7f0c01ef;

    public static final int mtrl_picker_text_input_month_abbr = 0x7f0c01f0;

    public static final int mtrl_picker_text_input_year_abbr = 0x7f0c01f1;

    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f0c01f2;

    public static final int mtrl_picker_toggle_to_day_selection = 0x7f0c01f3;

    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f0c01f4;

    public static final int mtrl_picker_toggle_to_year_selection = 0x7f0c01f5;

    /**
     * The password and path_ entries form a short consecutive run after a gap from the mtrl_
     * block. Like every other field, each is read by name and never computed from a neighbour.
     */
    public static final int password_toggle_content_description = 0x7f0c020d;

    public static final int path_password_eye = 0x7f0c020e;

    public static final int path_password_eye_mask_strike_through = 0x7f0c020f;

    public static final int path_password_eye_mask_visible = 0x7f0c0210;

    public static final int path_password_strike_through = 0x7f0c0211;

    public static final int search_menu_title = 0x7f0c024c;

    /**
     * This is the last and highest value in the class. A new name sorting after it would keep the
     * rising order only if given a larger value.
     */
    public static final int status_bar_notification_info_overflow = 0x7f0c029e;

    /**
     * Empty and never called within this class; it exists so no instance can be created.
     */
    private R$string() {}
}
