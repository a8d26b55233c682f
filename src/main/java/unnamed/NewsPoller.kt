/*
 * Polls the repository every 15 seconds for posts newer than the latest publish time seen so far.
 * It delivers each PostList on the UI scheduler. latestPublishTime is shared between the poll
 * requests and the result handler. Each call to pollNews resets it.
 */
package unnamed

import java.util.Comparator
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import io.reactivex.Observable
import io.reactivex.Scheduler

class NewsPoller(
        private val jobScheduler: Scheduler,
        private val uiScheduler: Scheduler,
        private val newsRepository: NewsRepository2,
        private val detailsFactory: DetailsBuilder
) {
    private var latestPublishTime = AtomicLong(0)

    fun pollNews(userId: Long, id: Int, publishedAt: Long): Observable<PostList> {
        // The starting time is divided by 1000 before use, while publish times from responses are
        // stored unchanged.
        latestPublishTime.set(publishedAt / 1000)
        // interval emits first after 15 seconds, not immediately. flatMap does not wait, so a slow
        // request can overlap the next one.
        return Observable
                .interval(15, TimeUnit.SECONDS)
                .flatMap {
                    newsRepository.loadNewPosts(
                            NewPostsParams(userId, id, latestPublishTime.get())
                    ).toObservable()
                }
                .doOnNext { postList ->
                    if (postList.posts.isNotEmpty()) {
                        // Sorting newest-first and taking the head gives the largest publish time;
                        // an empty list leaves the stored time unchanged.
                        val sortedPosts = postList.posts.sortedWith(
                            Comparator{ o1, o2 ->
                                (o2.publishAt).compareTo(o1.publishAt)
                            }
                        )
                        val latestPost = sortedPosts[0]
                        latestPublishTime.set(latestPost.publishAt)
                    }
                }
                .subscribeOn(jobScheduler)
                .observeOn(uiScheduler)
    }
}
