package unnamed

/** A row of a news list (NewsListAdapter2). */
interface NewsListItem : Item

/**
 * A news list row that shows an article as text, with its labels, counters and picture: the news
 * item that the list presenters wrap each record in (a NewsItem, as the list's diff compares them).
 */
class TextNewsItem(val news: NewsDetails2) : NewsItem(news), NewsListItem
