/*
 * Starts or resumes coroutines through their interceptor with cancellable resumption. An exception
 * thrown while creating or dispatching them goes to a completion as a failure result and does not
 * reach the caller.
 */
package unnamed

import kotlinx.coroutines.internal.resumeCancellableWith

object CoroutineStartHelper {

    fun <R, T> startCoroutineCatching(
        block: BinaryFunction<R, Connector<T>, Any?>,
        receiver: R,
        completion: Connector<T>,
        onCancellation: ((Throwable) -> Unit)? = null,
    ) {
        // If creating, intercepting or resuming throws, completion receives the exception instead
        // of the caller.
        try {
            CoroutineIntrinsics.intercepted(CoroutineIntrinsics.createUnintercepted(block, receiver, completion))
                .resumeCancellableWith(Result.success(Unit), onCancellation)
        } catch (e: Throwable) {
            completion.resumeWith(Result.failure(e))
        }
    }

    fun resumeWithUnit(continuation: Connector<Unit>, fatalCompletion: Connector<*>) {
        // Any exception from the resume is delivered to fatalCompletion, not to continuation.
        try {
            CoroutineIntrinsics.intercepted(continuation).resumeCancellableWith(Result.success(Unit))
        } catch (e: Throwable) {
            fatalCompletion.resumeWith(Result.failure(e))
        }
    }
}
