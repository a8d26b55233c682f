/*
 * A callback that receives the voted comment's id and whether the vote was up.
 */
package unnamed

interface CommentVoteListener {
    fun onVote(commentId: Long, isUp: Boolean)
}
