/*
 * Contract for something that can be enabled, disabled, queried and reset.
 */
package unnamed

internal interface Switchable {

    fun setEnabled(enabled: Boolean)

    fun reset()

    fun isEnabled(): Boolean
}
