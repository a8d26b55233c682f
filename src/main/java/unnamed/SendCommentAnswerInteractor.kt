package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single
import ru.fenroria.news.lib.comments.domain.entity.CommentDraft

/**
 * Sends an answer draft as a comment; the repository's work runs on jobScheduler and the result
 * is delivered on uiScheduler.
 */
class SendCommentAnswerInteractor(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val commentsRepository: CommentsRepository3
) {
    fun send(commentAnswer: CommentDraft): Single<Boolean> =
        commentsRepository
            .sendComment(commentAnswer)
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
}

/** The interactors of the answer form and the rules screen, as their presenters name them. */
typealias SaveCommentAnswerInteractor = CommentAnswerUseCase
typealias GetCommentRulesInteractor = LoadCommentsUseCase
