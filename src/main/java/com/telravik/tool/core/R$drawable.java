/*
 * Holds one compile-time int constant per drawable resource, so code can refer to a drawable by
 * field name instead of a raw number. The class only carries data: it is final, has only static
 * final fields and a private constructor, so it is never instantiated and no field can be
 * reassigned. In the order listed, names run in ASCII alphabetical order, values strictly
 * increase, and every value begins with 0x7f08. Because each field is a constant expression, javac
 * copies its value into every class that reads it, so those classes must be recompiled whenever a
 * value here changes.
 */
package com.telravik.tool.core;

/** drawable 资源 ID 常量，随 R 类自动生成 */
public final class R$drawable {
  /**
   * Under Android's resource id layout of package byte, type byte and two-byte entry index,
   * 0x7f080007 splits into package 0x7f, type 0x08 and entry 0x0007, which is 7; all later fields
   * differ only in the entry part.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;

  public static final int abc_action_bar_item_background_material = 0x7f080008;

  public static final int abc_btn_borderless_material = 0x7f080009;

  public static final int abc_btn_check_material = 0x7f08000a;

  /**
   * The _anim name is a separate field with its own value, 0x7f08000b against 0x7f08000a for the
   * plain name, so the two names can't be used in place of each other.
   */
  public static final int abc_btn_check_material_anim = 0x7f08000b;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;

  public static final int abc_btn_colored_material = 0x7f08000e;

  public static final int abc_btn_default_mtrl_shape = 0x7f08000f;

  public static final int abc_btn_radio_material = 0x7f080010;

  public static final int abc_btn_radio_material_anim = 0x7f080011;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;

  /**
   * The numeric suffixes 00001 and 00012 are only part of each identifier and say nothing about
   * the values: the two fields hold the adjacent ids 0x7f080014 and 0x7f080015.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;

  public static final int abc_cab_background_internal_bg = 0x7f080016;

  public static final int abc_cab_background_top_material = 0x7f080017;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;

  public static final int abc_control_background_material = 0x7f080019;

  public static final int abc_dialog_material_background = 0x7f08001a;

  public static final int abc_edit_text_material = 0x7f08001b;

  public static final int abc_ic_ab_back_material = 0x7f08001c;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;

  public static final int abc_ic_clear_material = 0x7f08001e;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;

  public static final int abc_ic_go_search_api_material = 0x7f080020;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;

  public static final int abc_ic_menu_overflow_material = 0x7f080023;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;

  public static final int abc_ic_search_api_material = 0x7f080027;

  public static final int abc_ic_voice_search_api_material = 0x7f080028;

  public static final int abc_item_background_holo_dark = 0x7f080029;

  public static final int abc_item_background_holo_light = 0x7f08002a;

  public static final int abc_list_divider_material = 0x7f08002b;

  public static final int abc_list_divider_mtrl_alpha = 0x7f08002c;

  public static final int abc_list_focused_holo = 0x7f08002d;

  public static final int abc_list_longpressed_holo = 0x7f08002e;

  public static final int abc_list_pressed_holo_dark = 0x7f08002f;

  public static final int abc_list_pressed_holo_light = 0x7f080030;

  /**
   * Dark and light pairs such as this one sort next to each other, so each pair gets consecutive
   * ids, here 0x7f080031 and 0x7f080032.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080031;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080032;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080033;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080034;

  public static final int abc_list_selector_holo_dark = 0x7f080035;

  public static final int abc_list_selector_holo_light = 0x7f080036;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080037;

  public static final int abc_popup_background_mtrl_mult = 0x7f080038;

  public static final int abc_ratingbar_indicator_material = 0x7f080039;

  public static final int abc_ratingbar_material = 0x7f08003a;

  public static final int abc_ratingbar_small_material = 0x7f08003b;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003c;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003d;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003e;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003f;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080040;

  public static final int abc_seekbar_thumb_material = 0x7f080041;

  public static final int abc_seekbar_tick_mark_material = 0x7f080042;

  public static final int abc_seekbar_track_material = 0x7f080043;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080044;

  public static final int abc_spinner_textfield_background_material = 0x7f080045;

  /**
   * Values are not contiguous: the previous field is 0x7f080045 and this one is 0x7f080048, a step
   * of 3, so no id may be computed by adding an offset to a neighbouring field.
   */
  public static final int abc_switch_thumb_material = 0x7f080048;

  public static final int abc_switch_track_mtrl_alpha = 0x7f080049;

  public static final int abc_tab_indicator_material = 0x7f08004a;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;

  public static final int abc_text_cursor_material = 0x7f08004c;

  /**
   * Another step larger than one, from 0x7f08004c to 0x7f080050, which is 4, so each field's value
   * must be read as written.
   */
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;

  public static final int abc_textfield_search_material = 0x7f080054;

  public static final int abc_vector_test = 0x7f080055;

  /**
   * The entry index jumps from 0x0055 (85) on the previous field to 0x006d (109) here, which makes
   * counting fields useless for locating an id.
   */
  public static final int avd_hide_password = 0x7f08006d;

  public static final int avd_show_password = 0x7f08006e;

  /**
   * Within this bg_ group the values 0x95, 0x96, 0x9b, 0x9c and 0x9f are ascending but not
   * adjacent, again matching alphabetical order only.
   */
  public static final int bg_copy_item_button = 0x7f080095;

  public static final int bg_copy_item_content = 0x7f080096;

  public static final int bg_dialog_edit_item_content = 0x7f08009b;

  public static final int bg_dialog_item = 0x7f08009c;

  public static final int bg_dialog_save_button = 0x7f08009f;

  /**
   * The select and unselect variants are two separate constants, 0x7f0800af and 0x7f0800b0;
   * whichever one a caller passes picks the drawable, since nothing here links the two.
   */
  public static final int bg_item_server_select = 0x7f0800af;

  public static final int bg_item_server_unselect = 0x7f0800b0;

  public static final int btn_checkbox_checked_mtrl = 0x7f0800ec;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800ed;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f0800ee;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800ef;

  public static final int btn_radio_off_mtrl = 0x7f0800f0;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800f1;

  public static final int btn_radio_on_mtrl = 0x7f0800f2;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800f3;

  /**
   * The entry rises from 0x00f3 (243) to 0x01ce (462) here, a step of 219, the widest step seen so
   * far, yet ascending order still holds.
   */
  public static final int default_android_icon = 0x7f0801ce;

  public static final int design_fab_background = 0x7f0801cf;

  public static final int design_ic_visibility = 0x7f0801d0;

  public static final int design_ic_visibility_off = 0x7f0801d1;

  public static final int design_password_eye = 0x7f0801d2;

  public static final int design_snackbar_background = 0x7f0801d3;

  /**
   * References must use this identifier exactly as spelled, because Java resolves a field only by
   * its exact name.
   */
  public static final int dubug_tool_page_title_arrow = 0x7f0801e7;

  /**
   * The ic_ names sort before icon_ names because '_' (0x5F) comes before 'o' (0x6F) in ASCII,
   * which matches the values 0x7f08034c here and 0x7f080432 below.
   */
  public static final int ic_mtrl_checked_circle = 0x7f08034c;

  public static final int ic_mtrl_chip_checked_black = 0x7f08034d;

  public static final int ic_mtrl_chip_checked_circle = 0x7f08034e;

  public static final int ic_mtrl_chip_close_circle = 0x7f08034f;

  /**
   * The icon_ group holds values from 0x7f080432 to 0x7f0804c0 with steps of different sizes
   * between them.
   */
  public static final int icon_arrow_right = 0x7f080432;

  public static final int icon_close = 0x7f08043f;

  public static final int icon_select = 0x7f0804a8;

  public static final int icon_switch_close = 0x7f0804bf;

  public static final int icon_switch_open = 0x7f0804c0;

  /**
   * The material_ic_ group starts at 0x7f080638 and, like every other group, keeps both
   * alphabetical order and increasing values.
   */
  public static final int material_ic_calendar_black_24dp = 0x7f080638;

  public static final int material_ic_clear_black_24dp = 0x7f080639;

  public static final int material_ic_edit_black_24dp = 0x7f08063a;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f08063b;

  /**
   * Here the value moves from 0x7f08063b to 0x7f08063e, a step of 3, while the two names differ
   * only in left and right.
   */
  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f08063e;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f08063f;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080640;

  public static final int mtrl_dialog_background = 0x7f08065b;

  public static final int mtrl_dropdown_arrow = 0x7f08065c;

  public static final int mtrl_ic_arrow_drop_down = 0x7f08065d;

  public static final int mtrl_ic_arrow_drop_up = 0x7f08065e;

  public static final int mtrl_ic_cancel = 0x7f08065f;

  public static final int mtrl_ic_error = 0x7f080660;

  public static final int mtrl_popupmenu_background = 0x7f080662;

  public static final int mtrl_popupmenu_background_dark = 0x7f080663;

  public static final int mtrl_tabs_default_indicator = 0x7f080664;

  /**
   * Names starting with 'n' follow the mtrl_ block; this value, 0x7f08066e, is above the last
   * mtrl_ value 0x7f080664.
   */
  public static final int navigation_empty_icon = 0x7f08066e;

  public static final int notification_action_background = 0x7f08067f;

  public static final int notification_bg = 0x7f080680;

  public static final int notification_bg_low = 0x7f080681;

  public static final int notification_bg_low_normal = 0x7f080682;

  public static final int notification_bg_low_pressed = 0x7f080683;

  public static final int notification_bg_normal = 0x7f080684;

  public static final int notification_bg_normal_pressed = 0x7f080685;

  public static final int notification_icon_background = 0x7f080687;

  public static final int notification_template_icon_bg = 0x7f080689;

  public static final int notification_template_icon_low_bg = 0x7f08068a;

  public static final int notification_tile_bg = 0x7f08068b;

  public static final int notify_panel_notification_icon_bg = 0x7f08068c;

  /**
   * The jump from 0x7f08068c to 0x7f0806d4 is 72 entries, so neighbouring fields can't be used to
   * guess a value.
   */
  public static final int permissionx_default_dialog_bg = 0x7f0806d4;

  /**
   * The digits and corner size in this name are just text in the identifier; the id is 0x7f0807c5
   * whatever the name says.
   */
  public static final int shape_ffffff_corner_12 = 0x7f0807c5;

  public static final int test_custom_background = 0x7f08084c;

  public static final int tooltip_frame_dark = 0x7f08085d;

  public static final int tooltip_frame_light = 0x7f08085e;

  /**
   * This is the last field before the xysdk_ block; the next value, 0x7f080977, is 245 entries
   * higher than 0x7f080882.
   */
  public static final int utils_toast_bg = 0x7f080882;

  /**
   * The xysdk_ block comes last and runs from 0x7f080977 to 0x7f0809c0, all keeping ASCII name
   * order with increasing values.
   */
  public static final int xysdk_ad_logout_btn = 0x7f080977;

  public static final int xysdk_ad_logout_btn_cancel = 0x7f080978;

  public static final int xysdk_ad_logout_btn_red_stroke = 0x7f080979;

  public static final int xysdk_ad_text_tag_bg = 0x7f08097a;

  public static final int xysdk_bg_shake_anim = 0x7f08097b;

  /**
   * xysdk_bkg_ad_style_ names sort before xysdk_bkg_adstyle_ names because '_' comes before 's' in
   * ASCII, matching values 0x7c–0x7e before 0x7f–0x83.
   */
  public static final int xysdk_bkg_ad_style_16 = 0x7f08097c;

  public static final int xysdk_bkg_ad_style_19 = 0x7f08097d;

  public static final int xysdk_bkg_ad_style_25 = 0x7f08097e;

  public static final int xysdk_bkg_adstyle_14 = 0x7f08097f;

  public static final int xysdk_bkg_adstyle_23 = 0x7f080980;

  public static final int xysdk_bkg_adstyle_27 = 0x7f080981;

  public static final int xysdk_bkg_adstyle_28 = 0x7f080982;

  public static final int xysdk_bkg_adstyle_splash = 0x7f080983;

  public static final int xysdk_bkg_btn_ad_style_21 = 0x7f080984;

  public static final int xysdk_bkg_corner_12_green = 0x7f080985;

  public static final int xysdk_bkg_corner_12_white = 0x7f080986;

  public static final int xysdk_bkg_suanming_btn = 0x7f080988;

  public static final int xysdk_bkg_weather_picture_big_ad_btn = 0x7f080989;

  public static final int xysdk_business_common_energy_tip_bg = 0x7f08098a;

  public static final int xysdk_business_common_error_btn_refresh = 0x7f08098b;

  /**
   * The hex-looking digit runs in these two names are part of the identifiers only and bear no
   * relation to the field values 0x7f08098d and 0x7f08098e.
   */
  public static final int xysdk_common_gradient_left_26ccff_right_0090ff = 0x7f08098d;

  public static final int xysdk_common_gradient_left_fb6d13_right_ff4219 = 0x7f08098e;

  public static final int xysdk_common_webview_progress_bg = 0x7f08098f;

  public static final int xysdk_corners_12_solid_ffffff = 0x7f080990;

  public static final int xysdk_corners_8_solid_ffffff = 0x7f080991;

  public static final int xysdk_default_indicator = 0x7f080992;

  public static final int xysdk_default_native_ad_btn_bg_2 = 0x7f080993;

  public static final int xysdk_default_native_ad_btn_bg_3 = 0x7f080994;

  public static final int xysdk_default_selected_indicator = 0x7f080995;

  public static final int xysdk_download_ad_btn_bg = 0x7f080997;

  public static final int xysdk_download_ad_count_down_close = 0x7f080998;

  public static final int xysdk_interaction_style_11_bg = 0x7f080999;

  public static final int xysdk_interaction_style_11_btn_bg = 0x7f08099a;

  public static final int xysdk_interaction_style_11_countdown_bg = 0x7f08099b;

  public static final int xysdk_interaction_style_13_cancel_btn_bg = 0x7f08099c;

  public static final int xysdk_interaction_style_13_confirm_btn_bg = 0x7f08099d;

  /**
   * This spelling sorts after the xysdk_interaction_ names because 'c' follows 'a' in the sixth
   * letter, which is why its value 0x7f08099e comes after theirs.
   */
  public static final int xysdk_interction_countdown_time_bg_2 = 0x7f08099e;

  public static final int xysdk_interction_style_2_btn_bg = 0x7f08099f;

  public static final int xysdk_interction_style_3_btn_bg = 0x7f0809a0;

  public static final int xysdk_interction_style_4_btn_bg = 0x7f0809a1;

  public static final int xysdk_interction_style_5_countdown_bg = 0x7f0809a2;

  public static final int xysdk_interction_style_7_ad_info_bg = 0x7f0809a3;

  /**
   * The value skips from 0x7f0809a3 to 0x7f0809a6, a step of 3, so adjacency by name doesn't mean
   * adjacency by id.
   */
  public static final int xysdk_loading_anim = 0x7f0809a6;

  public static final int xysdk_mask_adstyle_15 = 0x7f0809a7;

  public static final int xysdk_naive_interction_ad_click_btn_bg = 0x7f0809aa;

  public static final int xysdk_naive_interction_ad_container_bg = 0x7f0809ab;

  public static final int xysdk_naive_interction_ad_countdown_time_bg = 0x7f0809ac;

  public static final int xysdk_native_ad_style_6_btn_bg = 0x7f0809ad;

  public static final int xysdk_native_ad_style_locker2_btn_bg = 0x7f0809ae;

  public static final int xysdk_native_ad_styles_10_btn_bg = 0x7f0809af;

  public static final int xysdk_native_ad_styles_11_btn_bg = 0x7f0809b0;

  public static final int xysdk_native_ad_styles_28_btn_bg = 0x7f0809b1;

  public static final int xysdk_native_ad_styles_5_btn_bg = 0x7f0809b2;

  public static final int xysdk_native_ad_styles_7_btn_bg = 0x7f0809b3;

  public static final int xysdk_native_ad_styles_8_btn_bg = 0x7f0809b4;

  public static final int xysdk_native_ad_styles_bg_discount = 0x7f0809b5;

  public static final int xysdk_native_style_no_banner_btn_bg = 0x7f0809b6;

  public static final int xysdk_native_style_no_banner_container_bg = 0x7f0809b7;

  /**
   * The step from 0x7f0809b7 to 0x7f0809b9 is 2, one more place where an id has to be taken
   * exactly as written.
   */
  public static final int xysdk_progress_loading_bg = 0x7f0809b9;

  public static final int xysdk_reward_download_giveup_container_bg = 0x7f0809ba;

  public static final int xysdk_reward_download_giveup_container_ok_btn = 0x7f0809bb;

  public static final int xysdk_splash_ad_countdown_time_bg = 0x7f0809bd;

  public static final int xysdk_web_activity_common_web_task_view_bg = 0x7f0809be;

  public static final int xysdk_webview_button_more_list_redpoint = 0x7f0809bf;

  /**
   * The final and highest value, 0x7f0809c0, has entry index 0x09c0, which is 2496; every other
   * field here holds a smaller value.
   */
  public static final int xysdk_white_bg = 0x7f0809c0;

  /** 私有默认构造函数 */
  private R$drawable() {}
}
