/*
 * Read-only article fields: id, position, url, title, text, prev, next.
 */
package unnamed

class ArticleData2(
    val id: Long,
    val position: Int,
    val url: String,
    val title: String,
    val text: String,
    val prev: String,
    val next: String
)
