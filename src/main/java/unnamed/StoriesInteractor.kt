/*
 * Wraps story calls to the repository and session storage as Singles that subscribe on
 * jobScheduler and deliver on uiScheduler.
 */
package unnamed

import java.util.concurrent.TimeUnit
import io.reactivex.Scheduler
import io.reactivex.Single

class StoriesInteractor(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val repository: NewsRepository2,
    private val sessionStorage: SessionStorage
) {

    /**
     * The cached value is read when this method is called, not on subscription; only its emission
     * is delayed by 700 ms.
     */
    fun loadCachedBundle(): Single<PollResults> {
        return Single.just(sessionStorage.cachedStories)
            .delay(700, TimeUnit.MILLISECONDS)
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
    }

    fun loadStories(sinceLast: Boolean): Single<Boolean> {
        return repository.loadStories(sinceLast)
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
    }

    /**
     * Looks up the story in the cache read at call time. A missing id makes findStory throw, so
     * the Single errors.
     */
    fun getStoryObservable(id: Long): Single<StoryItem> {
        return Single.just(sessionStorage.cachedStories)
            .map { findStory(id, it) }
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
    }

    /**
     * Takes only the first emission of the repository stream and errors if the stream completes
     * without one.
     */
    fun getStories(): Single<List<StoryItem>> {
        return repository.getStories().firstOrError()
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
    }

    fun sendReaction(publicationId: Long, status: String): Single<Boolean> {
        return repository.sentReaction(publicationId, status)
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
    }

    private fun findStory(id: Long, storiesBundle: PollResults): StoryItem {
        return storiesBundle
            .imageLink
            .firstOrNull { it.id == id }!!
    }

    fun getCachedStories(): PollResults {
        return sessionStorage.cachedStories
    }

    fun sendViewStory(storyId: Long, imageId: Int): Single<Boolean> {
        return repository.sendViewStory(storyId, imageId)
            .delay(500, TimeUnit.MILLISECONDS)
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
    }

    /**
     * saveStories runs immediately on the calling thread when this method is called; the Single
     * only delivers its result.
     */
    fun saveStories(storiesBundle: PollResults): Single<Boolean> {
        return Single.just(sessionStorage.saveStories(storiesBundle))
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)    }
}
