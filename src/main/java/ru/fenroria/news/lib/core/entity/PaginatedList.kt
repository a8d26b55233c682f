/*
 * Drives a paged list through a state machine: the public calls are forwarded to the current
 * LoadState, which switches state, updates viewController and may start a request. loadPage asks
 * loadList for 20 items, keeps those passing the filter and hands the result to whichever state is
 * current when it arrives. A page-1 load replaces items and a later page is appended. refresh
 * bypasses this flow. Loading begins with reset or clearAndRetry, and loadMore does nothing until
 * a non-empty first page is stored.
 */
package ru.fenroria.news.lib.core.entity

import unnamed.Collector
import io.reactivex.disposables.Disposable
import io.reactivex.Single

class PaginatedList<T>(
    private val loadList: (Int, Int) -> Single<List<T>>,
    private val viewController: ListView2<T>,
    private val listFilter: Collector<T>,
    private val replaceMode: Boolean = false
) {
    val items: MutableList<T> = ArrayList()

    /**
     * Last page merged into items: 1 after a page-1 load, then raised by one per non-empty next
     * page; refresh leaves it unchanged.
     */
    var pageIndex: Int = 0

    /**
     * Every transition assigns this field; LoadState methods default to no-ops, so a call the
     * current state doesn't override is ignored.
     */
    var state: LoadState<T> = InitialState()

    // Invoked with the data of a successful initial load
    var onFirstPageLoaded: (List<T>) -> Unit = {}
    // Invoked with every page delivered by loadPage
    var onPageLoaded: (List<T>) -> Unit = {}

    /**
     * Holds the single pending request; each new request disposes the previous one, so a stale
     * result can't reach the state handlers.
     */
    private var disposable: Disposable? = null

    private fun loadPage(page: Int) {
        disposable?.dispose()
        // Page size is fixed at 20, and items failing passesFilter are dropped after the page
        // arrives, so a delivered list can be short or empty, which the states treat as an empty
        // list or the end of paging.
        disposable = loadList(page, 20)
            .toObservable()
            .flatMapIterable { toLoadIterable(it) }
            .filter { passesFilter(it) }
            .toList()
            .subscribe(
                {
                    deliverData(it)
                },
                {
                    deliverError(it)
                }
            )
    }

    private fun toLoadIterable(list: List<T>): Iterable<T> = list
    private fun toRefreshIterable(list: List<T>): Iterable<T> = list

    private fun passesFilter(data: T) =
        listFilter.offer(data)

    private fun deliverData(data: List<T>) {
        // The state runs first, so onPageLoaded sees the list after the transition, and it also
        // fires for empty pages.
        state.onData(data)
        onPageLoaded.invoke(data)
    }

    private fun deliverError(error: Throwable) {
        state.onError(error)
    }

    private inner class InitialState : LoadState<T> {
        override fun onStart() {
            state = LoadingState()
            viewController.showLoading(true)
            loadPage(1)
        }

        override fun cancel() {
            state = CancelledState()
            disposable?.dispose()
        }

        override fun onRetry() {
            onStart()
        }
    }

    private inner class LoadingState : LoadState<T> {
        override fun onError(error: Throwable) {
            state = RetryLoadingState()
            viewController.showLoading(false)
            viewController.showError(true, error)
        }

        override fun onData(data: List<T>) {
            // An empty first page goes to EmptyState instead, without calling onFirstPageLoaded.
            if (!data.isEmpty()) {
                state = LoadedState()
                items.clear()
                items.addAll(data)
                pageIndex = 1
                viewController.showLoading(false)
                viewController.showData(items)
                onFirstPageLoaded(data)
            } else {
                state = EmptyState()
                viewController.showLoading(false)
                viewController.showEmpty(true)
            }
        }

        override fun cancel() {
            state = CancelledState()
            disposable?.dispose()
        }

        /**
         * Re-requests page 1 while staying in LoadingState.
         */
        override fun onRetry() {
            loadPage(1)
        }
    }

    private inner class LoadedState : LoadState<T> {
        override fun onStart() {
            // PagingErrorState serves as the state for a page-1 reload over data already shown; if
            // the reload fails, the old items stay.
            state = PagingErrorState()
            viewController.showRefreshing(true)
            loadPage(1)
        }

        override fun onLoadMore() {
            state = PagingState()
            viewController.showPaging(true)
            // Example: after the first page pageIndex is 1, so page 2 is requested; pageIndex
            // becomes 2 only if that page returns data.
            loadPage(pageIndex + 1)
        }

        override fun cancel() {
            state = CancelledState()
            disposable?.dispose()
        }

        override fun onRetry() {
            onStart()
        }
    }

    private inner class RetryLoadingState : LoadState<T> {
        override fun onStart() {
            state = LoadingState()
            viewController.showError(false)
            viewController.showLoading(true)
            loadPage(1)
        }

        override fun cancel() {
            state = CancelledState()
            disposable?.dispose()
        }

        override fun onRetry() {
            onStart()
        }
    }

    /**
     * Receives the result of a page-1 reload started from LoadedState, PagingState or ReadyState.
     */
    private inner class PagingErrorState : LoadState<T> {
        override fun onError(error: Throwable) {
            state = LoadedState()
            viewController.showRefreshing(false)
            viewController.showPagingError(error)
        }

        override fun onData(data: List<T>) {
            if (!data.isEmpty()) {
                state = LoadedState()
                items.clear()
                items.addAll(data)
                pageIndex = 1
                viewController.showRefreshing(false)
                viewController.showData(items)
            } else {
                state = EmptyState()
                // Old items are cleared here, unlike in LoadingState's empty branch.
                items.clear()
                viewController.showRefreshing(false)
                viewController.showEmpty(true)
            }
        }

        override fun cancel() {
            state = CancelledState()
            disposable?.dispose()
        }

        override fun onRetry() {
            loadPage(1)
        }
    }

    private inner class PagingState : LoadState<T> {
        override fun onError(error: Throwable) {
            state = LoadedState()
            viewController.showPaging(false)
            viewController.showPagingError(error)
        }

        /**
         * A reset during paging switches to a page-1 reload, and loadPage disposes the pending
         * next-page request.
         */
        override fun onStart() {
            state = PagingErrorState()
            viewController.showPaging(false)
            viewController.showRefreshing(true)
            loadPage(1)
        }

        override fun onData(data: List<T>) {
            if (!data.isEmpty()) {
                state = LoadedState()
                items.addAll(data)
                pageIndex++
                viewController.showPaging(false)
                // In replaceMode the view gets only the new page, while items still accumulates
                // every page.
                if (replaceMode) {
                    viewController.showData(data)
                } else {
                    viewController.showData(items)
                }
            } else {
                // An empty next page ends paging: ReadyState has no onLoadMore, so later loadMore
                // calls are ignored until a reset.
                state = ReadyState()
                viewController.showPaging(false)
            }
        }

        override fun cancel() {
            state = CancelledState()
            disposable?.dispose()
        }

        override fun onRetry() {
            onStart()
        }
    }

    /**
     * Only cancellation is handled; refresh results go to onRefreshData and onRefreshError
     * directly.
     */
    private inner class RefreshingState : LoadState<T> {
        override fun cancel() {
            state = CancelledState()
            disposable?.dispose()
        }

    }

    /**
     * Overrides nothing, so all state calls are ignored afterwards; only refresh, which sets state
     * directly, leaves it.
     */
    private inner class CancelledState : LoadState<T>

    fun cancelLoading() {
        state.cancel()
    }

    /**
     * Clears the filter, then asks the state to retry; in LoadingState and PagingErrorState this
     * repeats page 1 without a transition.
     */
    fun clearAndRetry() {
        this.listFilter.clear()
        state.onRetry()
    }

    fun loadMore() {
        state.onLoadMore()
    }

    fun reset() {
        this.listFilter.clear()
        state.onStart()
    }

    /**
     * Replaces items without touching pageIndex; both branches end in ReadyState, so paging stops
     * until a reset.
     */
    private fun onRefreshData(data: List<T>) {
        if (data.isNotEmpty()) {
            state = ReadyState()
            items.clear()
            items.addAll(data)
            viewController.showPaging(false)
            viewController.showData(items)
        } else {
            state = ReadyState()
            viewController.showPaging(false)
        }
    }

    private fun onRefreshError(error: Throwable) {
        state = LoadedState()
        viewController.showPaging(false)
        viewController.showPagingError(error)
    }

    /**
     * Sets state without checking the current one, so it runs from any state, CancelledState
     * included, and disposes any pending request. It asks for page 1 with 100 items and skips the
     * filter and onPageLoaded.
     */
    fun refresh() {
        state = RefreshingState()
        viewController.showPaging(true)
        disposable?.dispose()
        disposable = loadList(1, 100)
            .toObservable()
            .flatMapIterable { toRefreshIterable(it) }
            .toList()
            .subscribe(
                {
                    onRefreshData(it)
                },
                {
                    onRefreshError(it)
                }
            )
    }

    inner class ReadyState : LoadState<T> {
        override fun onStart() {
            state = PagingErrorState()
            viewController.showRefreshing(true)
            loadPage(1)
        }

        override fun cancel() {
            state = CancelledState()
            disposable?.dispose()
        }

        override fun onRetry() {
            onStart()
        }
    }

    interface LoadState<T> {

        fun onError(error: Throwable) {}
        fun onStart() {}
        fun onData(data: List<T>) {}
        fun cancel() {}
        fun onLoadMore() {}
        fun onRetry() {}
    }

    private inner class EmptyState : LoadState<T> {
        override fun onStart() {
            state = LoadingState()
            viewController.showEmpty(false)
            viewController.showLoading(true)
            loadPage(1)
        }

        override fun cancel() {
            state = CancelledState()
            disposable?.dispose()
        }

        override fun onRetry() {
            onStart()
        }
    }

    interface ListView2<T> {
        fun showError(show: Boolean, error: Throwable? = null)
        fun showLoading(show: Boolean)
        fun showRefreshing(show: Boolean)
        fun showPaging(show: Boolean)
        fun showEmpty(show: Boolean)
        fun showPagingError(error: Throwable)
        fun showData(data: List<T>)
    }
}
