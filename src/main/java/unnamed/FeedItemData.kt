package unnamed

/** An entry of the rubric menu: a title, a theme or rubric link, the hot-news link. */
interface FeedItemData
