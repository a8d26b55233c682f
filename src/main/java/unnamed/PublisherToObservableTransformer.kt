package unnamed

import io.reactivex.Observable

class PublisherToObservableTransformer<R>: ec0<R, Observable<R>> {

    /**
     * Wraps the given stream with Observable.fromPublisher, and the values keep type R.
     */
    override fun a(stream: dc0<R>): Observable<R> {
        return Observable.fromPublisher(stream)
    }
}
