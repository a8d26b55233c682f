/*
 * Scarlet stream adapter that exposes a Stream, a Reactive Streams Publisher, as an RxJava
 * Observable through fromPublisher.
 */
package unnamed

import com.tinder.scarlet.Stream
import com.tinder.scarlet.StreamAdapter
import io.reactivex.Observable

class PublisherToObservableTransformer<R>: StreamAdapter<R, Observable<R>> {

    override fun adapt(stream: Stream<R>): Observable<R> {
        return Observable.fromPublisher(stream)
    }
}
