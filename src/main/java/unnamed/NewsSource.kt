package unnamed

/**
 * The digest header's traffic: the level's colour, the level and the map link.
 */
class NewsSource(val color: String, val score: String, val link: String)
