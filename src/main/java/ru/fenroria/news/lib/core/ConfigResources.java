/*
 * Maps sixteen names, listed alphabetically, to int constants that run consecutively from
 * 2131034112 to 2131034127.
 */
package ru.fenroria.news.lib.core;

public final class ConfigResources {
  /**
   * Each is a compile-time constant, so classes that use it embed the number and keep the old
   * value until they are recompiled.
   */
  public static final int abc_action_bar_embed_tabs = 2131034112;

  public static final int abc_config_actionMenuItemAllCaps = 2131034113;

  public static final int config_materialPreferenceIconSpaceReserved = 2131034114;

  public static final int default_circle_indicator_centered = 2131034115;

  public static final int default_circle_indicator_snap = 2131034116;

  public static final int enable_system_alarm_service_default = 2131034117;

  public static final int enable_system_job_service_default = 2131034118;

  public static final int is_landscape = 2131034119;

  public static final int is_large_table_landscape = 2131034120;

  public static final int is_large_tablet = 2131034121;

  public static final int is_large_width = 2131034122;

  public static final int is_tablet = 2131034123;

  public static final int is_tablet_landscape = 2131034124;

  public static final int mtrl_btn_textappearance_all_caps = 2131034125;

  public static final int use_light_nav_bar = 2131034126;

  /**
   * This is the last of the run: 2131034112 plus 15 gives 2131034127, one step for each of the
   * fifteen entries before it.
   */
  public static final int workmanager_test_configuration = 2131034127;
}
