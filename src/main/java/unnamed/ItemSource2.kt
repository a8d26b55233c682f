package unnamed

/** The digest row under the names its callers use. */
typealias ItemSource2 = ListItem
typealias FeedSection = ListItem
