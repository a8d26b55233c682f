package unnamed

import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult
import coil.transition.Transition
import coil.transition.TransitionTarget

/** A [Transition] that hands the result to the target without animating. */
object NoneTransition : Transition {

    override suspend fun transition(
        target: TransitionTarget,
        result: ImageResult
    ) {
        // SuccessResult results go to onSuccess and ErrorResult results to onError; any other ImageResult reaches neither
        // callback.
        when (result) {
            is SuccessResult -> target.onSuccess(result.drawable)
            is ErrorResult -> target.onError(result.drawable)
        }
    }

    override fun toString(): String = "coil.transition.NoneTransition"
}
