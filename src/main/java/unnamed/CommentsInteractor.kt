/*
 * Loads a comment draft for an article and parent comment on the job scheduler and attaches the
 * author: the logged-in user's profile, or none for a guest. The result is delivered on the UI
 * scheduler.
 */
package unnamed

import ru.fenroria.news.lib.comments.domain.entity.CommentDraft
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleSource

class CommentsInteractor(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val commentsRepository: CommentsRepository3,
    private val authFacade: AuthFacade,
    private val profileFacade: AuthRepository2
) {

    private fun withAuthorProfile(
        commentParentID: Long,
        articleID: Long,
        draft: CommentDraft
    ): SingleSource<CommentDraft> {
        // Both builders keep the draft's text fields but take the parent and article ids from the
        // arguments.
        fun copyWithProfile(profile: Profile) = CommentDraft(profile,
            draft.comment,
            draft.anonymousName,
            draft.isAnonymous,
            draft.answerText,
            commentParentID,
            articleID)

        fun anonymousCopy() =
            CommentDraft(null, draft.comment, draft.anonymousName, draft.isAnonymous, draft.answerText,
                commentParentID, articleID)

        return if (authFacade.isLoggedIn())
            profileFacade.loadProfile(false).map(::copyWithProfile)
        else
            Single.just(anonymousCopy())
    }

    fun getComments(articleId: Long, commentsParentId: Long): Single<CommentDraft> {
        // The repository takes the parent id first, then the article id.
        return commentsRepository.getComments(commentsParentId, articleId)
            .flatMap {
                withAuthorProfile(commentsParentId, articleId, it)
            }
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
    }

}
