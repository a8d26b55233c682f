package unnamed

import org.reactivestreams.Publisher

internal interface ShutdownState: Publisher<ShutdownState.State> {
    sealed class State {
        object Idle: State() {}
        object Ready: State() {}
        sealed class Stopping: State() {
            object Stopped: Stopping() {}
            /**
             * Carries a shutdown reason, which defaults to ac0.c when none is given.
             */
            data class WithReason(val shutdownReason: ac0 = ac0.c): Stopping() {}
        }


    }


}
