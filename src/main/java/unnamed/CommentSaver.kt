/*
 * Stores a comment through the repository, subscribing on the job scheduler and delivering the
 * Boolean result on the UI scheduler.
 */
package unnamed

import ru.fenroria.news.lib.comments.domain.entity.Comment2
import io.reactivex.Scheduler
import io.reactivex.Single

class CommentSaver(private val jobScheduler: Scheduler,
                   private val uiScheduler: Scheduler,
                   private val commentsRepository: CommentsRepository3) {

    fun saveComment(comment: Comment2):  Single<Boolean>{
       return commentsRepository.storeComment(comment)
                .subscribeOn(jobScheduler)
                .observeOn(uiScheduler)
    }
}
