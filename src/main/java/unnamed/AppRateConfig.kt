package unnamed

/**
 * When the app-rate prompt may show, and how each answer postpones the next one (a release policy
 * in days, a debug one in minutes). The presenter and the interstitial store name these steps
 * differently: their names are the defaults below.
 */
interface AppRateConfig {
    fun shouldShowPrompt(): Boolean
    fun onSessionStarted()
    fun onRateTriggered()
    fun onRateDeferred()
    fun onRemindLater()
    fun onRemindTomorrow()
    fun onRemindInTwoMonths()
    fun onNeverAskAgain()

    fun canShowRate(): Boolean = shouldShowPrompt()

    /** A prompt is due, so nothing else (an interstitial) should cover it. */
    fun isRateDialogShowing(): Boolean = shouldShowPrompt()

    /** The app started. */
    fun onShowRating() = onSessionStarted()

    /** An article's rate row came up (a new dialog listener): one more view counted. */
    fun onNewSession() = onRateDeferred()

    /** The user left the app: a prompt that was due counts as shown, and the next one waits. */
    fun onShowStore() = onRateTriggered()

    fun onFeedbackPromptAccepted() = onNeverAskAgain()

    fun onFeedbackPromptDeclined() = onRemindLater()

    fun onLaterAccepted() = onRemindInTwoMonths()

    fun onLaterDeclined() = onRemindTomorrow()
}
