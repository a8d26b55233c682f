package unnamed

/** The top-news row of the digest under the name the tablet layout uses. */
typealias TopNewsItem = TopNewsSectionItem
