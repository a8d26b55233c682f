package unnamed

/**
 * The fields of a mistake report as SendMistakeRequest sends them: the kind of mistake, the
 * selected text with the text before and after it, the reader's description, the article's url,
 * title and record id (entity), the region (0 lets the request builder add the stored one) and the
 * session token.
 */
class PollImagesParams(
    val type: String,
    val text: String,
    val prev: String,
    val next: String,
    val description: String,
    val url: String,
    val title: String,
    val entity: Long,
    val region: Int = 0,
    token: String = ""
) {
    val xAppSession: String = token
}
