package unnamed

/** A row of a news list (NewsListAdapter2). */
interface NewsListItem : Item

/** A news list row that shows an article as text, with its labels, counters and picture. */
class TextNewsItem(val news: NewsDetails2) : NewsListItem
