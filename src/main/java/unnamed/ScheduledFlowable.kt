/*
 * Adapts a Flowable of EventSource events into both EventSource and Publisher, with e handing each
 * subscriber straight to the wrapped Flowable.
 */
package unnamed

import io.reactivex.Flowable
import io.reactivex.Scheduler
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber

internal class ScheduledFlowable constructor(
        private val flowable: Flowable<EventSource.Event>,
        private val scheduler: Scheduler) : EventSource, Publisher<EventSource.Event> {

    override fun e(s: Subscriber<in EventSource.Event>?) {
        flowable.subscribe(s)
    }
}
