package unnamed

import ru.fenroria.news.lib.comments.domain.entity.VoteType

class VoteCommentUseCase(private val jobScheduler: xe0,
                         private val uiScheduler: xe0,
                         private val commentsRepository: CommentsRepository3) {
    /**
     * All four arguments, index included, are passed on to voteFor unchanged.
     */
    fun voteComment(newsId: Long, commentId: Long, vote: VoteType, index: Int): ye0<Boolean> {
        return commentsRepository.voteFor(newsId, commentId, vote, index)
                .A(jobScheduler)
                .u(uiScheduler)
    }
}
