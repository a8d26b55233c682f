package unnamed

internal class ScheduledFlowable constructor(
        private val flowable: je0<EventSource.Event>,
        private val scheduler: xe0) : EventSource, a01<EventSource.Event> {

    /**
     * Each subscriber is handed straight to the wrapped source, unchanged.
     */
    override fun e(s: b01<in EventSource.Event>?) {
        flowable.e(s)
    }
}
