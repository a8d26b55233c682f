package unnamed

/**
 * Holds at most one progress listener and forwards each setProgress value to it. When no listener
 * is held, the value is dropped.
 */
class ListenerRegistry2 : ProgressReporter {
    private var listener: ProgressReporter.Listener? = null

    override fun addListener(listener: ProgressReporter.Listener) {
        if (listener == this.listener) {
            this.listener = null
        }
    }

    override fun removeListener(listener: ProgressReporter.Listener) {
        this.listener = listener
    }

    override fun setProgress(progress: Int) {
        if (listener != null) {
            listener!!.onProgress(progress)
        }
    }

}
