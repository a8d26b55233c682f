package unnamed

/**
 * A vote in an article's poll: the article, the poll and the chosen answer ids. A zero region lets
 * the request builder add the stored one.
 */
class PollResultQuery(
    val newsId: Long,
    val pollId: String,
    val answers: Array<String>,
    val regionId: Int = 0
)
