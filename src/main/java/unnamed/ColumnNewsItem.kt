package unnamed

/** A news entry of a text column (title, views and comments without a picture). */
class ColumnNewsItem(val news: NewsDetails2) : Item2
