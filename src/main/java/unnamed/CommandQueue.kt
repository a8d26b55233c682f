/*
 * Buffers navigation command batches while no navigator is attached, then applies them in arrival
 * order once onResult supplies one.
 */
package unnamed

import android.os.Handler
import android.os.Looper

/*
* Collects commands to apply them later when Navigator result will be emitted
* */
class CommandQueue : ResultListener {

    private val pendingCommands = mutableListOf<Array<out Command>>()
    private val handler = Handler(Looper.getMainLooper())
    private var navigator: CommandNavigator? = null

    override fun onResult(navigator: CommandNavigator) {
        this.navigator = navigator
        pendingCommands.forEach { commands -> navigator.applyCommands(commands) }
        pendingCommands.clear()
    }

    override fun onCancel() {
        // After cancel, new batches queue up again until the next onResult.
        navigator = null
    }

    fun dispatchCommands(commands: Array<out Command>) {
        // Posting to the main looper applies commands on the main thread after the current message
        // finishes.
        handler.post { deliverCommands(commands) }
    }

    private fun deliverCommands(commands: Array<out Command>) {
        navigator?.applyCommands(commands) ?: pendingCommands.add(commands)
    }

}
