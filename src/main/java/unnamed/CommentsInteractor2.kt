/*
 * Exposes comment operations as Rx streams over CommentsRepository3. Each stream method does its
 * upstream work on jobScheduler and delivers results on uiScheduler, so callers can subscribe from
 * the UI and update views directly. reload and clearCache pass straight through without any
 * scheduler switch.
 */
package unnamed

import ru.fenroria.news.lib.comments.data.response.NewAnswersObject
import ru.fenroria.news.lib.comments.domain.entity.Comment2
import ru.fenroria.news.lib.comments.domain.entity.SortType
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single

class CommentsInteractor2(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val commentsRepository: CommentsRepository3
) {

    /**
     * Runs synchronously on the caller's thread, unlike the stream methods below.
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
    ): Single<CommentsResponse> {
        // subscribeOn picks the thread for subscription and upstream work wherever it sits in the
        // chain, while observeOn moves only the emissions after it onto uiScheduler.
        return commentsRepository.getComments(articleId, start, limit, sort, page)
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
    }

    fun getNewAnswersCount(): Observable<Int> {
        return commentsRepository.getAnswersCount()
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
    }

    fun deleteComments(ids: Collection<Long>): Completable {
        return commentsRepository.deleteComments(ids)
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
    }

    fun getNewComments(articleId: Long, pageId: Int): Observable<List<Comment2>> {
        return commentsRepository.getNewComments(articleId, pageId)
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
    }

    fun loadAnswersCount(): Single<Int> {
        return commentsRepository.loadAnswersCount()
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
    }

    /**
     * The arguments go to loadAnswersCountForProfile in the same order, page first and then
     * profileId.
     */
    fun loadUserAnswersCount(page: Int, profileId: String): Single<Int> {
        return commentsRepository.loadAnswersCountForProfile(page, profileId)
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
    }

    fun getUserAnswers(page: Int, profileId: String): Single<NewAnswersObject> {
        return commentsRepository.getUserAnswers(page, profileId)
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
    }
}
