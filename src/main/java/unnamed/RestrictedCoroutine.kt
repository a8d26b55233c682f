/*
 * Base continuation for restricted-suspension coroutines, whose context is always EmptyContext.
 * Construction throws IllegalArgumentException if a given parent's connection differs.
 */
package unnamed

abstract class RestrictedCoroutine(
    initParentJob: Connector<Any?>?
) : BaseContinuation(initParentJob) {
    init {
        require(initParentJob == null || initParentJob.connection === EmptyContext) {
            "Coroutines with restricted suspension must have EmptyCoroutineContext"
        }
    }
    override val context: KeyedContext
        get() = EmptyContext
}
