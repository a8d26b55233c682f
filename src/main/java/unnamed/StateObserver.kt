/*
 * For each Long it receives, sets the StateManager to ViewState.Idle, whatever the value; errors
 * are rethrown and completion does nothing.
 */
package unnamed

class StateObserver(
    private val stateManager: StateController.StateManager
) : BaseObserver<Long>() {

    override fun onComplete() {}

    override fun onError(e: Throwable) =
        throw e

    override fun onNext(value: Long) =
        onValue(value)

    private fun onValue(value: Long) =
        stateManager.setState(ViewState.Idle)

}
