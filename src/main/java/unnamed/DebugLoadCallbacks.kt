package unnamed

import android.util.Log

/**
 * The app-rate logger of a test build: writes each step of the prompt to the log, where the
 * release one (RatingAnalytics) sends it to analytics.
 */
class DebugLoadCallbacks : LoadCallbacks {
    override fun onStart() = log(ActivityStatus.REJECTED_TO_RATE)

    override fun onStop() = log(ActivityStatus.DISPLAYED)

    override fun onPause() = log(ActivityStatus.REJECTED_TO_WRITE)

    override fun onResume() = log(ActivityStatus.WROTE)

    override fun setLoading(focusable: Boolean) =
        log(ActivityStatus.ANSWERED, if (focusable) RatingChoice.Like else RatingChoice.Dislike)

    override fun onRetry() = log(ActivityStatus.RATED)

    private fun log(status: ActivityStatus, choice: RatingChoice? = null) {
        Log.d(TAG, if (choice == null) "$status" else "$status $choice")
    }

    companion object {
        private const val TAG = "AppRate"
    }
}
