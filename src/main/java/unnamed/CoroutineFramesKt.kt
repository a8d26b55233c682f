package unnamed

/**
 * Unchecked cast that changes only the type argument and returns the same object.
 */
@Suppress("UNCHECKED_CAST")
fun <T> castToContinuation(completion: Connector<in T>): Connector<T> = completion as Connector<T>

// Debug hook; does nothing.
fun probeCoroutineSuspended(frame: Connector<*>) {}

// Debug hook; does nothing.
fun probeCoroutineResumed(frame: Connector<*>) {}
