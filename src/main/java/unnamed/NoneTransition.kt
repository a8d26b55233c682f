package unnamed

import coil.request.g
import coil.request.j
import coil.request.m

/** A [Transition] that hands the result to the target without animating. */
object NoneTransition : Transition {

    override suspend fun transition(
        target: ImageLoadTarget,
        result: j
    ) {
        // m results go to onSuccess and g results to onError; any other j reaches neither
        // callback.
        when (result) {
            is m -> target.onSuccess(result.a())
            is g -> target.onError(result.a())
        }
    }

    override fun toString(): String = "coil.transition.NoneTransition"
}
