package unnamed

/** An article of a digest section. */
class ContentItem(val newsData: NewsDetails2) : Item2 {
    val newsDetails: NewsDetails2 get() = newsData
    val news: NewsDetails2 get() = newsData
    val content: NewsDetails2 get() = newsData
}
