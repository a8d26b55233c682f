/*
 * Runs the details screen as a state machine. Load and cancel calls and the loader's results all
 * go to the current state object, which picks the next state and updates the view. A new news id
 * clears the view and fetches. A refresh of the same news keeps the content and shows a loading
 * indicator. A failed first load accepts any later load, while a failed refresh waits for another
 * refresh. Cancelling ends in a state that ignores everything.
 */
package unnamed

import io.reactivex.Single
import io.reactivex.disposables.Disposable

class NewsDetailsPresenter(
    private val loadDetails: (DetailsParams) -> Single<DetailsContainer>,
    private val viewController: DetailsView
) {

	private var disposable: Disposable? = null

	private var details: DetailsContainer? = null

	/**
	 * Starts idle. Every state except DisposedState switches to DisposedState on cancel, and
	 * nothing ever leaves it.
	 */
	private var state: DetailsState = IdleState()

	fun cancelLoading() {
		// Disposing stops the pending callbacks, and the state change then makes later loads
		// no-ops.
		disposable?.dispose()
		state.cancel()
	}

	fun getDetails(): DetailsContainer? = details

	fun load(params: DetailsParams) {
		state.onLoad(params)
	}

	fun setDetails(newsDetails: DetailsContainer?) {
		details = newsDetails
	}

	private fun fetchDetails(params: DetailsParams) {
		// Dropping the previous subscription means only the latest request can call onSuccess or
		// onError.
		disposable?.dispose()
		disposable = loadDetails(params)
			.subscribe(
				{ state.onSuccess(it) },
				{ state.onError(it) }
			)
	}

	// Each state reacts only to the events it handles; the rest are ignored.
	private interface DetailsState {
		fun onLoad(params: DetailsParams) {}

		fun onSuccess(newsDetails: DetailsContainer) {}

		fun onError(error: Throwable) {}

		fun cancel() {}
	}

	private inner class IdleState : DetailsState {
		override fun onLoad(params: DetailsParams) {
			// State is set and the view cleared before fetching, so a result delivered
			// synchronously during subscribe reaches LoadingState and stays shown.
			state = LoadingState()
			viewController.clearDetails()
			fetchDetails(params)
		}

		override fun cancel() {
			state = DisposedState()
		}
	}

	private inner class LoadingState : DetailsState {
		override fun onSuccess(newsDetails: DetailsContainer) {
			state = LoadedState()
			setDetails(newsDetails)
			viewController.showDetails(newsDetails)
		}

		/**
		 * A failed first load leaves nothing shown, so ReloadState accepts any next load, whether
		 * it is a refresh or not.
		 */
		override fun onError(error: Throwable) {
			state = ReloadState()
			viewController.showError(error)
		}

		override fun cancel() {
			state = DisposedState()
		}
	}

	private inner class RefreshingState : DetailsState {
		override fun onSuccess(newsDetails: DetailsContainer) {
			state = LoadedState()
			viewController.setLoading(false)
			viewController.showDetails(newsDetails)
			setDetails(newsDetails)
		}

		override fun onError(error: Throwable) {
			state = StaleRefreshState()
			viewController.setLoading(false)
			viewController.showErrorLabel(true, error)
		}

		override fun cancel() {
			state = DisposedState()
		}
	}

	private inner class ReloadState : DetailsState {
		override fun onLoad(params: DetailsParams) {
			state = LoadingState()
			viewController.clearDetails()
			fetchDetails(params)
		}

		override fun cancel() {
			state = DisposedState()
		}
	}

	private inner class StaleRefreshState : DetailsState {
		override fun onLoad(params: DetailsParams) {
			// After a failed refresh, plain loads are ignored, keeping the old content and the
			// error label until a refresh arrives.
			if (!params.isRefresh) return
			state = RefreshingState()
			viewController.showErrorLabel(false)
			viewController.setLoading(true)
			fetchDetails(params)
		}

		override fun cancel() {
			state = DisposedState()
		}
	}

	private inner class LoadedState : DetailsState {
		override fun onLoad(params: DetailsParams) {
			// With news 5 loaded, a load for 7 clears the view and fetches. A refresh for 5 keeps
			// the content and shows loading. A non-refresh load for 5 does nothing. If no details
			// are stored, the ids differ and a full load runs.
			if (params.newsId != getDetails()?.details?.id) {
				state = LoadingState()
				viewController.clearDetails()
				fetchDetails(params)
			} else if (params.isRefresh) {
				state = RefreshingState()
				viewController.setLoading(true)
				fetchDetails(params)
			}
		}

		override fun cancel() {
			state = DisposedState()
		}
	}

	/**
	 * Has only the no-op defaults, so every later event is ignored.
	 */
	private inner class DisposedState : DetailsState

	interface DetailsView {
		fun clearDetails()

		fun showDetails(newsDetails: DetailsContainer)

		fun showError(error: Throwable)

		fun showErrorLabel(visible: Boolean, error: Throwable? = null)

		fun setLoading(loading: Boolean)
	}
}
