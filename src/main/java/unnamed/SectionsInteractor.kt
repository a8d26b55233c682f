package unnamed

import io.reactivex.Observable
import io.reactivex.Scheduler

/**
 * Loads a digest: the repository's digest configs for the params (the stored one first, then a
 * fresh one when it changed), each turned into the digest's rows by the section loader
 * (NewsLoader), which hands the rows to callback (the ad inserter) before they are returned.
 * Works on jobScheduler and delivers on uiScheduler.
 */
class SectionsInteractor(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val newsRepository: NewsRepository2,
    private val sectionFactory: NewsLoader
) {
    fun getDigest(params: DigestParams, callback: ListCallback<ListItem>): Observable<DigestContainer> =
        newsRepository
            .getDigestBundles(params)
            .concatMapSingle { config -> sectionFactory.loadNews(config, params, callback) }
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
}
