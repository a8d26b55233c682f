package unnamed

/**
 * What a photo gallery shows over its current photo: the header text, the photo's position
 * (currentIndex, from 0) among count photos, its description and author, and the photo's own link
 * (photoPosition, "" when it has none).
 */
class CommentsHeaderItem(
    val headerText: String,
    val currentIndex: Int,
    val count: Int,
    val description: String,
    val author: String,
    val photoPosition: String = ""
)
