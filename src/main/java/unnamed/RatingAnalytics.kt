/*
 * Reports LoadCallbacks calls as RateAppEvent analytics events, one ActivityStatus per method.
 * onStart sends REJECTED_TO_RATE, onStop DISPLAYED, onPause REJECTED_TO_WRITE, onResume WROTE and
 * onRetry RATED.
 */
package unnamed

class RatingAnalytics : LoadCallbacks {
    override fun onStart() {
        AnalyticsTrackers.trackEvent(RateAppEvent(ActivityStatus.REJECTED_TO_RATE))
    }

    override fun onStop() {
        AnalyticsTrackers.trackEvent(RateAppEvent(ActivityStatus.DISPLAYED))
    }

    override fun onPause() {
        AnalyticsTrackers.trackEvent(RateAppEvent(ActivityStatus.REJECTED_TO_WRITE))
    }

    override fun onResume() {
        AnalyticsTrackers.trackEvent(RateAppEvent(ActivityStatus.WROTE))
    }

    override fun setLoading(like: Boolean) {
        // Also sends the choice: true gives Like and false gives Dislike.
        AnalyticsTrackers.trackEvent(RateAppEvent(ActivityStatus.ANSWERED, if (like) RatingChoice.Like else RatingChoice.Dislike))
    }

    override fun onRetry() {
        AnalyticsTrackers.trackEvent(RateAppEvent(ActivityStatus.RATED))
    }
}
