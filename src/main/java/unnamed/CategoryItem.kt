/*
 * Value holder for a category's id, name and URL.
 */
package unnamed

data class CategoryItem(
    val id: Long,
    val name: String,
    val url: String,
)
