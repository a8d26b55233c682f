package unnamed

import io.reactivex.Flowable
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber

class FlowableSource<T>(private val flowable: Flowable<T>) : ItemSource<T>, Publisher<T> {

    override fun subscribe(s: Subscriber<in T>) {
        // Subscription goes straight to the wrapped Flowable.
        flowable.subscribe(s)
    }

}
