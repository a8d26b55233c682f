/*
 * Maps names to fixed int constants, with nothing computed at run time. The names are declared in
 * alphabetical order, and each value is larger than the one before it, so a name's place in sort
 * order matches its value's place in the list. The values are not contiguous overall: some
 * stretches run one apart, and others skip numbers between neighbours. Because each field is a
 * static final int with a constant initializer, other classes embed these numbers when compiled,
 * and the fields can be used as switch case labels.
 */
package ru.fenroria.news.lib.core;

/**
 * There are no methods or instance fields here; callers read the static fields by name.
 */
public final class DrawableResources {
  /**
   * From here through abc_vector_test, the 79 values have no gap: 2131230748 plus 78 is
   * 2131230826. In a gap-free stretch, the last value minus the first plus one equals the number
   * of names, which is a quick way to check the run.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230748;

  public static final int abc_action_bar_item_background_material = 2131230749;

  public static final int abc_btn_borderless_material = 2131230750;

  public static final int abc_btn_check_material = 2131230751;

  public static final int abc_btn_check_material_anim = 2131230752;

  /**
   * The numeric suffixes in these names do not set the value: the _000 and _015 entries are simply
   * adjacent, at 2131230753 and 2131230754.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230753;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230754;

  public static final int abc_btn_colored_material = 2131230755;

  public static final int abc_btn_default_mtrl_shape = 2131230756;

  public static final int abc_btn_radio_material = 2131230757;

  public static final int abc_btn_radio_material_anim = 2131230758;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230759;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230760;

  /**
   * Likewise, the suffixes 00001 and 00012 differ by eleven, but the two values differ by one,
   * 2131230761 and 2131230762.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230761;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230762;

  public static final int abc_cab_background_internal_bg = 2131230763;

  public static final int abc_cab_background_top_material = 2131230764;

  public static final int abc_cab_background_top_mtrl_alpha = 2131230765;

  public static final int abc_control_background_material = 2131230766;

  public static final int abc_dialog_material_background = 2131230767;

  public static final int abc_edit_text_material = 2131230768;

  public static final int abc_ic_ab_back_material = 2131230769;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230770;

  public static final int abc_ic_clear_material = 2131230771;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230772;

  public static final int abc_ic_go_search_api_material = 2131230773;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230774;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230775;

  public static final int abc_ic_menu_overflow_material = 2131230776;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230777;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230778;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131230779;

  public static final int abc_ic_search_api_material = 2131230780;

  public static final int abc_ic_voice_search_api_material = 2131230781;

  public static final int abc_item_background_holo_dark = 2131230782;

  public static final int abc_item_background_holo_light = 2131230783;

  public static final int abc_list_divider_material = 2131230784;

  public static final int abc_list_divider_mtrl_alpha = 2131230785;

  public static final int abc_list_focused_holo = 2131230786;

  public static final int abc_list_longpressed_holo = 2131230787;

  public static final int abc_list_pressed_holo_dark = 2131230788;

  public static final int abc_list_pressed_holo_light = 2131230789;

  public static final int abc_list_selector_background_transition_holo_dark = 2131230790;

  public static final int abc_list_selector_background_transition_holo_light = 2131230791;

  public static final int abc_list_selector_disabled_holo_dark = 2131230792;

  public static final int abc_list_selector_disabled_holo_light = 2131230793;

  public static final int abc_list_selector_holo_dark = 2131230794;

  public static final int abc_list_selector_holo_light = 2131230795;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230796;

  public static final int abc_popup_background_mtrl_mult = 2131230797;

  public static final int abc_ratingbar_indicator_material = 2131230798;

  public static final int abc_ratingbar_material = 2131230799;

  public static final int abc_ratingbar_small_material = 2131230800;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230801;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230802;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230803;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131230804;

  public static final int abc_scrubber_track_mtrl_alpha = 2131230805;

  public static final int abc_seekbar_thumb_material = 2131230806;

  public static final int abc_seekbar_tick_mark_material = 2131230807;

  public static final int abc_seekbar_track_material = 2131230808;

  public static final int abc_spinner_mtrl_am_alpha = 2131230809;

  public static final int abc_spinner_textfield_background_material = 2131230810;

  public static final int abc_star_black_48dp = 2131230811;

  public static final int abc_star_half_black_48dp = 2131230812;

  public static final int abc_switch_thumb_material = 2131230813;

  public static final int abc_switch_track_mtrl_alpha = 2131230814;

  public static final int abc_tab_indicator_material = 2131230815;

  public static final int abc_tab_indicator_mtrl_alpha = 2131230816;

  public static final int abc_text_cursor_material = 2131230817;

  public static final int abc_text_select_handle_left_mtrl = 2131230818;

  public static final int abc_text_select_handle_middle_mtrl = 2131230819;

  public static final int abc_text_select_handle_right_mtrl = 2131230820;

  public static final int abc_textfield_activated_mtrl_alpha = 2131230821;

  public static final int abc_textfield_default_mtrl_alpha = 2131230822;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230823;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131230824;

  public static final int abc_textfield_search_material = 2131230825;

  /**
   * This ends the first gap-free stretch. The next declared value is 2131230829, so 2131230827 and
   * 2131230828 have no name in this class.
   */
  public static final int abc_vector_test = 2131230826;

  /**
   * The three app_small_logo_ names take consecutive values, 2131230829 to 2131230831.
   */
  public static final int app_small_logo_dark = 2131230829;

  public static final int app_small_logo_light = 2131230830;

  public static final int app_small_logo_vaccine = 2131230831;

  /**
   * 2131230832 through 2131230834 are skipped before this entry; the two avd_ names then take
   * 2131230835 and 2131230836.
   */
  public static final int avd_hide_password = 2131230835;

  public static final int avd_show_password = 2131230836;

  /**
   * These four names are spread apart, at 2131230847, 2131230852, 2131230871 and 2131230878, so
   * neighbouring names here are not one apart.
   */
  public static final int background_menu = 2131230847;

  public static final int bg_accent_button = 2131230852;

  public static final int bg_outlined_accent_button = 2131230871;

  public static final int bg_white_ripple = 2131230878;

  /**
   * Eight consecutive values, 2131230884 to 2131230891, one for each btn_ name.
   */
  public static final int btn_checkbox_checked_mtrl = 2131230884;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230885;

  public static final int btn_checkbox_unchecked_mtrl = 2131230886;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230887;

  public static final int btn_radio_off_mtrl = 2131230888;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131230889;

  public static final int btn_radio_on_mtrl = 2131230890;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131230891;

  /**
   * A long gap-free stretch starts here at 2131230894. With eighteen common_google_signin_ names,
   * connection_icon, cursor_color and five design_ names, it reaches 2131230919, which is 26
   * entries: 2131230919 minus 2131230894 plus one.
   */
  public static final int common_full_open_on_phone = 2131230894;

  public static final int common_google_signin_btn_icon_dark = 2131230895;

  public static final int common_google_signin_btn_icon_dark_focused = 2131230896;

  public static final int common_google_signin_btn_icon_dark_normal = 2131230897;

  public static final int common_google_signin_btn_icon_dark_normal_background = 2131230898;

  public static final int common_google_signin_btn_icon_disabled = 2131230899;

  public static final int common_google_signin_btn_icon_light = 2131230900;

  public static final int common_google_signin_btn_icon_light_focused = 2131230901;

  public static final int common_google_signin_btn_icon_light_normal = 2131230902;

  public static final int common_google_signin_btn_icon_light_normal_background = 2131230903;

  public static final int common_google_signin_btn_text_dark = 2131230904;

  public static final int common_google_signin_btn_text_dark_focused = 2131230905;

  public static final int common_google_signin_btn_text_dark_normal = 2131230906;

  public static final int common_google_signin_btn_text_dark_normal_background = 2131230907;

  public static final int common_google_signin_btn_text_disabled = 2131230908;

  public static final int common_google_signin_btn_text_light = 2131230909;

  public static final int common_google_signin_btn_text_light_focused = 2131230910;

  public static final int common_google_signin_btn_text_light_normal = 2131230911;

  public static final int common_google_signin_btn_text_light_normal_background = 2131230912;

  public static final int connection_icon = 2131230913;

  public static final int cursor_color = 2131230914;

  public static final int design_fab_background = 2131230915;

  public static final int design_ic_visibility = 2131230916;

  public static final int design_ic_visibility_off = 2131230917;

  public static final int design_password_eye = 2131230918;

  public static final int design_snackbar_background = 2131230919;

  /**
   * error_icon skips 2131230920 and 2131230921. The next entry jumps by 80, to 2131231002.
   */
  public static final int error_icon = 2131230922;

  public static final int googleg_disabled_color_18 = 2131231002;

  public static final int googleg_standard_color_18 = 2131231003;

  /**
   * The ic_ entries are sparse, with values such as 2131231009, 2131231026 and 2131231029. Only
   * short groups are consecutive, such as 2131231029 to 2131231031, or the four ic_mtrl_ names
   * from 2131231129 to 2131231132.
   */
  public static final int ic_arrow_down_24dp = 2131231009;

  public static final int ic_chevron_down = 2131231026;

  public static final int ic_chevron_up = 2131231029;

  public static final int ic_clear_24dp = 2131231030;

  public static final int ic_clock_black_24dp = 2131231031;

  public static final int ic_close_ad = 2131231033;

  public static final int ic_close_white = 2131231036;

  public static final int ic_default_video_poster = 2131231058;

  public static final int ic_expand_less_black_36dp = 2131231066;

  public static final int ic_expand_more_black_36dp = 2131231067;

  public static final int ic_info = 2131231097;

  public static final int ic_keyboard_black_24dp = 2131231103;

  public static final int ic_list_bulleted_24dp = 2131231107;

  public static final int ic_mtrl_checked_circle = 2131231129;

  public static final int ic_mtrl_chip_checked_black = 2131231130;

  public static final int ic_mtrl_chip_checked_circle = 2131231131;

  public static final int ic_mtrl_chip_close_circle = 2131231132;

  /**
   * After the ic_mtrl_ group ends at 2131231132, the next value is 2131231178, a step of 46.
   */
  public static final int ic_refresh_comments = 2131231178;

  public static final int ic_search_24dp = 2131231180;

  public static final int ic_send_24dp = 2131231181;

  public static final int ic_share_white_24dp = 2131231185;

  public static final int ic_star_border_white_24dp = 2131231188;

  public static final int ic_star_white_24dp = 2131231189;

  /**
   * The two ic_tumbler names are adjacent, at 2131231202 and 2131231203. The material_ run then
   * starts 28 higher, at 2131231231.
   */
  public static final int ic_tumbler = 2131231202;

  public static final int ic_tumbler_pressed = 2131231203;

  /**
   * Ten material_ values, 2131231231 to 2131231240, with no gaps between them.
   */
  public static final int material_cursor_drawable = 2131231231;

  public static final int material_ic_calendar_black_24dp = 2131231232;

  public static final int material_ic_clear_black_24dp = 2131231233;

  public static final int material_ic_edit_black_24dp = 2131231234;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231235;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231236;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231237;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231238;

  public static final int material_ic_menu_arrow_down_black_24dp = 2131231239;

  public static final int material_ic_menu_arrow_up_black_24dp = 2131231240;

  /**
   * The ten mtrl_ values run from 2131231261 to 2131231270, and navigation_empty_icon continues
   * the run at 2131231271.
   */
  public static final int mtrl_dialog_background = 2131231261;

  public static final int mtrl_dropdown_arrow = 2131231262;

  public static final int mtrl_ic_arrow_drop_down = 2131231263;

  public static final int mtrl_ic_arrow_drop_up = 2131231264;

  public static final int mtrl_ic_cancel = 2131231265;

  public static final int mtrl_ic_error = 2131231266;

  public static final int mtrl_navigation_bar_item_background = 2131231267;

  public static final int mtrl_popupmenu_background = 2131231268;

  public static final int mtrl_popupmenu_background_dark = 2131231269;

  public static final int mtrl_tabs_default_indicator = 2131231270;

  public static final int navigation_empty_icon = 2131231271;

  /**
   * no_favorite_icon sorts before not_found_icon because '_' comes before 't' in character order,
   * and their values, 2131231277 and 2131231278, follow the same order.
   */
  public static final int no_favorite_icon = 2131231277;

  public static final int not_found_icon = 2131231278;

  /**
   * Twelve notification_ and notify_ values run consecutively from 2131231279 to 2131231290.
   */
  public static final int notification_action_background = 2131231279;

  public static final int notification_bg = 2131231280;

  public static final int notification_bg_low = 2131231281;

  public static final int notification_bg_low_normal = 2131231282;

  public static final int notification_bg_low_pressed = 2131231283;

  public static final int notification_bg_normal = 2131231284;

  public static final int notification_bg_normal_pressed = 2131231285;

  public static final int notification_icon_background = 2131231286;

  public static final int notification_template_icon_bg = 2131231287;

  public static final int notification_template_icon_low_bg = 2131231288;

  public static final int notification_tile_bg = 2131231289;

  public static final int notify_panel_notification_icon_bg = 2131231290;

  /**
   * 2131231291 is skipped before this entry, and 2131231293 through 2131231295 are skipped before
   * the next.
   */
  public static final int preference_list_divider_material = 2131231292;

  public static final int test_custom_background = 2131231296;

  /**
   * The two tooltip_frame_ names are adjacent, at 2131231297 and 2131231298.
   */
  public static final int tooltip_frame_dark = 2131231297;

  public static final int tooltip_frame_light = 2131231298;

  /**
   * The final stretch covers 67 names with no gaps, from 2131231309 to 2131231375. Before it, the
   * ten values 2131231299 through 2131231308 are unused.
   */
  public static final int yandex_ads_internal_adtune_control_shape_white = 2131231309;

  public static final int yandex_ads_internal_adtune_webview_container_shape_white = 2131231310;

  public static final int yandex_ads_internal_adtune_white = 2131231311;

  public static final int yandex_ads_internal_adtune_white_background = 2131231312;

  public static final int yandex_ads_internal_app_install_circle_for_dark_background = 2131231313;

  public static final int yandex_ads_internal_app_install_circle_for_light_background = 2131231314;

  public static final int yandex_ads_internal_app_install_close_grey = 2131231315;

  public static final int yandex_ads_internal_app_install_close_white = 2131231316;

  public static final int yandex_ads_internal_app_install_feedback_grey = 2131231317;

  public static final int yandex_ads_internal_app_install_feedback_white = 2131231318;

  public static final int yandex_ads_internal_call_to_action_background = 2131231319;

  public static final int yandex_ads_internal_call_to_action_background_dark = 2131231320;

  public static final int yandex_ads_internal_call_to_action_background_light = 2131231321;

  public static final int yandex_ads_internal_call_to_action_background_shape_blue = 2131231322;

  public static final int yandex_ads_internal_call_to_action_blue_solid_background = 2131231323;

  public static final int yandex_ads_internal_call_to_action_blue_stroke_background = 2131231324;

  public static final int yandex_ads_internal_call_to_action_gradient_yellow_background = 2131231325;

  public static final int yandex_ads_internal_call_to_action_green_solid_background = 2131231326;

  public static final int yandex_ads_internal_circle_progress_bar = 2131231327;

  public static final int yandex_ads_internal_close_light = 2131231328;

  public static final int yandex_ads_internal_controls_background = 2131231329;

  public static final int yandex_ads_internal_default_adtune_feedback_icon = 2131231330;

  public static final int yandex_ads_internal_fullscreen_content_v1_background_tile = 2131231331;

  public static final int yandex_ads_internal_fullscreen_content_v1_background_tile_dark = 2131231332;

  public static final int yandex_ads_internal_fullscreen_content_v1_close_disabled = 2131231333;

  public static final int yandex_ads_internal_fullscreen_content_v1_close_enabled = 2131231334;

  public static final int yandex_ads_internal_fullscreen_content_v1_close_selector = 2131231335;

  public static final int yandex_ads_internal_fullscreen_content_v1_icon_background = 2131231336;

  public static final int yandex_ads_internal_google_play_icon_white = 2131231337;

  public static final int yandex_ads_internal_ic_close_gray = 2131231338;

  public static final int yandex_ads_internal_ic_sound_off_app_install = 2131231339;

  public static final int yandex_ads_internal_ic_sound_off_default = 2131231340;

  public static final int yandex_ads_internal_ic_sound_off_fullscreen_content_v1 = 2131231341;

  public static final int yandex_ads_internal_ic_sound_on_app_install = 2131231342;

  public static final int yandex_ads_internal_ic_sound_on_default = 2131231343;

  public static final int yandex_ads_internal_ic_sound_on_fullscreen_content_v1 = 2131231344;

  public static final int yandex_ads_internal_icon_empty = 2131231345;

  public static final int yandex_ads_internal_icon_grey_solid_background_large_corners = 2131231346;

  public static final int yandex_ads_internal_icon_grey_solid_background_small_corners = 2131231347;

  public static final int yandex_ads_internal_landscape_close_button = 2131231348;

  public static final int yandex_ads_internal_mute_checkable_app_install = 2131231349;

  public static final int yandex_ads_internal_mute_checkable_default = 2131231350;

  public static final int yandex_ads_internal_mute_checkable_fullscreen_content_v1 = 2131231351;

  public static final int yandex_ads_internal_rating_bar = 2131231352;

  public static final int yandex_ads_internal_reward_timer_view_shape_gray = 2131231353;

  public static final int yandex_ads_internal_rewarded_close = 2131231354;

  public static final int yandex_ads_internal_rewarded_close_shape_gray = 2131231355;

  public static final int yandex_ads_internal_rewarded_close_verification_background = 2131231356;

  public static final int yandex_ads_internal_rewarded_close_verification_button_close_background = 2131231357;

  public static final int yandex_ads_internal_rewarded_close_verification_button_dismiss_background = 2131231358;

  public static final int yandex_ads_internal_rewarded_close_with_padding = 2131231359;

  public static final int yandex_ads_internal_rewarded_feedback = 2131231360;

  public static final int yandex_ads_internal_rewarded_feedback_with_padding = 2131231361;

  public static final int yandex_ads_internal_rewarded_timer_background = 2131231362;

  public static final int yandex_ads_internal_sponsored_container_background = 2131231363;

  /**
   * A name sorts before the same name with a suffix added, so star_black at 2131231364 comes just
   * before star_black_16dp at 2131231365.
   */
  public static final int yandex_ads_internal_star_black = 2131231364;

  public static final int yandex_ads_internal_star_black_16dp = 2131231365;

  public static final int yandex_ads_internal_star_half_black = 2131231366;

  public static final int yandex_ads_internal_star_half_black_16dp = 2131231367;

  public static final int yandex_ads_progress_view_background = 2131231368;

  public static final int yandex_ads_video_ic_replay = 2131231369;

  public static final int yandex_ads_video_progress_bar_background = 2131231370;

  public static final int yandex_instream_internal_advertiser_direct = 2131231371;

  public static final int yandex_instream_internal_advertiser_social = 2131231372;

  public static final int yandex_instream_internal_click_button = 2131231373;

  public static final int yandex_instream_internal_progress_display = 2131231374;

  /**
   * This is the highest value in the class, 2131231375. It is 16252272 below Integer.MAX_VALUE, so
   * every constant here is a positive int.
   */
  public static final int yandex_instream_internal_skip = 2131231375;
}
