/*
 * Gathers named int constants in one final class so other code can refer to them by name. Every
 * value is written out literally except default_circle_indicator_orientation, which is a blank
 * final set in the static initializer. The Java compiler copies the literal ones into any class
 * that reads them, as compile-time constants. The statically assigned one is instead read from
 * this class at run time, after its initializer has run.
 */
package ru.fenroria.news.lib.core;

public final class IntegerIds {
    /**
     * Values climb by one per line from here to the end of the list, except that the step from
     * design_tab_indicator_anim_duration_ms to google_play_services_version jumps by three.
     */
    public static final int abc_config_activityDefaultDur = 2131427328;
    public static final int abc_config_activityShortDur = 2131427329;
    public static final int app_bar_elevation_anim_duration = 2131427330;
    public static final int bottom_sheet_slide_duration = 2131427331;
    public static final int cancel_button_image_alpha = 2131427332;
    public static final int config_tooltipAnimTime = 2131427333;
    /**
     * Declared without a value, so the Java language requires the static block below to assign it
     * exactly once. Because it lacks an initializer it is not a constant expression, so it cannot
     * serve as a switch case label or an annotation argument.
     */
    public static final int default_circle_indicator_orientation;
    public static final int design_snackbar_text_max_lines = 2131427335;
    public static final int design_tab_indicator_anim_duration_ms = 2131427336;
    public static final int google_play_services_version = 2131427339;
    public static final int hide_password_duration = 2131427340;
    public static final int material_motion_duration_long_1 = 2131427341;
    public static final int material_motion_duration_long_2 = 2131427342;
    public static final int material_motion_duration_medium_1 = 2131427343;
    public static final int material_motion_duration_medium_2 = 2131427344;
    public static final int material_motion_duration_short_1 = 2131427345;
    public static final int material_motion_duration_short_2 = 2131427346;
    public static final int material_motion_path = 2131427347;
    public static final int mtrl_badge_max_character_count = 2131427348;
    public static final int mtrl_btn_anim_delay_ms = 2131427349;
    public static final int mtrl_btn_anim_duration_ms = 2131427350;
    public static final int mtrl_calendar_header_orientation = 2131427351;
    public static final int mtrl_calendar_selection_text_lines = 2131427352;
    public static final int mtrl_calendar_year_selector_span = 2131427353;
    public static final int mtrl_card_anim_delay_ms = 2131427354;
    public static final int mtrl_card_anim_duration_ms = 2131427355;
    public static final int mtrl_chip_anim_duration = 2131427356;
    public static final int mtrl_tab_indicator_anim_duration_ms = 2131427357;
    public static final int show_password_duration = 2131427358;
    public static final int status_bar_notification_info_maxnum = 2131427359;
    public static final int yandex_ads_internal_age_max_lines = 2131427360;
    public static final int yandex_ads_internal_body_max_lines = 2131427361;
    public static final int yandex_ads_internal_domain_max_lines = 2131427362;
    public static final int yandex_ads_internal_price_max_lines = 2131427363;
    public static final int yandex_ads_internal_rating_num_stars = 2131427364;
    public static final int yandex_ads_internal_review_count_max_lines = 2131427365;
    public static final int yandex_ads_internal_title_max_lines = 2131427366;
    public static final int yandex_ads_internal_warning_max_lines = 2131427367;
    public static final int yandex_ads_internal_warning_max_lines_landscape_v1 = 2131427368;
    public static final int yandex_instream_internal_fullscreen_content_v1_measure_priority_body = 2131427369;
    public static final int yandex_instream_internal_fullscreen_content_v1_measure_priority_media = 2131427370;
    public static final int yandex_instream_internal_fullscreen_content_v1_measure_priority_title = 2131427371;
    public static final int yandex_instream_internal_progress_bar_max = 2131427372;

    static {
        // Runs once when the class is first initialized, before any outside read of this field.
        default_circle_indicator_orientation = 2131427334;
    }
}
