package unnamed

/** The horizontal news-row delegate under the name FeedAdapter2 uses. */
internal typealias SectionListAdapter = SectionAdapter
