package unnamed

class FlowableSource<T>(private val flowable: Single<T>) : ItemSource<T>, Publisher<T> {

    override fun subscribe(s: Subscriber<in T>) {
        // Subscription goes straight to the wrapped Single.
        flowable.subscribe(s)
    }

}
