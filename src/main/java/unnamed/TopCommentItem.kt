/*
 * A data class for a top comment and its user; only votesMinus and votesPlus can be changed after
 * creation.
 */
package unnamed

import ru.fenroria.news.lib.comments.domain.entity.User

data class TopCommentItem(
        val childrenCount: Int,
        val date: String,
        val id: Long,
        val rating: Int,
        val text: String,
        val user: User,
        val votes: Int,
        var votesMinus: Int,
        var votesPlus: Int)
