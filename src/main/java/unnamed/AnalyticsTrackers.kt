package unnamed

import android.content.Context

object AnalyticsTrackers {

    /**
     * Every call fans out to these trackers in list order; an exception thrown by one stops the
     * trackers after it.
     */
    private val trackers: MutableList<AnalyticsTracker2> = mutableListOf(FlurryAnalyticsTracker(), AnalyticsTracker())

    fun init(context: Context) {
        for (tracker in trackers) {
            tracker.init(context)
        }
    }

    fun trackVote(vote: String) {
        for (tracker in trackers) {
            // A separate VoteParamsSource is built for each tracker, not shared between them.
            tracker.onActionTracked(VoteParamsSource(vote))
        }
    }

    fun trackParams(params: NewsScreenArgs) {
        for (tracker in trackers) {
            // Params are passed to onErrorTracked on every tracker.
            tracker.onErrorTracked(params)
        }
    }

    fun trackEvent(event: RequestData) {
        for (tracker in trackers) {
            tracker.onActionTracked(event)
        }
    }

    fun trackMethod(method: ContactType, flag: Boolean) {
        for (tracker in trackers) {
            tracker.onEventTracked(method, flag)
        }
    }

    fun trackQuery(query: String, count: Int) {
        for (tracker in trackers) {
            tracker.onCountTracked(query, count)
        }
    }

    fun trackContent(method: String, contentName: ContentType) {
        for (tracker in trackers) {
            tracker.onUserEventTracked(method, contentName)
        }
    }

    fun trackMethodResult(method: ContactType, flag: Boolean) {
        for (tracker in trackers) {
            tracker.onStateTracked(method, flag)
        }
    }

    fun trackError(error: Throwable, title: String, description: String) {
        for (tracker in trackers) {
            tracker.onExceptionTracked(error, title, description)
        }
    }

    fun setUserId(userId: String) {
        for (tracker in trackers) {
            // The user id goes to onScreenShown on each tracker.
            tracker.onScreenShown(userId)
        }
    }
}
