/*
 * Loads a digest through the injected loader and drives a DigestView from a state machine. Each
 * request, emitted container and error is passed to the current LoadState, which may replace
 * `state` and update the view. A first request moves Idle to Loading. From Loading, a cached
 * result leads to Refreshing, a fresh one to Ready, and an error to Pending; from Refreshing, an
 * error leads to Updating. Idle, Pending, Updating and Ready accept new requests, while Loading
 * and Refreshing ignore them. cancel3 ends in Cancelled, which no state leaves.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class DigestPresenter(
    private val loadDigest: LoadFunction<DigestParams, Observable<DigestContainer>>,
    private val viewController: DigestView
) {

    /**
     * Last digest shown, written on each result handled in Loading or Refreshing, so it is
     * non-null whenever state is Ready.
     */
    var digest: DigestContainer? = null
    private var request: Disposable? = null
    var params: DigestParams? = null
    private var state: LoadState = IdleState()

    /**
     * Disposing the previous subscription first keeps results of an older request from reaching
     * the current state.
     */
    private fun load(p: DigestParams) {
        request?.dispose()
        request = loadDigest.invoke(p)
            .subscribe(this::onDigestLoaded, this::onDigestError)
    }

    private fun onDigestLoaded(container: DigestContainer) {
        state.onDigest(container)
    }

    private fun onDigestError(t: Throwable) {
        state.onError(t)
    }

    fun request(p: DigestParams) {
        state.onRequest(p)
    }

    interface DigestView {
        fun showContent()
        fun showDigest(content: DigestContainer)
        fun setLoading(state: Boolean)
        fun showErrorLabel(state: Boolean, err: Throwable? = null)
        fun showError(err: Throwable)
    }

    // Each state decides how the presenter reacts to requests and load results.
    private interface LoadState {
        fun onError(t: Throwable)
        fun onDigest(digest: DigestContainer)
        fun onRequest(params: DigestParams)
        fun cancel()
    }

    private inner class IdleState : LoadState {
        override fun onError(t: Throwable) {

        }

        override fun onDigest(digest: DigestContainer) {

        }

        override fun onRequest(params: DigestParams) {
            state = LoadingState()
            load(params)
            this@DigestPresenter.params = params
            viewController.showContent()
        }

        override fun cancel() {
            state = CancelledState()
        }
    }

    private inner class LoadingState : LoadState {
        override fun onError(t: Throwable) {
            state = PendingState()
            viewController.showError(t)
        }

        override fun onDigest(digestData: DigestContainer) {
            // A cached container is shown at once with the loading indicator kept on; a later
            // emission from the same subscription then reaches RefreshingState.onDigest and ends
            // in Ready.
            if (digestData.isCached) {
                state = RefreshingState()
                viewController.setLoading(true)
            } else {
                state = ReadyState()
            }
            digest = digestData
            viewController.showDigest(digestData)
        }

        /**
         * Requests made while the first load runs are dropped; the running load is not replaced.
         */
        override fun onRequest(params: DigestParams) {
        }

        override fun cancel() {
            state = CancelledState()
        }
    }

    private inner class RefreshingState : LoadState {
        /**
         * The cached digest stays on screen; only the indicator is cleared and the error label
         * shown, and the next request retries from UpdatingState.
         */
        override fun onError(t: Throwable) {
            state = UpdatingState()
            viewController.setLoading(false)
            viewController.showErrorLabel(true, t)
        }

        override fun onDigest(digestData: DigestContainer) {
            state = ReadyState()
            viewController.setLoading(false)
            viewController.showDigest(digestData)
            digest = digestData
        }

        override fun onRequest(params: DigestParams) {
        }

        override fun cancel() {
            state = CancelledState()
        }
    }

    private inner class PendingState : LoadState {
        override fun onError(t: Throwable) {
        }

        override fun onDigest(digest: DigestContainer) {
        }

        /**
         * Retry after a failed first load: returns the view to its content display and loads
         * again.
         */
        override fun onRequest(params: DigestParams) {
            state = LoadingState()
            viewController.showContent()
            load(params)
            this@DigestPresenter.params = params
        }

        override fun cancel() {
            state = CancelledState()
        }
    }

    private inner class UpdatingState : LoadState {
        override fun onError(t: Throwable) {
        }

        override fun onDigest(digest: DigestContainer) {
        }

        override fun onRequest(params: DigestParams) {
            state = RefreshingState()
            viewController.showErrorLabel(false)
            viewController.setLoading(true)
            load(params)
            this@DigestPresenter.params = params
        }

        override fun cancel() {
            state = CancelledState()
        }
    }

    private inner class ReadyState : LoadState {
        override fun onError(t: Throwable) {
        }

        override fun onDigest(digest: DigestContainer) {
        }

        override fun onRequest(params: DigestParams) {
            // Reload only when forced, when the shown digest is cached, or when the digest type changed
            if (params.forceRefresh ||
                digest!!.isCached ||
                params.digestType !== this@DigestPresenter.params?.digestType
            ) {
                state = RefreshingState()

                // Other fields are copied; forceRefresh becomes true if the request forced it or
                // the shown digest is cached, e.g. forceRefresh=false with a cached digest gives
                // forceRefresh=true.
                val p = DigestParams(
                    params.digestType,
                    params.label,
                    params.forceRefresh || digest!!.isCached,
                    params.options
                )
                load(p)
                viewController.setLoading(true)
                this@DigestPresenter.params = p
            }
        }

        override fun cancel() {
            state = CancelledState()
        }
    }

    private inner class CancelledState : LoadState {
        override fun onError(t: Throwable) {
        }

        override fun onDigest(digest: DigestContainer) {
        }

        override fun onRequest(params: DigestParams) {
        }

        override fun cancel() {
        }

    }

    /**
     * Disposes the running load, then moves to Cancelled; since Cancelled ignores every call and
     * never changes state, the presenter takes no further requests.
     */
    fun cancel3() {
        request?.dispose()
        state.cancel()
    }

}
