/*
 * Holds fixed settings shared by the app's AppConfig implementations: the preferences file name,
 * the test, premium and debug flags, a string resource id, and a version string that includes the
 * running SDK level.
 */
package ru.fenroria.news

import android.os.Build
import ru.fenroria.news.lib.core.AppConfig

abstract class BaseAppConfig : AppConfig {
    override val sharedPreferencesName: String = "ru.fenroria.news.ngs42.shared_prefs"
    override val isTestMode: Boolean = false
    override val isPremium: Boolean = true
    override val stringResId: Int = 2131886575
    override val isDebugMode: Boolean = false

    /**
     * Built once per instance; on API 33: "/3.22.2 (ru.fenroria.news.ngs42; build:3200015; 33)".
     */
    protected val appVersion: String =
        "/3.22.2 (ru.fenroria.news.ngs42; build:3200015; " + Build.VERSION.SDK_INT + ")"
}
