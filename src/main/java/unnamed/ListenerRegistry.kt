/*
 * Fans out votes to per-item listeners kept in a map keyed by id. Each id holds one listener, so
 * adding again replaces it. A vote whose comment id has no entry is dropped.
 */
package unnamed

class ListenerRegistry : CommentVoteListener {
    private val listeners: MutableMap<Long, CommentVoteListener> = HashMap()

    fun addListener(itemId: Long, listener: CommentVoteListener) {
        listeners[itemId] = listener
    }

    fun removeListener(itemId: Long) {
        listeners.remove(itemId)
    }

    override fun onVote(commentId: Long, isLiked: Boolean) {
        val commentVoteListener: CommentVoteListener? = listeners.get(commentId)
        if (commentVoteListener != null) {
            commentVoteListener!!.onVote(commentId, isLiked)
        }
    }
}
