/*
 * Stores the chosen ThemeMode by its enum name in SharedPreferences and applies it through
 * ThemeMode.apply.
 */
package ru.fenroria.news.lib.core.entity

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import ru.fenroria.news.lib.core.R

class ThemePreferences(private val preferences: SharedPreferences) {
    val theme: ThemeMode
        get() {
            val prefTheme = preferences.getString(APP_THEME_KEY, "").orEmpty()
            return when {
                // With no saved value, API levels above P get DEFAULT and older ones get LIGHT.
                prefTheme.isEmpty() && Build.VERSION.SDK_INT > Build.VERSION_CODES.P -> ThemeMode.DEFAULT
                prefTheme.isEmpty() -> ThemeMode.LIGHT
                else -> ThemeMode.valueOf(prefTheme)
            }
        }

    fun applyDefaultTheme(context: Context) {
        val prefTheme = preferences.getString(APP_THEME_KEY, "").orEmpty()
        if (prefTheme.isEmpty()) {
            val themeNames = context.resources.getStringArray(R.array.app_theme_value)
            val defaultTheme =
                if (themeNames.size == ThemeMode.values().size) ThemeMode.DEFAULT.toString() else ThemeMode.LIGHT.toString()
            // commit writes synchronously before the theme is applied, whereas setTheme saves with
            // the asynchronous apply.
            preferences.edit().putString(APP_THEME_KEY, defaultTheme).commit()
        }
        theme.apply()
    }

    fun setTheme(theme: ThemeMode) {
        preferences.edit().putString(APP_THEME_KEY, theme.toString()).apply()
        theme.apply()
    }

    companion object {
        private const val APP_THEME_KEY = "app_theme_key"
    }
}
