package unnamed

import ru.fenroria.news.lib.comments.data.response.NewAnswersObject
import ru.fenroria.news.lib.comments.domain.entity.Comment2
import ru.fenroria.news.lib.comments.domain.entity.SortType

/**
 * Every stream-returning method passes jobScheduler first and uiScheduler second to the repository
 * result, and keeps that order throughout.
 */
class CommentsInteractor2(
    private val jobScheduler: xe0,
    private val uiScheduler: xe0,
    private val commentsRepository: CommentsRepository3
) {

    /**
     * Delegates directly with no scheduler applied, unlike the stream-returning methods below.
     */
    fun reload() {
        commentsRepository.reload()
    }

    fun clearCache() {
        commentsRepository.clearCache()
    }

    fun getComments(
        articleId: Long,
        start: Int,
        limit: Int,
        sort: SortType,
        page: Int
    ): ye0<CommentsResponse> {
        return commentsRepository.getComments(articleId, start, limit, sort, page)
            .A(jobScheduler)
            .u(uiScheduler)
    }

    fun getNewAnswersCount(): re0<Int> {
        return commentsRepository.getAnswersCount()
            .b0(jobScheduler)
            .P(uiScheduler)
    }

    fun deleteComments(ids: Collection<Long>): fe0 {
        return commentsRepository.deleteComments(ids)
            .i(jobScheduler)
            .f(uiScheduler)
    }

    fun getNewComments(articleId: Long, pageId: Int): re0<List<Comment2>> {
        return commentsRepository.getNewComments(articleId, pageId)
            .b0(jobScheduler)
            .P(uiScheduler)
    }

    fun loadAnswersCount(): ye0<Int> {
        return commentsRepository.loadAnswersCount()
            .A(jobScheduler)
            .u(uiScheduler)
    }

    /**
     * The page is passed before profileId, matching the repository's parameter order for
     * loadAnswersCountForProfile.
     */
    fun loadUserAnswersCount(page: Int, profileId: String): ye0<Int> {
        return commentsRepository.loadAnswersCountForProfile(page, profileId)
            .A(jobScheduler)
            .u(uiScheduler)
    }

    fun getUserAnswers(page: Int, profileId: String): ye0<NewAnswersObject> {
        return commentsRepository.getUserAnswers(page, profileId)
            .A(jobScheduler)
            .u(uiScheduler)
    }
}
