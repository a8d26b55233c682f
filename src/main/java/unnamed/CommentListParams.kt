package unnamed

/**
 * What opens an article's comment list from a commentator's profile: the article, the comment
 * thread and the page size.
 */
class CommentListParams(
    val newsId: Long,
    val threadId: Long,
    val pageSize: Int
)
