package unnamed

/** A row of a news list (NewsListAdapter2). */
interface NewsListItem : Item

/** A news list row that shows an article as text: the list's news row (NewsItem) under the name the row delegate uses. */
typealias TextNewsItem = NewsItem
