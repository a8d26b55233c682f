/*
 * Loads news details as an RxJava chain that runs on the job scheduler. It fetches from the
 * repository and rejects removed or empty news, then follows the custom URL if the details have
 * one. The custom URL is looked up through the comments repository. A CommentIdentity or
 * RecordLink result triggers a second details fetch whose result replaces the first; any other
 * result keeps the original container.
 */
package unnamed

import ru.fenroria.news.lib.core.exception.DataNotFoundException
import io.reactivex.Scheduler
import io.reactivex.Single

class NewsDetailsLoader(
    private val jobScheduler: Scheduler,
    private val newsRepository: NewsRepository2,
    private val linkFacade: CommentsRepository,
) {

    fun loadDetails(parameter: DetailsParams): Single<DetailsContainer> {
        return newsRepository.getNewsDetails(parameter)
            .map { data -> validate(data) }
            .flatMap { data -> resolveLink(data) }
            .subscribeOn(jobScheduler)
    }

    /**
     * Throws [DataNotFoundException] when the news is removed or has no content.
     */
    private fun validate(container: DetailsContainer): DetailsContainer = container.apply {
        if (details.isRemoved) {
            throw DataNotFoundException("")
        }
        // News counts as empty only when the details list, the lead list and the posts are all
        // empty and it is not a longread.
        if (details.detailsList.isEmpty() && details.leadList.isEmpty()
            && !details.isLongread
            && details.posts.isEmpty()) {
            throw DataNotFoundException("")
        }
    }

    private fun resolveLink(container: DetailsContainer): Single<DetailsContainer> {
        return if (container.details.hasCustomUrl) {
            linkFacade.fetchComments(container.details.customUrl)
                .flatMap { resolveDetails(container, it) }
        } else Single.just(container)
    }

    private fun resolveDetails(container: DetailsContainer, link: ResolvedLink): Single<DetailsContainer> {
        return when (link) {
            is CommentIdentity -> newsRepository.getNewsDetails(
                DetailsParams(link.recordId.toLong(), null, link.parentId?.toInt() ?: 0))
            is RecordLink -> newsRepository.getNewsDetails(
                DetailsParams(null, link.recordId, link.title?.toInt() ?: 0))
            else -> Single.just(container)
        }
    }
}
