package unnamed

import io.reactivex.Single

/**
 * A reader's vote in an article's image poll (UserVotePresenter): the poll's parameters are set
 * first, then the vote is sent with its time.
 */
interface UserVoteContract {
    var text: String
    var lastTimestamp: Long
    fun setVoteParams(newsId: Long, voteValue: Int, profileId: Long)
    fun sendVote(timestamp: Long): Single<ImagesPollItem>
}
