package unnamed

/** The native banner delegate under the name FeedAdapter uses. */
typealias AdDelegate = BannerAdapterDelegate
