package unnamed

import kotlinx.coroutines.internal.t
import kotlinx.coroutines.internal.u
import kotlinx.coroutines.internal.z
import kotlinx.coroutines.k0
import kotlinx.coroutines.m1
import kotlinx.coroutines.v

/**
 * Runs this block with [receiver] in the caller's frame under the context of [completion]
 * and resumes [completion] with its result or failure, unless the block suspended.
 */
@Suppress("UNCHECKED_CAST")
fun <R, T> BinaryFunction<in R, in Connector<T>, Any?>.internalStartCoroutineUndispatched(
    receiver: R, completion: Connector<T>
) {
    val unconfined = castToContinuation(completion)
    // A throw from the block is not rethrown; it resumes completion as a failure.
    val result = try {
        val context = completion.connection
        // The value from z.c is handed back to z.a in finally, so it is restored even when the
        // block throws.
        val oldValue = z.c(context, null)
        try {
            invoke(receiver, unconfined)
        } finally {
            z.a(context, oldValue)
        }
    } catch (e: Throwable) {
        unconfined.connect(Result.failure(e))
        return
    }
    // When the block suspended, completion is not resumed here.
    if (result !== SUSPENDED_MARKER) {
        unconfined.connect(Result.success(result as T))
    }
}

/**
 * Runs this block with [receiver] in the caller's frame and returns its result at once,
 * unless the block suspended or the coroutine still has to wait for completion.
 */
fun <T, R> BinaryFunction<in R, in Connector<T>, Any?>.startUndispatchedOrReturn(
    receiver: R, coroutine: t<T>
): Any? {
    // A throw is wrapped in v rather than rethrown, so it goes through coroutine.O like a normal
    // result.
    val result = try {
        invoke(receiver, coroutine)
    } catch (e: Throwable) {
        v(e)
    }
    return if (result === SUSPENDED_MARKER) {
        SUSPENDED_MARKER
    } else {
        val state = coroutine.O(result)
        // m1.b means the coroutine must still wait, so the caller sees a suspension.
        if (state === m1.b) {
            SUSPENDED_MARKER
        } else {
            // A v state is thrown to the caller instead of returned.
            if (state is v) {
                val cause = state.b
                val continuation = coroutine.c
                throw if (k0.d() && continuation is StackFrame) u.a(cause, continuation) else cause
            }
            m1.h(state)
        }
    }
}
