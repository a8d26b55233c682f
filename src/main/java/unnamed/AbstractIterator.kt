/*
 * Skeleton iterator that pulls values lazily from the subclass's computeNext, which must call
 * setReady with a value or done to end. hasNext runs a computation only from NotReady, and next
 * returns the cached value and resets to NotReady so the following hasNext asks again.
 */
package unnamed

internal abstract class AbstractIterator<T> : Iterator<T> {
    private var value: T? = null
    private var state = State.NotReady
    protected abstract fun computeNext()
    protected fun setReady(value: T) {
        this.value = value
        state = State.Ready
    }

    override fun hasNext(): Boolean {
        require(state != State.Failed)
        return when (state) {
            State.Done -> false
            State.Ready -> true
            else -> tryToComputeNext()
        }
    }

    override fun next(): T {
        if (!hasNext()) throw NoSuchElementException()
        state = State.NotReady
        @Suppress("UNCHECKED_CAST")
        return value as T
    }

    private fun tryToComputeNext(): Boolean {
        // Failed is set first, so a computeNext that calls neither setReady nor done leaves
        // Failed, and the next hasNext throws IllegalArgumentException from require.
        state = State.Failed
        computeNext()
        return if (state == State.Ready) {
            true
        } else {
            false
        }
    }

    protected fun done() {
        state = State.Done
    }

    private enum class State {
        Ready,
        NotReady,
        Done,
        Failed
    }
}
