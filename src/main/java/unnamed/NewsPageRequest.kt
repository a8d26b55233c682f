package unnamed

/**
 * A page of the news a stored digest section (path) holds for a rubric, in the section's order.
 * viewType UNSPECIFIED takes every appearance; isCacheable marks the news as read from the cache.
 */
class NewsPageRequest(
    val path: String,
    val rubricName: String,
    val viewType: Appearance = Appearance.UNSPECIFIED,
    val pageNumber: Int = 0,
    val pageSize: Int = 0,
    val isCacheable: Boolean = true
)
