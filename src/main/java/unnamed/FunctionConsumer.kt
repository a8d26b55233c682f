/*
 * Adapts a one-argument callback into a ValueConsumer by forwarding each value.
 */
package unnamed

internal class FunctionConsumer(private val function: Callback1<Any?>) : ValueConsumer {
    override fun accept(value: Any) {
        function(value)
    }
}
