/*
 * A single call for components that can reload their content.
 */
package unnamed

interface Refreshable {

    fun refresh()
}
