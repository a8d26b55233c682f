package unnamed

/** Glide's target that puts a loaded bitmap into a home-screen widget's view. */
typealias AppWidgetImageTarget = com.bumptech.glide.request.target.AppWidgetTarget

/** The news list request (GET_LIST) of a news widget, and its parameters. */
typealias NewsListRequest = ListRequest
typealias NewsFilter = FeedRequestParams

