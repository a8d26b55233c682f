package unnamed

import kotlin.coroutines.Continuation

/**
 * Unchecked cast that changes only the type argument and returns the same object.
 */
@Suppress("UNCHECKED_CAST")
fun <T> castToContinuation(completion: Continuation<in T>): Continuation<T> = completion as Continuation<T>

// Debug hook; does nothing.
fun probeCoroutineSuspended(frame: Continuation<*>) {}

// Debug hook; does nothing.
fun probeCoroutineResumed(frame: Continuation<*>) {}
