package unnamed

/**
 * An embedded tweet of an article's details, by the tweet's id.
 */
data class TwitterDetailItem(val id: Long) : Block
