/*
 * Maps each theme choice to an AppCompat default night mode. Calling apply sets that mode as the
 * app-wide default: DARK forces night, LIGHT forces day and DEFAULT follows the system.
 */
package ru.fenroria.news.lib.core.entity

import androidx.appcompat.app.AppCompatDelegate

enum class ThemeMode {
    DARK {
        override fun apply() {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        }
    },
    LIGHT {
        override fun apply() {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
    },
    DEFAULT {
        override fun apply() {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
    };

    abstract fun apply()
}
