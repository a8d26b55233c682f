/*
 * Decides when to show an app-rating prompt from persisted AppRateData holding two timestamps, a
 * launch counter, a view counter and a shown flag. Every change goes through saveState, which
 * updates the in-memory copy and writes it to the ItemStore. Sessions and deferrals count the
 * counters down, while the remind and rate callbacks push dates forward.
 */
package unnamed

class AppRateManager(private val appRateStorage: ItemStore, private val currentVersion: String) : AppRateConfig {
    /**
     * Falls back to a default when nothing is stored; that default is not written until the first
     * saveState.
     */
    private var rateState: AppRateData = appRateStorage.getState() ?: createDefaultState()
    private var alwaysShow = false
    private fun saveState(data: AppRateData) {
        rateState = data
        appRateStorage.setState(data)
    }

    private fun createDefaultState(): AppRateData {
        // Both dates start 3 * 60 * 1000 = 180000 ms (3 minutes) ahead, with 3 launches and 10
        // views to count down.
        return AppRateData(System.currentTimeMillis() + 3 * 60 * 1000L, System.currentTimeMillis() + 3 * 60 * 1000L, 3, 10, false)
    }

    override fun onSessionStarted() {
        val saveToken = appRateStorage.getToken()
        // A stored token unlike currentVersion replaces the token and resets launches, views, flag
        // and version date, keeping nextDate; otherwise launches drop by one, so 3 same-version
        // sessions take 3 to 0.
        saveState(if (saveToken != currentVersion) {
            appRateStorage.setToken(currentVersion)
            AppRateData(rateState.nextDate, System.currentTimeMillis() + 3 * 60 * 1000L, 3, 10, false)
        } else {
            AppRateData(rateState.nextDate,
                    rateState.currentVersionDate,
                    rateState.numberOfLaunches - 1,
                    rateState.numberOfViews,
                    rateState.firstAppRateWasShown)
        })
    }

    override fun shouldShowPrompt(): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        // Parsed as alwaysShow || (all four conditions), so alwaysShow alone is enough.
        return alwaysShow || rateState.nextDate < currentTimeMillis
                && rateState.currentVersionDate < currentTimeMillis
                && rateState.numberOfLaunches <= 0
                && rateState.numberOfViews <= 0
    }

    override fun onRemindLater() {
        // Adds 30 minutes to nextDate and 90 minutes to currentVersionDate.
        saveState(AppRateData(rateState.nextDate + 30 * 60 * 1000L,
                rateState.currentVersionDate + 90 * 60 * 1000L,
                rateState.numberOfLaunches,
                rateState.numberOfViews,
                true)

        )
    }

    override fun onRemindTomorrow() {
        saveState(AppRateData(rateState.nextDate + 7 * 60 * 1000L,
                rateState.currentVersionDate,
                rateState.numberOfLaunches + 5,
                rateState.numberOfViews,
                true)
        )
    }

    override fun onNeverAskAgain() {
        saveState(AppRateData(rateState.nextDate + 7 * 60 * 1000L,
                rateState.currentVersionDate + 90 * 60 * 1000L,
                rateState.numberOfLaunches,
                rateState.numberOfViews,
                true)
        )
    }

    override fun onRateDeferred() {
        // Uses the state before this call's view decrement: true only once launches are used up
        // and nothing is marked shown.
        alwaysShow = rateState.numberOfLaunches <= 0 && !rateState.firstAppRateWasShown
        saveState(AppRateData(rateState.nextDate,
                rateState.currentVersionDate,
                rateState.numberOfLaunches,
                rateState.numberOfViews - 1,
                rateState.firstAppRateWasShown))
    }

    override fun onRemindInTwoMonths() {
        saveState(AppRateData(rateState.nextDate + 7 * 60 * 1000L,
                rateState.currentVersionDate + 60 * 60 * 1000L,
                rateState.numberOfLaunches,
                rateState.numberOfViews,
                true)
        )
    }

    override fun onRateTriggered() {
        if (shouldShowPrompt()) {
            // When due, nextDate moves to 7 minutes from now, launches restart at 5, and
            // alwaysShow becomes the shown flag.
            saveState(
                    AppRateData(System.currentTimeMillis() + 7 * 60 * 1000L,
                            rateState.currentVersionDate,
                            5,
                            rateState.numberOfViews,
                            alwaysShow)
            )
        }
    }
}
