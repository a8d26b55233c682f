/*
 * Resolves a link through fetchComments, running the work on the job scheduler and delivering the
 * result on the UI scheduler.
 */
package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single

class LinkResolver(private val jobScheduler: Scheduler, private val uiScheduler: Scheduler, private val linkFacade: CommentsRepository) {
    fun resolveLink(link: String): Single<ResolvedLink> = linkFacade.fetchComments(link)
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
}
