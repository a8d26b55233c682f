/*
 * Exposes the coroutine-suspended marker through a static accessor callable from Java.
 */
package unnamed

internal open class CoroutineUtils : CoroutineImpl() {
    companion object {

        @JvmStatic
        fun getCoroutineSuspended(): Any = CoroutineSingletons.COROUTINE_SUSPENDED
    }
}
