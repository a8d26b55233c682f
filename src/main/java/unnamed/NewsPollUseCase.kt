/*
 * Forwards poll actions to NewsRepository2, subscribing each request on the job scheduler and
 * delivering its result on the UI scheduler.
 */
package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single

class NewsPollUseCase(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val newsRepository: NewsRepository2
) {
    /**
     * Sending an answer yields an ImagesPollItem from the repository, while sendUserVote yields
     * only a Boolean.
     */
    fun sendAnswer(
        id: Long, answerId: Int, articleId: Long, sourceId: Long
    ): Single<ImagesPollItem> {
        return newsRepository.sendAnswer(id, answerId, articleId, sourceId)
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
    }

    fun sendUserVote(pollId: Long, answerId: Int, vote: String): Single<Boolean> {
        return newsRepository.sendUserVote(pollId, answerId, vote)
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
    }
}
