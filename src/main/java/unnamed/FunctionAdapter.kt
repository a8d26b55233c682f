package unnamed

/**
 * Lets a Kotlin lambda stand in for pf0; apply returns its result unchanged.
 */
internal class FunctionAdapter(private val function: (Any?) -> Any?) : pf0<Any?, Any?> {
    override fun apply(t: Any?): Any? {
        return function(t)
    }
}
