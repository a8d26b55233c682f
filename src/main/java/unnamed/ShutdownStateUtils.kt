package unnamed

/**
 * Checks whether this and [other] state are equivalent: equal,
 * or both stopping.
 */
internal fun ShutdownState.State.isEquivalentTo(other: ShutdownState.State): Boolean =
    this == other || isStopping(this) && isStopping(other)

/**
 * Any Stopping instance qualifies, regardless of its own properties.
 */
private fun isStopping(state: ShutdownState.State): Boolean =
    state is ShutdownState.State.Stopping
