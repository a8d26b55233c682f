/*
 * Receives either a CommandNavigator result or a cancellation.
 */
package unnamed

interface ResultListener {
    fun onResult(result: CommandNavigator)
    fun onCancel()
}
