package unnamed

/**
 * The news of one stored digest section.
 */
class NewsContainer(val news: List<NewsDetails2>)
