/*
 * Stores vote parameters and sends them with a timestamp through the poll use case.
 */
package unnamed

import io.reactivex.Single

class UserVotePresenter(private val sendUserVoteInteractor: NewsPollUseCase) : UserVoteContract {

    override var text: String = ""

    override var lastTimestamp: Long = 0

    private var newsId: Long = 0
    private var voteValue: Int = 0
    private var profileId: Long = 0

    override fun setVoteParams(newsId: Long, voteValue: Int, profileId: Long) {
        this.newsId = newsId
        this.voteValue = voteValue
        this.profileId = profileId
    }

    /**
     * setVoteParams must run first; otherwise newsId, voteValue and profileId are sent as their
     * zero defaults.
     */
    override fun sendVote(timestamp: Long): Single<ImagesPollItem> {
        return sendUserVoteInteractor.sendAnswer(newsId, voteValue, profileId, timestamp)
    }

}
