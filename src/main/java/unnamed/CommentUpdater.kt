/*
 * Updates a comment's text, title or rating, each by its id.
 */
package unnamed

interface CommentUpdater {

    fun updateText(id: Long, text: String)
    fun updateTitle(id: Long, title: String)
    fun updateRating(id: Long, newRatingValue: Int)
}
