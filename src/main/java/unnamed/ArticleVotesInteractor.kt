package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * An article's reactions for the vote row: the counts come with the article (loaded by id or
 * alias, as DetailsParams), the reader's own reaction from the repository's stored vote for the
 * article and question index. Loads on jobScheduler and delivers on uiScheduler.
 */
class ArticleVotesInteractor(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val newsRepository: NewsRepository2
) {
    fun load(newsId: Long?, alias: String, index: Int): Single<ArticleVotes> =
        newsRepository
            .getNewsDetails(DetailsParams(newsId, alias.ifEmpty { null }, index))
            .flatMap { container ->
                val details = container.details
                newsRepository.getNewsText(details.id, index)
                    .map { selected -> VotesContainer(details.votes, selected, details.updateTimeStamp) }
            }
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
}
