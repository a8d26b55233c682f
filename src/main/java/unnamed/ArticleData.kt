/*
 * Immutable article record with ids, text, URLs, timestamps kept as strings and an optional
 * category, exposed as an Item.
 */
package unnamed

class ArticleData(val id: Long,
                  val header: String,
                  val publishAt: String,
                  val updatedAt: String,
                  val articleUrl: String,
                  val sourceUrl: String,
                  val sourceName: String,
                  val author: String,
                  val description: String,
                  val category: DetailsPhotoItem?,
                  val index: Int
): Item
