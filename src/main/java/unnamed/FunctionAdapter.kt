package unnamed

import io.reactivex.functions.Function

/**
 * Lets a Kotlin lambda stand in for Function; apply returns its result unchanged.
 */
internal class FunctionAdapter(private val function: (Any?) -> Any?) : Function<Any?, Any?> {
    override fun apply(t: Any?): Any? {
        return function(t)
    }
}
