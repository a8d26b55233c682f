/*
 * Analytics implementation with no behaviour. onPause and onDestroy do nothing, and
 * onActivityResult returns false for every request.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import ru.fenroria.news.lib.core.AppConfig

class SettingsHandler constructor(private val context: Context, private val configContainer: AppConfig, private val sharedPreferences: SharedPreferences) : Analytics {

    override fun onPause() {}

    override fun onDestroy() {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        return false
    }

    companion object

}
