package unnamed

/** A news row shown with its trend arrow and its place number in a ranking. */
class HighlightedNewsItem(newsDetails: NewsDetails2, val badgeCount: Int) : NewsItem(newsDetails)
