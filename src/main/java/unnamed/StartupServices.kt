package unnamed

import android.content.Context

/**
 * What the app starts once, in its main process (NuevoApp.initAppServices): the analytics trackers.
 */
class StartupServices {

    fun start(context: Context) {
        AnalyticsTrackers.init(context)
    }
}
