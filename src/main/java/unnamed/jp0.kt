/*
 * Enum of three constants: COROUTINE_SUSPENDED, UNDECIDED and RESUMED, in that order.
 */
package unnamed

public enum class jp0 {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}
