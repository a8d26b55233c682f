/*
 * Declares the analytics callbacks that an implementation must handle: setup with a Context, shown
 * screens, counts, errors, exceptions with a tag and an id, user events, actions and states.
 */
package unnamed

import android.content.Context

interface AnalyticsTracker2 {
  fun onEventTracked(type: ContactType, b: Boolean)
  fun onScreenShown(screen: String)

  fun init(context: Context)
  fun onCountTracked(name: String, count: Int)
  fun onErrorTracked(args: NewsScreenArgs)
  fun onExceptionTracked(t: Throwable, tag: String, uid: String)
  fun onUserEventTracked(name: String, type: ContentType)
  fun onActionTracked(data: RequestData)
  fun onStateTracked(type: ContactType, b: Boolean)
}
