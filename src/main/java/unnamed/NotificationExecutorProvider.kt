/*
 * Chooses between the two notification executors based on NotificationState.isEnabled. When
 * enabled, it uses the active executor with a sources request; otherwise it uses the legacy one
 * with a sender. A cached executor is reused only when its type matches the current state.
 */
package unnamed

import com.onesignal.OSSharedPreferences
import com.onesignal.OSLogger
import com.onesignal.OneSignalAPIClient
import com.onesignal.OneSignalDb

// Encapsulate the logic to decide whether to use the legacy notification executor
//  or the custom (new) notification executor.
class NotificationExecutorProvider(
    private val logger: OSLogger,
    private val apiClient: OneSignalAPIClient,
    options: OneSignalDb?,
    dataStore: OSSharedPreferences?
) {
    /**
     * Both options and dataStore are nullable parameters, but !! makes construction throw
     * NullPointerException if either is null.
     */
    private val state = NotificationState(logger, options!!, dataStore!!)
    private var cachedExecutor: NotificationExecutor? = null

    private fun createExecutor() =
        if (state.isEnabled) ActiveNotificationExecutor(logger, state, OutcomeMeasureSourcesRequest(apiClient))
        else LegacyNotificationExecutor(logger, state, OutcomeMeasureSender(apiClient))

    /**
     * A cached executor whose type does not match the current isEnabled value is not returned; a
     * new one of the right type is created instead.
     */
    private fun getCachedExecutor(): NotificationExecutor =
        if(!state.isEnabled && cachedExecutor is LegacyNotificationExecutor)
            cachedExecutor as LegacyNotificationExecutor
        else if(state.isEnabled && cachedExecutor is ActiveNotificationExecutor)
            cachedExecutor as ActiveNotificationExecutor
        else
            createExecutor()

    fun getExecutor(): NotificationExecutor = if(cachedExecutor != null) getCachedExecutor() else createExecutor()
}
