package unnamed

/**
 * A loaded digest: its rows (items), the header data above them (hot news, sections, news source),
 * the photo-of-the-day sections and the video-of-the-day articles the galleries open, and whether
 * it came from the stored copy (isCached) rather than the network.
 */
class DigestContainer(
    val items: List<ListItem>,
    val header: ScreenDataHolder? = null,
    val photos: List<ArticleSection>? = null,
    val videos: List<ArticleData>? = null,
    val isCached: Boolean = false
)
