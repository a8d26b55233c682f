/*
 * Gives poll voting and loading, as well as the current user id and token saving.
 */
package unnamed

import io.reactivex.Single

interface PollDataSource {
    val sourceUrl: String?

    fun vote(pollId: Long, answerId: Int, userId: Long)

    fun markVoted(id: Long)

    fun loadPoll(id: Long): Single<ImagesPollItem>

    fun getCurrentUserId(): Long

    fun saveToken(token: String?)
}
