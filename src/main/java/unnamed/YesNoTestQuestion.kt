/*
 * Data class for a question with text, an optional photo and a correctAnswerId.
 */
package unnamed

data class YesNoTestQuestion (
    val correctAnswerId: Int,
    val id: Int,
    val photo: DetailsPhotoItem?,
    val text: String
)
