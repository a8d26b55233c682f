/*
 * Adapts a LifecycleRegistry to ShutdownState: the registry is set to Ready on construction, and
 * observers are handed straight to it.
 */
package unnamed

import com.tinder.scarlet.lifecycle.LifecycleRegistry
import org.reactivestreams.Subscriber

class LifecycleOwnerImpl(private val lifecycleRegistry: LifecycleRegistry = LifecycleRegistry()) :
    ShutdownState {

    init {
        lifecycleRegistry.setState(ShutdownState.State.Ready)
    }

    override fun addObserver(observer: Subscriber<in ShutdownState.State>) {
        lifecycleRegistry.addObserver(observer)
    }
}
