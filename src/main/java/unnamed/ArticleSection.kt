/*
 * Holds one article entry's header, image, publish time, link and list position.
 */
package unnamed

class ArticleSection(
    private val id: Long,
    val header: String,
    val image: DetailsPhotoItem,
    val publishAt: String,
    private val updatedAt: String,
    val url: String,
    val position: Int
): Item2
