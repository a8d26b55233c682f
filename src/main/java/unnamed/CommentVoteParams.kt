/*
 * Plain holder for the six strings needed to vote on a comment, with no checks, so each value is
 * passed on exactly as given.
 */
package unnamed

class CommentVoteParams(
        val recordId: String,
        val commentId: String,
        val vote: String,
        val userId: String,
        val xAppAuth: String,
        val regionId: String
)
