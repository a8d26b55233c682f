/*
 * Maps each listed name to a fixed int, forming a flat table of identifiers with no methods and no
 * state that ever changes. Every field is a public static final int with a literal initializer, so
 * each is a compile-time constant. Code that reads one gets the number copied into its own class
 * file when it is compiled, so a changed value reaches that code only after it is recompiled too.
 * The fields are sorted by name and their values rise with them, with a few places where numbers
 * are skipped.
 */
package unnamed;

/**
 * Declared final so no subclass can extend it, and every member is static, so callers read values
 * as DrawableResources.name and never need an instance. Every value is distinct and is a constant
 * expression, so any of them can be a case label in a switch on an int. Two of them can be
 * compared with == without two names ever sharing a number.
 */
public final class DrawableResources {

    /**
     * Smallest value in the table. From here through background_menu at 2131230847, each field is
     * exactly one more than the field above it, so this opening run holds 100 consecutive numbers
     * (2131230847 − 2131230748 + 1).
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230748;

    public static final int abc_action_bar_item_background_material = 2131230749;

    public static final int abc_btn_borderless_material = 2131230750;

    public static final int abc_btn_check_material = 2131230751;

    public static final int abc_btn_check_material_anim = 2131230752;

    /**
     * The suffixes 000 and 015 are only text in the names. The two fields hold 2131230753 and
     * 2131230754, one apart, so no value can be worked out from a suffix. The same holds for the
     * _000/_005 pair further down (2131230802, 2131230803) and for _00001/_00012 (2131230761,
     * 2131230762).
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230753;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230754;

    public static final int abc_btn_colored_material = 2131230755;

    public static final int abc_btn_default_mtrl_shape = 2131230756;

    /**
     * Each _material name sorts just before its _material_anim twin, so each pair sits on adjacent
     * values: 2131230757 and 2131230758 here, and 2131230751 and 2131230752 for the check pair
     * above.
     */
    public static final int abc_btn_radio_material = 2131230757;

    public static final int abc_btn_radio_material_anim = 2131230758;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230759;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230760;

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

    /**
     * In each _holo_dark/_holo_light pair from here to abc_list_selector_holo_light, dark sorts
     * first and so takes the lower number; a light value is its dark twin plus one. For this pair
     * that is 2131230782 then 2131230783, and for abc_list_selector_holo_ it is 2131230794 then
     * 2131230795. The unpaired _focused_holo and _longpressed_holo names sit between the pairs and
     * push the later pairs up.
     */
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
     * Last field whose name starts with abc_. The 79 abc_ fields fill 2131230748 to 2131230826
     * with no hole, so the test value >= 2131230748 && value <= 2131230826 matches exactly this
     * prefix group; add_photo, one higher at 2131230827, already falls outside.
     */
    public static final int abc_vector_test = 2131230826;

    public static final int add_photo = 2131230827;

    public static final int add_photo_pressed = 2131230828;

    public static final int app_small_logo_dark = 2131230829;

    public static final int app_small_logo_light = 2131230830;

    public static final int app_small_logo_vaccine = 2131230831;

    public static final int avatar_female = 2131230832;

    public static final int avatar_male = 2131230833;

    public static final int avatar_unknown = 2131230834;

    public static final int avd_hide_password = 2131230835;

    public static final int avd_show_password = 2131230836;

    /**
     * The ten ayp_ fields hold 2131230837 through 2131230846 in name order.
     * ayp_background_item_selected is the low end and ayp_shape_rounded_corners the high end. To
     * keep values rising with names, a name added in the middle of such a run moves every value
     * after it.
     */
    public static final int ayp_background_item_selected = 2131230837;

    public static final int ayp_drop_shadow_bottom = 2131230838;

    public static final int ayp_drop_shadow_top = 2131230839;

    public static final int ayp_ic_fullscreen_24dp = 2131230840;

    public static final int ayp_ic_fullscreen_exit_24dp = 2131230841;

    public static final int ayp_ic_menu_24dp = 2131230842;

    public static final int ayp_ic_pause_36dp = 2131230843;

    public static final int ayp_ic_play_36dp = 2131230844;

    public static final int ayp_ic_youtube_24dp = 2131230845;

    public static final int ayp_shape_rounded_corners = 2131230846;

    public static final int background_menu = 2131230847;

    /**
     * Values jump from 2131230847 on background_menu to 2131230852 here, so no field in this class
     * holds 2131230848 through 2131230851. A loop that walks the values one at a time must allow
     * for these four holes and the others further down.
     */
    public static final int bg_accent_button = 2131230852;

    public static final int bg_add_comment = 2131230853;

    public static final int bg_ads_label = 2131230854;

    public static final int bg_all_news = 2131230855;

    public static final int bg_audio_accent = 2131230856;

    public static final int bg_audio_grey = 2131230857;

    public static final int bg_audio_grey_secondary = 2131230858;

    public static final int bg_audio_player = 2131230859;

    public static final int bg_audio_seekbar = 2131230860;

    public static final int bg_bordered_button = 2131230861;

    public static final int bg_bordered_negative_button = 2131230862;

    public static final int bg_bordered_positive_button = 2131230863;

    public static final int bg_broadcast_label = 2131230864;

    public static final int bg_category_label = 2131230865;

    public static final int bg_config_button = 2131230866;

    public static final int bg_drawer_indicator = 2131230867;

    public static final int bg_feedback = 2131230868;

    public static final int bg_gallery_item_photo = 2131230869;

    public static final int bg_gradient_dark_90 = 2131230870;

    public static final int bg_outlined_accent_button = 2131230871;

    public static final int bg_popup_icon = 2131230872;

    public static final int bg_slider = 2131230873;

    public static final int bg_test_bordered_button = 2131230874;

    public static final int bg_toggle_active_left = 2131230875;

    public static final int bg_toggle_active_right = 2131230876;

    public static final int bg_vote = 2131230877;

    /**
     * Closes the bg_ run: 27 fields on 2131230852 through 2131230878 with no hole. The first
     * border_ name takes the next number, 2131230879, because "bg" sorts before "bo".
     */
    public static final int bg_white_ripple = 2131230878;

    public static final int border_stories_blue = 2131230879;

    public static final int border_stories_grey = 2131230880;

    public static final int border_text_view = 2131230881;

    public static final int border_tooltip = 2131230882;

    public static final int border_tooltip_dart = 2131230883;

    /**
     * The eight btn_ fields on 2131230884 through 2131230891 interleave state names and names
     * ending in _animation, as name order decides. For the checkbox group the order is checked
     * 2131230884, checked_to_unchecked 2131230885, unchecked 2131230886 and unchecked_to_checked
     * 2131230887. The radio group follows the same pattern, with off, off_to_on, on and on_to_off.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230884;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230885;

    public static final int btn_checkbox_unchecked_mtrl = 2131230886;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230887;

    public static final int btn_radio_off_mtrl = 2131230888;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131230889;

    public static final int btn_radio_on_mtrl = 2131230890;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131230891;

    public static final int circle_background_nav_bar = 2131230892;

    public static final int circle_background_tqb = 2131230893;

    public static final int common_full_open_on_phone = 2131230894;

    /**
     * Eighteen fields from here to 2131230912 share one prefix and split into nine _icon_ names on
     * 2131230895 through 2131230903 and nine _text_ names on 2131230904 through 2131230912. Both
     * nines use the same suffix order, so a _text_ value is its _icon_ twin plus 9: icon_dark
     * 2131230895 pairs with text_dark 2131230904, and icon_light_normal 2131230902 with
     * text_light_normal 2131230911.
     */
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

    /**
     * From connection_icon at 2131230913 to error_icon at 2131230922, the values stay consecutive
     * across four different name prefixes. A change of prefix leaves no mark in the numbers, so
     * only the names show where one group ends.
     */
    public static final int connection_icon = 2131230913;

    public static final int cursor_color = 2131230914;

    public static final int design_fab_background = 2131230915;

    public static final int design_ic_visibility = 2131230916;

    public static final int design_ic_visibility_off = 2131230917;

    public static final int design_password_eye = 2131230918;

    public static final int design_snackbar_background = 2131230919;

    public static final int drag_source = 2131230920;

    public static final int drag_target = 2131230921;

    public static final int error_icon = 2131230922;

    /**
     * The 14 exo_controls_ fields run from 2131230923 to 2131230936 without a hole. Within the
     * group, the repeat and shuffle names take their place by suffix order, with all before off
     * before one and off before on.
     */
    public static final int exo_controls_fastforward = 2131230923;

    public static final int exo_controls_fullscreen_enter = 2131230924;

    public static final int exo_controls_fullscreen_exit = 2131230925;

    public static final int exo_controls_next = 2131230926;

    public static final int exo_controls_pause = 2131230927;

    public static final int exo_controls_play = 2131230928;

    public static final int exo_controls_previous = 2131230929;

    public static final int exo_controls_repeat_all = 2131230930;

    public static final int exo_controls_repeat_off = 2131230931;

    public static final int exo_controls_repeat_one = 2131230932;

    public static final int exo_controls_rewind = 2131230933;

    public static final int exo_controls_shuffle_off = 2131230934;

    public static final int exo_controls_shuffle_on = 2131230935;

    public static final int exo_controls_vr = 2131230936;

    /**
     * The exo_ic_ names that follow, 17 fields on 2131230938 through 2131230954, are a separate
     * group from the exo_icon_ names below. The shorter prefix sorts first because '_' comes
     * before 'o', so exo_ic_subtitle_on (2131230954) is lower than exo_icon_circular_play
     * (2131230955).
     */
    public static final int exo_edit_mode_logo = 2131230937;

    public static final int exo_ic_audiotrack = 2131230938;

    public static final int exo_ic_check = 2131230939;

    public static final int exo_ic_chevron_left = 2131230940;

    public static final int exo_ic_chevron_right = 2131230941;

    public static final int exo_ic_default_album_image = 2131230942;

    public static final int exo_ic_forward = 2131230943;

    public static final int exo_ic_fullscreen_enter = 2131230944;

    public static final int exo_ic_fullscreen_exit = 2131230945;

    public static final int exo_ic_pause_circle_filled = 2131230946;

    public static final int exo_ic_play_circle_filled = 2131230947;

    public static final int exo_ic_rewind = 2131230948;

    public static final int exo_ic_settings = 2131230949;

    public static final int exo_ic_skip_next = 2131230950;

    public static final int exo_ic_skip_previous = 2131230951;

    public static final int exo_ic_speed = 2131230952;

    public static final int exo_ic_subtitle_off = 2131230953;

    public static final int exo_ic_subtitle_on = 2131230954;

    /**
     * The 16 exo_icon_ fields hold 2131230955 through 2131230970. No fixed offset links them to
     * the exo_controls_ group, because the two groups hold different name sets. fastforward and
     * play are 33 above their exo_controls_ twins (2131230923 to 2131230956, 2131230928 to
     * 2131230961), but vr is 34 above (2131230936 to 2131230970) because exo_icon_stop sits before
     * it.
     */
    public static final int exo_icon_circular_play = 2131230955;

    public static final int exo_icon_fastforward = 2131230956;

    public static final int exo_icon_fullscreen_enter = 2131230957;

    public static final int exo_icon_fullscreen_exit = 2131230958;

    public static final int exo_icon_next = 2131230959;

    public static final int exo_icon_pause = 2131230960;

    public static final int exo_icon_play = 2131230961;

    public static final int exo_icon_previous = 2131230962;

    public static final int exo_icon_repeat_all = 2131230963;

    public static final int exo_icon_repeat_off = 2131230964;

    public static final int exo_icon_repeat_one = 2131230965;

    public static final int exo_icon_rewind = 2131230966;

    public static final int exo_icon_shuffle_off = 2131230967;

    public static final int exo_icon_shuffle_on = 2131230968;

    public static final int exo_icon_stop = 2131230969;

    public static final int exo_icon_vr = 2131230970;

    /**
     * The eight exo_notification_ fields take 2131230971 through 2131230978. exo_rounded_rectangle
     * at 2131230979 separates them from the next exo_ group by exactly one value.
     */
    public static final int exo_notification_fastforward = 2131230971;

    public static final int exo_notification_next = 2131230972;

    public static final int exo_notification_pause = 2131230973;

    public static final int exo_notification_play = 2131230974;

    public static final int exo_notification_previous = 2131230975;

    public static final int exo_notification_rewind = 2131230976;

    public static final int exo_notification_small_icon = 2131230977;

    public static final int exo_notification_stop = 2131230978;

    public static final int exo_rounded_rectangle = 2131230979;

    /**
     * The 22 exo_styled_controls_ fields span 2131230980 to 2131231001. The step from 2131230999
     * on subtitle_off to 2131231000 on subtitle_on is an ordinary increment of one; only the
     * decimal digits roll over.
     */
    public static final int exo_styled_controls_audiotrack = 2131230980;

    public static final int exo_styled_controls_check = 2131230981;

    public static final int exo_styled_controls_fastforward = 2131230982;

    public static final int exo_styled_controls_fullscreen_enter = 2131230983;

    public static final int exo_styled_controls_fullscreen_exit = 2131230984;

    public static final int exo_styled_controls_next = 2131230985;

    public static final int exo_styled_controls_overflow_hide = 2131230986;

    public static final int exo_styled_controls_overflow_show = 2131230987;

    public static final int exo_styled_controls_pause = 2131230988;

    public static final int exo_styled_controls_play = 2131230989;

    public static final int exo_styled_controls_previous = 2131230990;

    public static final int exo_styled_controls_repeat_all = 2131230991;

    public static final int exo_styled_controls_repeat_off = 2131230992;

    public static final int exo_styled_controls_repeat_one = 2131230993;

    public static final int exo_styled_controls_rewind = 2131230994;

    public static final int exo_styled_controls_settings = 2131230995;

    public static final int exo_styled_controls_shuffle_off = 2131230996;

    public static final int exo_styled_controls_shuffle_on = 2131230997;

    public static final int exo_styled_controls_speed = 2131230998;

    public static final int exo_styled_controls_subtitle_off = 2131230999;

    public static final int exo_styled_controls_subtitle_on = 2131231000;

    public static final int exo_styled_controls_vr = 2131231001;

    /**
     * The googleg_ pair takes 2131231002 and 2131231003; disabled sorts before standard, so it
     * holds the lower number.
     */
    public static final int googleg_disabled_color_18 = 2131231002;

    public static final int googleg_standard_color_18 = 2131231003;

    /**
     * First ic_ field, at 2131231004. The ic_ group ends at ic_zarplata on 2131231227, a span of
     * 224 numbers that holds 214 fields, because ten numbers inside it are skipped.
     */
    public static final int ic_acticle_place_holder = 2131231004;

    public static final int ic_acticle_place_holder_night = 2131231005;

    public static final int ic_add_a_photo = 2131231006;

    public static final int ic_adverts = 2131231007;

    /**
     * The _counter names are spread through the ic_ group by their first word: angry 2131231008,
     * happy 2131231091, like 2131231106, sad 2131231179, surprised 2131231194. They share no
     * offset with the matching ic_vote_ names, which sit together further down.
     */
    public static final int ic_angry_counter = 2131231008;

    public static final int ic_arrow_down_24dp = 2131231009;

    public static final int ic_arrow_downward_black_24dp = 2131231010;

    public static final int ic_arrow_drop_down = 2131231011;

    public static final int ic_arrow_drop_up = 2131231012;

    public static final int ic_arrow_drop_up_blue = 2131231013;

    public static final int ic_arrow_drop_up_white = 2131231014;

    public static final int ic_arrow_upward_black_24dp = 2131231015;

    public static final int ic_asc_sort = 2131231016;

    /**
     * ic_audio_24 and ic_audio_48 differ by one (2131231017, 2131231018), as do the matching
     * _player_none_ pair; the numeric suffix does not scale the value.
     */
    public static final int ic_audio_24 = 2131231017;

    public static final int ic_audio_48 = 2131231018;

    public static final int ic_audio_player_none_24 = 2131231019;

    public static final int ic_audio_player_none_48 = 2131231020;

    public static final int ic_audio_thumb = 2131231021;

    public static final int ic_auto = 2131231022;

    public static final int ic_baa = 2131231023;

    public static final int ic_bottom_acticle_holder = 2131231024;

    public static final int ic_check = 2131231025;

    public static final int ic_chevron_down = 2131231026;

    public static final int ic_chevron_profile = 2131231027;

    public static final int ic_chevron_right = 2131231028;

    public static final int ic_chevron_up = 2131231029;

    public static final int ic_clear_24dp = 2131231030;

    public static final int ic_clock_black_24dp = 2131231031;

    public static final int ic_close = 2131231032;

    public static final int ic_close_ad = 2131231033;

    public static final int ic_close_dark = 2131231034;

    public static final int ic_close_migration = 2131231035;

    public static final int ic_close_white = 2131231036;

    /**
     * In the ic_cloudy family, the plain name and its _dark form are adjacent (2131231037,
     * 2131231038), but ic_cloudy_mono sits at 2131231045. The light_rain, light_snow and
     * thunderstorm names sort between "cloudy_dark" and "cloudy_mono", so adding 2 to a plain
     * value does not reach its _mono form here.
     */
    public static final int ic_cloudy = 2131231037;

    public static final int ic_cloudy_dark = 2131231038;

    public static final int ic_cloudy_light_rain = 2131231039;

    public static final int ic_cloudy_light_rain_dark = 2131231040;

    public static final int ic_cloudy_light_rain_mono = 2131231041;

    public static final int ic_cloudy_light_snow = 2131231042;

    public static final int ic_cloudy_light_snow_dark = 2131231043;

    public static final int ic_cloudy_light_snow_mono = 2131231044;

    public static final int ic_cloudy_mono = 2131231045;

    public static final int ic_cloudy_thunderstorm = 2131231046;

    public static final int ic_cloudy_thunderstorm_dark = 2131231047;

    public static final int ic_cloudy_thunderstorm_mono = 2131231048;

    public static final int ic_code_24dp = 2131231049;

    public static final int ic_comment = 2131231050;

    public static final int ic_comment_20 = 2131231051;

    public static final int ic_comment_24 = 2131231052;

    public static final int ic_comment_bubble = 2131231053;

    public static final int ic_comment_bubbles = 2131231054;

    public static final int ic_confirmed = 2131231055;

    public static final int ic_contraindications = 2131231056;

    public static final int ic_correct = 2131231057;

    public static final int ic_default_video_poster = 2131231058;

    public static final int ic_delete = 2131231059;

    public static final int ic_desc_sort = 2131231060;

    public static final int ic_dollar_symbol = 2131231061;

    public static final int ic_done = 2131231062;

    public static final int ic_drag_handle = 2131231063;

    public static final int ic_edit = 2131231064;

    public static final int ic_euro_symbol = 2131231065;

    public static final int ic_expand_less_black_36dp = 2131231066;

    public static final int ic_expand_more_black_36dp = 2131231067;

    /**
     * The 21 ic_file_ fields, counting bare ic_file, fill 2131231068 through 2131231088 without a
     * hole. A range test over these numbers also catches ic_file_download (2131231073), which
     * sorts between docx and eps.
     */
    public static final int ic_file = 2131231068;

    public static final int ic_file_ai = 2131231069;

    public static final int ic_file_bmp = 2131231070;

    public static final int ic_file_doc = 2131231071;

    public static final int ic_file_docx = 2131231072;

    public static final int ic_file_download = 2131231073;

    public static final int ic_file_eps = 2131231074;

    public static final int ic_file_gif = 2131231075;

    public static final int ic_file_jpeg = 2131231076;

    public static final int ic_file_jpg = 2131231077;

    public static final int ic_file_mov = 2131231078;

    public static final int ic_file_mp3 = 2131231079;

    public static final int ic_file_mp4 = 2131231080;

    public static final int ic_file_pdf = 2131231081;

    public static final int ic_file_png = 2131231082;

    public static final int ic_file_ppt = 2131231083;

    public static final int ic_file_psd = 2131231084;

    public static final int ic_file_rar = 2131231085;

    public static final int ic_file_txt = 2131231086;

    public static final int ic_file_xls = 2131231087;

    public static final int ic_file_zip = 2131231088;

    public static final int ic_flame = 2131231089;

    public static final int ic_goto_black_24dp = 2131231090;

    public static final int ic_happy_counter = 2131231091;

    public static final int ic_hearst_icon = 2131231092;

    public static final int ic_history = 2131231093;

    public static final int ic_home_black_24dp = 2131231094;

    public static final int ic_hot_news = 2131231095;

    public static final int ic_humidity = 2131231096;

    public static final int ic_info = 2131231097;

    public static final int ic_insert_comment = 2131231098;

    public static final int ic_instagram = 2131231099;

    public static final int ic_instagram_feedback = 2131231100;

    public static final int ic_keyboard_arrow_down_black_24dp = 2131231101;

    public static final int ic_keyboard_arrow_up_black_24dp = 2131231102;

    public static final int ic_keyboard_black_24dp = 2131231103;

    /**
     * Values jump from 2131231103 on ic_keyboard_black_24dp to 2131231106 here, so 2131231104 and
     * 2131231105 belong to no field in this class.
     */
    public static final int ic_like_counter = 2131231106;

    public static final int ic_list_bulleted_24dp = 2131231107;

    /**
     * Second hole in the ic_ group: 2131231108 and 2131231109 are skipped between
     * ic_list_bulleted_24dp and ic_login.
     */
    public static final int ic_login = 2131231110;

    public static final int ic_logo_widget = 2131231111;

    public static final int ic_logout = 2131231112;

    public static final int ic_logout_comment = 2131231113;

    /**
     * A single number, 2131231114, is skipped between ic_logout_comment at 2131231113 and this
     * field.
     */
    public static final int ic_mlsn = 2131231115;

    public static final int ic_mode_edit = 2131231116;

    /**
     * ic_mostly_cloudy repeats the ic_cloudy layout: plain 2131231117 and _dark 2131231118 are
     * adjacent, while _mono lands at 2131231122 after the light_snow names. The rain and
     * thunderstorm names after it form plain/_dark/_mono triples on consecutive values, for
     * example 2131231123 to 2131231125.
     */
    public static final int ic_mostly_cloudy = 2131231117;

    public static final int ic_mostly_cloudy_dark = 2131231118;

    public static final int ic_mostly_cloudy_light_snow = 2131231119;

    public static final int ic_mostly_cloudy_light_snow_dark = 2131231120;

    public static final int ic_mostly_cloudy_light_snow_mono = 2131231121;

    public static final int ic_mostly_cloudy_mono = 2131231122;

    public static final int ic_mostly_cloudy_rain = 2131231123;

    public static final int ic_mostly_cloudy_rain_dark = 2131231124;

    public static final int ic_mostly_cloudy_rain_mono = 2131231125;

    public static final int ic_mostly_cloudy_thunderstorm = 2131231126;

    public static final int ic_mostly_cloudy_thunderstorm_dark = 2131231127;

    public static final int ic_mostly_cloudy_thunderstorm_mono = 2131231128;

    public static final int ic_mtrl_checked_circle = 2131231129;

    public static final int ic_mtrl_chip_checked_black = 2131231130;

    public static final int ic_mtrl_chip_checked_circle = 2131231131;

    public static final int ic_mtrl_chip_close_circle = 2131231132;

    public static final int ic_n1_new = 2131231133;

    public static final int ic_new_answer = 2131231134;

    public static final int ic_news = 2131231135;

    public static final int ic_news_list_comments = 2131231136;

    public static final int ic_ngs24 = 2131231137;

    public static final int ic_ngs55 = 2131231138;

    public static final int ic_night = 2131231139;

    public static final int ic_night_dark = 2131231140;

    public static final int ic_night_mono = 2131231141;

    public static final int ic_notifications_black_24dp = 2131231142;

    /**
     * 2131231143 is skipped after ic_notifications_black_24dp. From here through 2131231167, every
     * ic_partly_cloudy_ name comes as a plain/_dark/_mono triple on three consecutive values,
     * unlike the ic_cloudy family, because no longer name sorts inside any triple.
     */
    public static final int ic_partly_cloudy_day = 2131231144;

    public static final int ic_partly_cloudy_day_dark = 2131231145;

    public static final int ic_partly_cloudy_day_mono = 2131231146;

    public static final int ic_partly_cloudy_light_rain_day = 2131231147;

    public static final int ic_partly_cloudy_light_rain_day_dark = 2131231148;

    public static final int ic_partly_cloudy_light_rain_day_mono = 2131231149;

    public static final int ic_partly_cloudy_light_rain_night = 2131231150;

    public static final int ic_partly_cloudy_light_rain_night_dark = 2131231151;

    public static final int ic_partly_cloudy_light_rain_night_mono = 2131231152;

    public static final int ic_partly_cloudy_light_snow_day = 2131231153;

    public static final int ic_partly_cloudy_light_snow_day_dark = 2131231154;

    public static final int ic_partly_cloudy_light_snow_day_mono = 2131231155;

    public static final int ic_partly_cloudy_light_snow_night = 2131231156;

    public static final int ic_partly_cloudy_light_snow_night_dark = 2131231157;

    public static final int ic_partly_cloudy_light_snow_night_mono = 2131231158;

    /**
     * ic_partly_cloudy_night follows the light_snow_night names rather than ic_partly_cloudy_day,
     * because the letters that follow "partly_cloudy_" decide the order. So a day/night pair of
     * one weather kind is no fixed distance apart: plain day 2131231144 and night 2131231159 are
     * 15 apart, while thunderstorm_day 2131231162 and thunderstorm_night 2131231165 are 3 apart.
     */
    public static final int ic_partly_cloudy_night = 2131231159;

    public static final int ic_partly_cloudy_night_dark = 2131231160;

    public static final int ic_partly_cloudy_night_mono = 2131231161;

    public static final int ic_partly_cloudy_thunderstorm_day = 2131231162;

    public static final int ic_partly_cloudy_thunderstorm_day_dark = 2131231163;

    public static final int ic_partly_cloudy_thunderstorm_day_mono = 2131231164;

    public static final int ic_partly_cloudy_thunderstorm_night = 2131231165;

    public static final int ic_partly_cloudy_thunderstorm_night_dark = 2131231166;

    public static final int ic_partly_cloudy_thunderstorm_night_mono = 2131231167;

    public static final int ic_pause = 2131231168;

    /**
     * 2131231169 and 2131231170 are skipped between ic_pause at 2131231168 and ic_play here.
     */
    public static final int ic_play = 2131231171;

    public static final int ic_play_arrow = 2131231172;

    public static final int ic_popup_favorite = 2131231173;

    public static final int ic_popup_history = 2131231174;

    public static final int ic_pressure = 2131231175;

    public static final int ic_pressure_24dp = 2131231176;

    public static final int ic_radio_button = 2131231177;

    public static final int ic_refresh_comments = 2131231178;

    public static final int ic_sad_counter = 2131231179;

    public static final int ic_search_24dp = 2131231180;

    public static final int ic_send_24dp = 2131231181;

    public static final int ic_settings = 2131231182;

    public static final int ic_share_arrow = 2131231183;

    /**
     * 2131231184 is skipped between ic_share_arrow and this field. ic_share_white_24dp sorts
     * before ic_sharing because '_' comes before 'i'.
     */
    public static final int ic_share_white_24dp = 2131231185;

    public static final int ic_sharing = 2131231186;

    public static final int ic_star_border = 2131231187;

    public static final int ic_star_border_white_24dp = 2131231188;

    public static final int ic_star_white_24dp = 2131231189;

    /**
     * 2131231190 is skipped before ic_sunshine. The sunshine plain/_dark/_mono triple then takes
     * three consecutive values, 2131231191 to 2131231193.
     */
    public static final int ic_sunshine = 2131231191;

    public static final int ic_sunshine_dark = 2131231192;

    public static final int ic_sunshine_mono = 2131231193;

    public static final int ic_surprised_counter = 2131231194;

    public static final int ic_telegram_feedback = 2131231195;

    public static final int ic_thumb_down = 2131231196;

    public static final int ic_thumb_up = 2131231197;

    /**
     * The four ic_traffic_ colour names sit on 2131231198 through 2131231201, ordered gray, green,
     * red, yellow by name, not by any other order.
     */
    public static final int ic_traffic_gray = 2131231198;

    public static final int ic_traffic_green = 2131231199;

    public static final int ic_traffic_red = 2131231200;

    public static final int ic_traffic_yellow = 2131231201;

    public static final int ic_tumbler = 2131231202;

    public static final int ic_tumbler_pressed = 2131231203;

    public static final int ic_update_dark = 2131231204;

    public static final int ic_update_light = 2131231205;

    public static final int ic_viber_feedback = 2131231206;

    public static final int ic_video_play = 2131231207;

    public static final int ic_view = 2131231208;

    public static final int ic_views_count = 2131231209;

    public static final int ic_visibility_18dp = 2131231210;

    public static final int ic_vk_feedback = 2131231211;

    /**
     * The five ic_vote_ fields are consecutive, 2131231212 through 2131231216, in the same word
     * order as the scattered _counter names (angry, happy, like, sad, surprised). Each vote value
     * is therefore 2131231212 plus that word's position from 0.
     */
    public static final int ic_vote_angry = 2131231212;

    public static final int ic_vote_happy = 2131231213;

    public static final int ic_vote_like = 2131231214;

    public static final int ic_vote_sad = 2131231215;

    public static final int ic_vote_surprised = 2131231216;

    public static final int ic_water_drop_24dp = 2131231217;

    public static final int ic_wb_sunny_24dp = 2131231218;

    public static final int ic_whatsapp_feedback = 2131231219;

    public static final int ic_wind_24dp = 2131231220;

    public static final int ic_wind_direction = 2131231221;

    public static final int ic_wind_direction_diagonal = 2131231222;

    public static final int ic_wind_east_24dp = 2131231223;

    public static final int ic_wind_south_west_24dp = 2131231224;

    public static final int ic_wrong = 2131231225;

    public static final int ic_youtube_feedback = 2131231226;

    public static final int ic_zarplata = 2131231227;

    /**
     * 2131231228 is skipped after ic_zarplata, and 2131231230 is skipped after this field, so
     * list_divider stands between two holes.
     */
    public static final int list_divider = 2131231229;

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
     * The 20 moon_gray_ fields fill 2131231241 through 2131231260. For digit N from 0 to 9,
     * _waning is 2131231241 + 2N and _waxing is one more. For N = 3 that gives 2131231247 and
     * 2131231248, which match the declared pair. This holds only while every digit has both forms
     * and no name sorts between them.
     */
    public static final int moon_gray_0_waning = 2131231241;

    public static final int moon_gray_0_waxing = 2131231242;

    public static final int moon_gray_1_waning = 2131231243;

    public static final int moon_gray_1_waxing = 2131231244;

    public static final int moon_gray_2_waning = 2131231245;

    public static final int moon_gray_2_waxing = 2131231246;

    public static final int moon_gray_3_waning = 2131231247;

    public static final int moon_gray_3_waxing = 2131231248;

    public static final int moon_gray_4_waning = 2131231249;

    public static final int moon_gray_4_waxing = 2131231250;

    public static final int moon_gray_5_waning = 2131231251;

    public static final int moon_gray_5_waxing = 2131231252;

    public static final int moon_gray_6_waning = 2131231253;

    public static final int moon_gray_6_waxing = 2131231254;

    public static final int moon_gray_7_waning = 2131231255;

    public static final int moon_gray_7_waxing = 2131231256;

    public static final int moon_gray_8_waning = 2131231257;

    public static final int moon_gray_8_waxing = 2131231258;

    public static final int moon_gray_9_waning = 2131231259;

    public static final int moon_gray_9_waxing = 2131231260;

    /**
     * The ten mtrl_ fields run 2131231261 to 2131231270. mtrl_popupmenu_background and its _dark
     * form are adjacent (2131231268, 2131231269) because the plain name is a prefix of the longer
     * one.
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

    public static final int new_widget_shape = 2131231272;

    /**
     * The four news_widget_preview_ sizes take 2131231273 through 2131231276 in the order 2x1,
     * 4x1, 4x2, 4x3. new_widget_shape sorts just before them because '_' comes before 's'.
     */
    public static final int news_widget_preview_2x1 = 2131231273;

    public static final int news_widget_preview_4x1 = 2131231274;

    public static final int news_widget_preview_4x2 = 2131231275;

    public static final int news_widget_preview_4x3 = 2131231276;

    public static final int no_favorite_icon = 2131231277;

    public static final int not_found_icon = 2131231278;

    /**
     * The eleven notification_ fields hold 2131231279 through 2131231289.
     * notify_panel_notification_icon_bg follows at 2131231290 because "notif" sorts before
     * "notify".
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

    public static final int placeholder_round = 2131231291;

    public static final int preference_list_divider_material = 2131231292;

    public static final int seek_thumb = 2131231293;

    /**
     * 2131231294 is skipped between seek_thumb at 2131231293 and story_top_shadow, the last hole
     * in the table.
     */
    public static final int story_top_shadow = 2131231295;

    public static final int test_custom_background = 2131231296;

    public static final int tooltip_frame_dark = 2131231297;

    public static final int tooltip_frame_light = 2131231298;

    /**
     * The ui_photo_ names run add, del, del_up, delete on 2131231299 to 2131231302. del_up sorts
     * before delete because '_' comes before 'e'.
     */
    public static final int ui_photo_add = 2131231299;

    public static final int ui_photo_del = 2131231300;

    public static final int ui_photo_del_up = 2131231301;

    public static final int ui_photo_delete = 2131231302;

    public static final int vertical_divider = 2131231303;

    public static final int widget_gradient = 2131231304;

    /**
     * widget_preview_4x1_info (2131231307) sorts between 4x1 and 4x2, so the 4x2 preview sits two
     * above 4x1, not one.
     */
    public static final int widget_preview_2x1 = 2131231305;

    public static final int widget_preview_4x1 = 2131231306;

    public static final int widget_preview_4x1_info = 2131231307;

    public static final int widget_preview_4x2 = 2131231308;

    /**
     * From here to 2131231367, 59 fields share one long prefix and take consecutive values with no
     * hole. The remaining eight fields after them continue the count up to the end of the class.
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

    /**
     * Three trios here share the suffix order app_install, default, fullscreen_content_v1:
     * sound_off on 2131231339 to 2131231341, sound_on on 2131231342 to 2131231344, and
     * mute_checkable on 2131231349 to 2131231351. A sound_on value is its sound_off twin plus 3.
     */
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

    public static final int yandex_ads_internal_star_black = 2131231364;

    public static final int yandex_ads_internal_star_black_16dp = 2131231365;

    public static final int yandex_ads_internal_star_half_black = 2131231366;

    public static final int yandex_ads_internal_star_half_black_16dp = 2131231367;

    /**
     * The eight fields from here to the end, 2131231368 through 2131231375, drop the _internal_
     * part of the prefix. They sort after the whole _internal_ group, whatever their remaining
     * words.
     */
    public static final int yandex_ads_progress_view_background = 2131231368;

    public static final int yandex_ads_video_ic_replay = 2131231369;

    public static final int yandex_ads_video_progress_bar_background = 2131231370;

    public static final int yandex_instream_internal_advertiser_direct = 2131231371;

    public static final int yandex_instream_internal_advertiser_social = 2131231372;

    public static final int yandex_instream_internal_click_button = 2131231373;

    public static final int yandex_instream_internal_progress_display = 2131231374;

    /**
     * Largest value in the table. The range 2131230748 to 2131231375 covers 628 numbers and the
     * class declares 611 fields, which agrees with the 17 skipped numbers listed above. The value
     * is 16252272 below Integer.MAX_VALUE (2147483647), so further ascending int constants still
     * fit.
     */
    public static final int yandex_instream_internal_skip = 2131231375;
}
