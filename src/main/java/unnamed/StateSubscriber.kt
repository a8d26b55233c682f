/*
 * Forwards each received state to StateManager as StateAction.Changed and forwards completion as
 * StateAction.Completed. It pulls one item at start, then one more per requestOne call.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

class StateSubscriber(private val stateManager: StateManager) : BaseSubscriber<ShutdownState.State>() {

    // Keeps at most one extra state requested through requestOne
    private val pendingCount = AtomicInteger()

    override fun onStart() {
        request(1)
    }

    override fun onNext(shutdownState: ShutdownState.State) {
        // The first item comes from onStart and has no counted request, so the count drops to -1
        // and is clamped back to 0.
        if (pendingCount.decrementAndGet() < 0) {
            pendingCount.set(0)
        }
        stateManager.dispatch(StateAction.Changed(shutdownState))
    }

    fun requestOne() {
        // Requests only when none is pending. For example, a count of 0 goes to 1 and calls
        // request(1); a second call before onNext does nothing; onNext then brings the count back
        // to 0.
        if (pendingCount.get() == 0) {
            pendingCount.incrementAndGet()
            request(1)
        }
    }

    override fun onError(t: Throwable) {
        throw t
    }

    override fun onComplete() {
        stateManager.dispatch(StateAction.Completed)
    }
}
