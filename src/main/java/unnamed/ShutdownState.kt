package unnamed

import com.tinder.scarlet.ShutdownReason
import org.reactivestreams.Publisher

internal interface ShutdownState: Publisher<ShutdownState.State> {
    sealed class State {
        object Idle: State() {}
        object Ready: State() {}
        sealed class Stopping: State() {
            object Stopped: Stopping() {}
            /**
             * Carries a shutdown reason, which defaults to ShutdownReason.GRACEFUL when none is given.
             */
            data class WithReason(val shutdownReason: ShutdownReason = ShutdownReason.GRACEFUL): Stopping() {}
        }


    }


}
