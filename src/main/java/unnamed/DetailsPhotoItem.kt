/*
 * One photo block with size, optional captions and a mutable position.
 */
package unnamed

data class DetailsPhotoItem(
	val imageUrl: String,
	val imageTitle: String?,
	val author: String?,
	val width: Int,
	val height: Int,
	var position: Int = 0,
	val imageType: String? = ""
) : Block
