package unnamed

/** A news row of a list (rubric list, favourites, history, digest news block). */
open class NewsItem(val newsDetails: NewsDetails2) : Item2
