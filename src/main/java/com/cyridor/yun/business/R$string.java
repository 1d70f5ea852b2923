/*
 * Holds a flat table of named int constants, one per text entry, with no behavior or mutable
 * state, so callers just read the fields. The values rise through the file but skip some numbers,
 * so they act as identifiers, not positions or counts.
 */
package com.cyridor.yun.business;

/**
 * Declared final, so the class cannot be subclassed and serves only as a namespace for its static
 * fields.
 */
public final class R$string {
  /**
   * Each field is a static final int set from a constant expression, so javac copies the value
   * into every class that reads it. Changing a number here has no effect on those callers until
   * they are recompiled as well.
   */
  public static final int abc_action_bar_home_description=0x7f100011;

  public static final int abc_action_bar_up_description=0x7f100012;

  public static final int abc_action_menu_overflow_description=0x7f100013;

  public static final int abc_action_mode_done=0x7f100014;

  public static final int abc_activity_chooser_view_see_all=0x7f100015;

  public static final int abc_activitychooserview_choose_application=0x7f100016;

  public static final int abc_capital_off=0x7f100017;

  public static final int abc_capital_on=0x7f100018;

  public static final int abc_menu_alt_shortcut_label=0x7f100019;

  public static final int abc_menu_ctrl_shortcut_label=0x7f10001a;

  public static final int abc_menu_delete_shortcut_label=0x7f10001b;

  public static final int abc_menu_enter_shortcut_label=0x7f10001c;

  public static final int abc_menu_function_shortcut_label=0x7f10001d;

  public static final int abc_menu_meta_shortcut_label=0x7f10001e;

  public static final int abc_menu_shift_shortcut_label=0x7f10001f;

  public static final int abc_menu_space_shortcut_label=0x7f100020;

  public static final int abc_menu_sym_shortcut_label=0x7f100021;

  public static final int abc_prepend_shortcut_label=0x7f100022;

  public static final int abc_search_hint=0x7f100023;

  public static final int abc_searchview_description_clear=0x7f100024;

  public static final int abc_searchview_description_query=0x7f100025;

  public static final int abc_searchview_description_search=0x7f100026;

  public static final int abc_searchview_description_submit=0x7f100027;

  public static final int abc_searchview_description_voice=0x7f100028;

  public static final int abc_shareactionprovider_share_with=0x7f100029;

  public static final int abc_shareactionprovider_share_with_application=0x7f10002a;

  public static final int abc_toolbar_collapse_description=0x7f10002b;

  /**
   * Numbering jumps here from 0x7f10002b to 0x7f10002e, and it does so again further down.
   * Renumbering to close a gap would change values already copied into compiled callers.
   */
  public static final int activity_show_invalid_activity=0x7f10002e;

  public static final int appbar_scrolling_view_behavior=0x7f100035;

  public static final int bottom_sheet_behavior=0x7f100039;

  public static final int character_counter_content_description=0x7f10004a;

  public static final int character_counter_pattern=0x7f10004c;

  public static final int fab_transformation_scrim_behavior=0x7f1000ae;

  public static final int fab_transformation_sheet_behavior=0x7f1000af;

  public static final int hide_bottom_view_on_scroll_behavior=0x7f1000bf;

  public static final int mtrl_chip_close_icon_content_description=0x7f10012e;

  public static final int password_toggle_content_description=0x7f100167;

  public static final int path_password_eye=0x7f100168;

  public static final int path_password_eye_mask_strike_through=0x7f100169;

  public static final int path_password_eye_mask_visible=0x7f10016a;

  public static final int path_password_strike_through=0x7f10016b;

  public static final int search_menu_title=0x7f100182;

  public static final int status_bar_notification_info_overflow=0x7f1001a7;

  /**
   * The xy_sdk entries come last and keep the ascending order, running from 0x7f1001f0 to
   * 0x7f1001f3 in steps of one.
   */
  public static final int xy_sdk_net_work_error=0x7f1001f0;

  public static final int xy_sdk_network_error_parse_error_tips=0x7f1001f1;

  public static final int xy_sdk_network_error_server_error_tips=0x7f1001f2;

  public static final int xy_sdk_network_error_timeout_tips=0x7f1001f3;

  /**
   * The private constructor means no instance is ever made, so all use goes through the static
   * fields.
   */
  private R$string() {
  }
}
