/*
 * Wraps CommentsRepository3 for comment screens. Loading a user's comments runs on the job
 * scheduler and is observed on the UI scheduler, while reading, saving and removing stored
 * comments call the repository directly.
 */
package unnamed

import ru.fenroria.news.lib.comments.domain.entity.Comment
import io.reactivex.Scheduler
import io.reactivex.Single

class CommentsUseCase(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val commentsRepository: CommentsRepository3
) {
    /**
     * Each read calls the repository again on the calling thread, with no caching here.
     */
    val comments: List<Comment>
        get() = commentsRepository.getComments()

    fun loadUserComments(userId: Long, from: Int, login: Int, count: Int): Single<UserComments> {
        return commentsRepository.getUserComments(userId, from, login, count)
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)

    }

    fun removeComments(comments: Collection<Comment>) {
        commentsRepository.removeComments(comments)
    }

    fun saveComments(comments: Collection<Comment>) {
        commentsRepository.saveComments(comments)
    }
}
