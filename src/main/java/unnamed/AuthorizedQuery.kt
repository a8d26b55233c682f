package unnamed

/**
 * A reader's mistake report from an article: the kind of mistake, the selected text with the text
 * before and after it, the reader's comment, the article's link, title and id, and the index of the
 * paragraph the text was selected in.
 */
class AuthorizedQuery(
    val type: String,
    val text: String,
    val prev: String,
    val next: String,
    val comment: String,
    val link: String,
    val title: String,
    val newsId: Long,
    val paragraphIndex: Int
)
