package unnamed

/**
 * The posts of a live translation newer than lastPostId (a publish time in seconds).
 */
class NewPostsParams(
    val newsId: Long,
    val regionId: Int,
    val lastPostId: Long
)
