/*
 * Holds two named int constants whose values differ by one.
 */
package ru.fenroria.news.lib.core;

public final class AppThemeResources {
  public static final int app_theme_labels = 2130903040;

  public static final int app_theme_value = 2130903041;
}
