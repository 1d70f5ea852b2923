/*
 * Maps each drawable resource name to a fixed int ID, held as a public static final constant, so
 * code can name a drawable with a checked Java identifier instead of a raw number. The class holds
 * no state and no behaviour beyond these constants, and its private constructor stops anyone from
 * making an instance. Every value lies between 2131230727 and 2131233216. The values rise strictly
 * in declaration order, so no two names share an ID. The names also run in ascending alphabetical
 * order alongside their values, which makes an entry out of place easy to spot.
 */
package com.telravik.tool;

/**
 * Declared final with only static members, so it serves purely as a namespace for constants. Each
 * field is a static final int set from a literal, which makes it a compile-time constant that the
 * Java compiler copies into every class that reads it. Changing a value here therefore has no
 * effect on callers that are already compiled until they are recompiled too.
 */
public final class R$drawable {
  /**
   * 2131230727 is 0x7F080007 in hexadecimal. In the Android resource ID layout the top byte is the
   * package, the next byte is the resource type and the low 16 bits are the entry index, so this
   * is entry 7 of the table. Every value in the class keeps the same upper half, 0x7F08. The
   * largest value, 2131233216, is only 2496 above 0x7F080000, well below the 65536 entries the low
   * half can hold.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;

  public static final int abc_action_bar_item_background_material = 2131230728;

  public static final int abc_btn_borderless_material = 2131230729;

  public static final int abc_btn_check_material = 2131230730;

  public static final int abc_btn_check_material_anim = 2131230731;

  public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;

  public static final int abc_btn_colored_material = 2131230734;

  public static final int abc_btn_default_mtrl_shape = 2131230735;

  public static final int abc_btn_radio_material = 2131230736;

  public static final int abc_btn_radio_material_anim = 2131230737;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;

  public static final int abc_cab_background_internal_bg = 2131230742;

  public static final int abc_cab_background_top_material = 2131230743;

  public static final int abc_cab_background_top_mtrl_alpha = 2131230744;

  public static final int abc_control_background_material = 2131230745;

  public static final int abc_dialog_material_background = 2131230746;

  public static final int abc_edit_text_material = 2131230747;

  public static final int abc_ic_ab_back_material = 2131230748;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;

  public static final int abc_ic_clear_material = 2131230750;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;

  public static final int abc_ic_go_search_api_material = 2131230752;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;

  public static final int abc_ic_menu_overflow_material = 2131230755;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;

  public static final int abc_ic_search_api_material = 2131230759;

  public static final int abc_ic_voice_search_api_material = 2131230760;

  public static final int abc_item_background_holo_dark = 2131230761;

  public static final int abc_item_background_holo_light = 2131230762;

  public static final int abc_list_divider_material = 2131230763;

  public static final int abc_list_divider_mtrl_alpha = 2131230764;

  public static final int abc_list_focused_holo = 2131230765;

  public static final int abc_list_longpressed_holo = 2131230766;

  public static final int abc_list_pressed_holo_dark = 2131230767;

  public static final int abc_list_pressed_holo_light = 2131230768;

  public static final int abc_list_selector_background_transition_holo_dark = 2131230769;

  public static final int abc_list_selector_background_transition_holo_light = 2131230770;

  public static final int abc_list_selector_disabled_holo_dark = 2131230771;

  public static final int abc_list_selector_disabled_holo_light = 2131230772;

  public static final int abc_list_selector_holo_dark = 2131230773;

  public static final int abc_list_selector_holo_light = 2131230774;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230775;

  public static final int abc_popup_background_mtrl_mult = 2131230776;

  public static final int abc_ratingbar_indicator_material = 2131230777;

  public static final int abc_ratingbar_material = 2131230778;

  public static final int abc_ratingbar_small_material = 2131230779;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230780;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230781;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230782;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131230783;

  public static final int abc_scrubber_track_mtrl_alpha = 2131230784;

  public static final int abc_seekbar_thumb_material = 2131230785;

  public static final int abc_seekbar_tick_mark_material = 2131230786;

  public static final int abc_seekbar_track_material = 2131230787;

  public static final int abc_spinner_mtrl_am_alpha = 2131230788;

  public static final int abc_spinner_textfield_background_material = 2131230789;

  /**
   * The values jump from 2131230789 (0x45) straight to 2131230792 (0x48), skipping 0x46 and 0x47,
   * so the numbering is not dense. An ID cannot be worked out as a neighbour's value plus one.
   * Renumbering the fields to close such a gap would break the match between each name and its
   * resource.
   */
  public static final int abc_switch_thumb_material = 2131230792;

  public static final int abc_switch_track_mtrl_alpha = 2131230793;

  public static final int abc_tab_indicator_material = 2131230794;

  public static final int abc_tab_indicator_mtrl_alpha = 2131230795;

  public static final int abc_text_cursor_material = 2131230796;

  /**
   * Another skip: abc_text_cursor_material is 0x4C (2131230796) and this field is 0x50
   * (2131230800), so three values in between go unused.
   */
  public static final int abc_textfield_activated_mtrl_alpha = 2131230800;

  public static final int abc_textfield_default_mtrl_alpha = 2131230801;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230802;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131230803;

  public static final int abc_textfield_search_material = 2131230804;

  public static final int abc_vector_test = 2131230805;

  /**
   * After abc_vector_test at 0x55 (2131230805), the values jump by 24 to 0x6D (2131230829). Names
   * that sit next to each other alphabetically are often not next to each other numerically, so
   * each constant has to be read by its own name, never as an offset from another.
   */
  public static final int avd_hide_password = 2131230829;

  public static final int avd_show_password = 2131230830;

  public static final int bg_copy_item_button = 2131230869;

  public static final int bg_copy_item_content = 2131230870;

  public static final int bg_dialog_edit_item_content = 2131230875;

  public static final int bg_dialog_item = 2131230876;

  public static final int bg_dialog_save_button = 2131230879;

  public static final int bg_item_server_select = 2131230895;

  public static final int bg_item_server_unselect = 2131230896;

  /**
   * The eight btn_ fields take the consecutive values 2131230956 to 2131230963, which is 0xEC to
   * 0xF3 in the low half. This is one of the few unbroken runs in the class.
   */
  public static final int btn_checkbox_checked_mtrl = 2131230956;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230957;

  public static final int btn_checkbox_unchecked_mtrl = 2131230958;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230959;

  public static final int btn_radio_off_mtrl = 2131230960;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131230961;

  public static final int btn_radio_on_mtrl = 2131230962;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131230963;

  /**
   * At 2131231182 (0x1CE) this field opens a run of six consecutive values that ends with
   * design_snackbar_background at 2131231187.
   */
  public static final int default_android_icon = 2131231182;

  public static final int design_fab_background = 2131231183;

  public static final int design_ic_visibility = 2131231184;

  public static final int design_ic_visibility_off = 2131231185;

  public static final int design_password_eye = 2131231186;

  public static final int design_snackbar_background = 2131231187;

  public static final int dubug_tool_page_title_arrow = 2131231207;

  public static final int huyi_bg_video_tip = 2131231411;

  public static final int huyi_icon_arrow_right = 2131231414;

  public static final int ic_mtrl_checked_circle = 2131231564;

  public static final int ic_mtrl_chip_checked_black = 2131231565;

  public static final int ic_mtrl_chip_checked_circle = 2131231566;

  public static final int ic_mtrl_chip_close_circle = 2131231567;

  public static final int icon_arrow_right = 2131231794;

  public static final int icon_base_title_back = 2131231797;

  public static final int icon_close = 2131231807;

  public static final int icon_common_back_black = 2131231810;

  public static final int icon_common_back_white = 2131231811;

  public static final int icon_select = 2131231912;

  public static final int icon_switch_close = 2131231935;

  public static final int icon_switch_open = 2131231936;

  public static final int material_ic_calendar_black_24dp = 2131232312;

  public static final int material_ic_clear_black_24dp = 2131232313;

  public static final int material_ic_edit_black_24dp = 2131232314;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131232315;

  /**
   * keyboard_arrow_left is 2131232315 and keyboard_arrow_right is 2131232318, so two values are
   * skipped between names that differ only in direction. A left and right pair like this cannot be
   * treated as adjacent IDs.
   */
  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131232318;

  public static final int material_ic_menu_arrow_down_black_24dp = 2131232319;

  public static final int material_ic_menu_arrow_up_black_24dp = 2131232320;

  public static final int mtrl_dialog_background = 2131232347;

  public static final int mtrl_dropdown_arrow = 2131232348;

  public static final int mtrl_ic_arrow_drop_down = 2131232349;

  public static final int mtrl_ic_arrow_drop_up = 2131232350;

  public static final int mtrl_ic_cancel = 2131232351;

  public static final int mtrl_ic_error = 2131232352;

  public static final int mtrl_popupmenu_background = 2131232354;

  public static final int mtrl_popupmenu_background_dark = 2131232355;

  public static final int mtrl_tabs_default_indicator = 2131232356;

  public static final int navigation_empty_icon = 2131232366;

  /**
   * The notification group runs from 2131232383 to 2131232396 but skips 2131232390 and 2131232392,
   * so its twelve fields do not fill the fourteen values of that range.
   */
  public static final int notification_action_background = 2131232383;

  public static final int notification_bg = 2131232384;

  public static final int notification_bg_low = 2131232385;

  public static final int notification_bg_low_normal = 2131232386;

  public static final int notification_bg_low_pressed = 2131232387;

  public static final int notification_bg_normal = 2131232388;

  public static final int notification_bg_normal_pressed = 2131232389;

  public static final int notification_icon_background = 2131232391;

  public static final int notification_template_icon_bg = 2131232393;

  public static final int notification_template_icon_low_bg = 2131232394;

  public static final int notification_tile_bg = 2131232395;

  public static final int notify_panel_notification_icon_bg = 2131232396;

  public static final int permissionx_default_dialog_bg = 2131232468;

  public static final int shape_ffffff_corner_12 = 2131232709;

  public static final int test_custom_background = 2131232844;

  public static final int tooltip_frame_dark = 2131232861;

  public static final int tooltip_frame_light = 2131232862;

  public static final int utils_toast_bg = 2131232898;

  /**
   * The fields from here to the end of the class all start with xysdk_. There are 65 of them, and
   * they take values from 2131233143 to 2131233216. That range holds 74 possible values, so nine
   * are skipped, for example 2131233159 between the suanming and corner entries. The group keeps
   * the same ascending order of names and values as the rest of the class.
   */
  public static final int xysdk_ad_logout_btn = 2131233143;

  public static final int xysdk_ad_logout_btn_cancel = 2131233144;

  public static final int xysdk_ad_logout_btn_red_stroke = 2131233145;

  public static final int xysdk_ad_text_tag_bg = 2131233146;

  public static final int xysdk_bg_shake_anim = 2131233147;

  public static final int xysdk_bkg_ad_style_16 = 2131233148;

  public static final int xysdk_bkg_ad_style_19 = 2131233149;

  public static final int xysdk_bkg_ad_style_25 = 2131233150;

  public static final int xysdk_bkg_adstyle_14 = 2131233151;

  public static final int xysdk_bkg_adstyle_23 = 2131233152;

  public static final int xysdk_bkg_adstyle_27 = 2131233153;

  public static final int xysdk_bkg_adstyle_28 = 2131233154;

  public static final int xysdk_bkg_adstyle_splash = 2131233155;

  public static final int xysdk_bkg_btn_ad_style_21 = 2131233156;

  public static final int xysdk_bkg_corner_12_green = 2131233157;

  public static final int xysdk_bkg_corner_12_white = 2131233158;

  public static final int xysdk_bkg_suanming_btn = 2131233160;

  public static final int xysdk_bkg_weather_picture_big_ad_btn = 2131233161;

  public static final int xysdk_business_common_energy_tip_bg = 2131233162;

  public static final int xysdk_business_common_error_btn_refresh = 2131233163;

  public static final int xysdk_common_gradient_left_26ccff_right_0090ff = 2131233165;

  public static final int xysdk_common_gradient_left_fb6d13_right_ff4219 = 2131233166;

  public static final int xysdk_common_webview_progress_bg = 2131233167;

  public static final int xysdk_corners_12_solid_ffffff = 2131233168;

  public static final int xysdk_corners_8_solid_ffffff = 2131233169;

  public static final int xysdk_default_indicator = 2131233170;

  public static final int xysdk_default_native_ad_btn_bg_2 = 2131233171;

  public static final int xysdk_default_native_ad_btn_bg_3 = 2131233172;

  public static final int xysdk_default_selected_indicator = 2131233173;

  public static final int xysdk_download_ad_btn_bg = 2131233175;

  public static final int xysdk_download_ad_count_down_close = 2131233176;

  public static final int xysdk_interaction_style_11_bg = 2131233177;

  public static final int xysdk_interaction_style_11_btn_bg = 2131233178;

  public static final int xysdk_interaction_style_11_countdown_bg = 2131233179;

  public static final int xysdk_interaction_style_13_cancel_btn_bg = 2131233180;

  public static final int xysdk_interaction_style_13_confirm_btn_bg = 2131233181;

  public static final int xysdk_interction_countdown_time_bg_2 = 2131233182;

  public static final int xysdk_interction_style_2_btn_bg = 2131233183;

  public static final int xysdk_interction_style_3_btn_bg = 2131233184;

  public static final int xysdk_interction_style_4_btn_bg = 2131233185;

  public static final int xysdk_interction_style_5_countdown_bg = 2131233186;

  public static final int xysdk_interction_style_7_ad_info_bg = 2131233187;

  /**
   * 2131233190 follows 2131233187 directly in declaration order, so 2131233188 and 2131233189 are
   * left unused, one more gap inside the xysdk_ group.
   */
  public static final int xysdk_loading_anim = 2131233190;

  public static final int xysdk_mask_adstyle_15 = 2131233191;

  public static final int xysdk_naive_interction_ad_click_btn_bg = 2131233194;

  public static final int xysdk_naive_interction_ad_container_bg = 2131233195;

  public static final int xysdk_naive_interction_ad_countdown_time_bg = 2131233196;

  public static final int xysdk_native_ad_style_6_btn_bg = 2131233197;

  public static final int xysdk_native_ad_style_locker2_btn_bg = 2131233198;

  public static final int xysdk_native_ad_styles_10_btn_bg = 2131233199;

  public static final int xysdk_native_ad_styles_11_btn_bg = 2131233200;

  public static final int xysdk_native_ad_styles_28_btn_bg = 2131233201;

  public static final int xysdk_native_ad_styles_5_btn_bg = 2131233202;

  public static final int xysdk_native_ad_styles_7_btn_bg = 2131233203;

  public static final int xysdk_native_ad_styles_8_btn_bg = 2131233204;

  public static final int xysdk_native_ad_styles_bg_discount = 2131233205;

  public static final int xysdk_native_style_no_banner_btn_bg = 2131233206;

  public static final int xysdk_native_style_no_banner_container_bg = 2131233207;

  public static final int xysdk_progress_loading_bg = 2131233209;

  public static final int xysdk_reward_download_giveup_container_bg = 2131233210;

  public static final int xysdk_reward_download_giveup_container_ok_btn = 2131233211;

  public static final int xysdk_splash_ad_countdown_time_bg = 2131233213;

  public static final int xysdk_web_activity_common_web_task_view_bg = 2131233214;

  public static final int xysdk_webview_button_more_list_redpoint = 2131233215;

  /**
   * This is the last and largest value, 2131233216, or 0x7F0809C0, which is entry 2496 in the low
   * half. Like every field above it, it is larger than the value before it, so ascending order
   * holds across the whole class.
   */
  public static final int xysdk_white_bg = 2131233216;

  /**
   * This private, empty constructor is the only constructor, so no code outside the class can
   * create an instance. All access goes through the static fields.
   */
  private R$drawable() {}
}
