/*
 * Loads a list page by page from the supplied Single source and appends each non-empty filtered
 * page to the shared items list. After each append it hands the whole list to the listener.
 * Visibility callbacks start the next load, and a small state machine of idle, loading, end and
 * cancelled states decides what loadNext, cancel and incoming results do. Each handler swaps the
 * state before it acts. Every loaded item passes through the Collector's offer, and only the items
 * it accepts are kept. Pages are requested 20 items at a time.
 */
package ru.fenroria.news.lib.core.entity

import io.reactivex.disposables.Disposable
import unnamed.Collector
import io.reactivex.Single

class PagedLoader<T>(
    currentData: MutableList<T>,
    private val loadList: (Int, Int) -> Single<List<T>>,
    private val listener: Listener<T>,
    private val listFilter: Collector<T>
) {
    val items = currentData
    private var disposable: Disposable? = null
    private var lastPageEmpty = false
    private var state: LoadState<T> = IdleState()
    /**
     * The starting page comes from the existing items at 20 per page, so 45 items give page 2 and
     * the first load asks for page 3.
     */
    private var page: Int = currentData.size / 20

    fun onItemVisible(position: Int) {
        // A load starts once the visible position is within the last ten items, so with 40 items a
        // position of 31 or higher triggers it. No load starts while another is in flight.
        if (position > items.size - 10 && !(state is LoadingState)) {
            state.loadNext()
        }
    }

    fun cancel() {
        state.cancel()
    }

    /**
     * The default no-ops let each state override only the events it reacts to, so EndState and
     * CancelledState ignore loadNext.
     */
    private interface LoadState<T> {
        fun loadNext() {
        }
        fun cancel() {}
        fun onItems(items: List<T>) {}
        fun onError(error: Throwable) {}
    }

    private fun loadPage(pageIndex: Int) {
        // The previous subscription is disposed first, so only the newest request's result reaches
        // the state.
        disposable?.dispose()
        // lastPageEmpty records whether the raw page was empty before filtering. It lets onItems
        // tell the end of the source apart from a page the filter emptied.
        disposable = loadList(pageIndex, 20)
            .doOnSuccess { lastPageEmpty = it.isEmpty() }
            .toObservable()
            .flatMapIterable { this.toIterable(it) }
            .filter { this.filterItem(it) }
            .toList()
            .subscribe(
                { this.onItemsLoaded(it) },
                { this.onLoadError(it) }
            )
    }

    private fun filterItem(t: T): Boolean {
        return listFilter.offer(t)
    }

    private fun toIterable(items: List<T>): Iterable<T> {
        return items
    }

    private fun onItemsLoaded(items: List<T>) {
        state.onItems(items)
    }

    private fun onLoadError(it: Throwable) {
        state.onError(it)
    }

    private inner class IdleState : LoadState<T> {
        override fun loadNext() {
            state = LoadingState()
            loadPage(page + 1)
        }

        override fun cancel() {
            state = CancelledState()
            disposable?.dispose()
        }
    }

    private inner class LoadingState : LoadState<T> {
        /**
         * Going back to idle without advancing the page means the next visible item retries the
         * same page.
         */
        override fun onError(error: Throwable) {
            state = IdleState()
        }

        override fun onItems(data: List<T>) {
            // A page with no loaded items ends paging; a fully filtered page moves on to the next
            // page. The state switches before the listener runs.
            if (data.isNotEmpty()) {
                state = IdleState()
                items.addAll(data)
                page++
                listener.onItems(items)
            } else if (!lastPageEmpty) {
                state = IdleState()
                page++
                state.loadNext()
            } else {
                state = EndState()
            }
        }

        override fun cancel() {
            state = CancelledState()
            disposable?.dispose()
        }
    }

    private inner class EndState : LoadState<T> {
        override fun cancel() {
            state = CancelledState()
            disposable?.dispose()
        }
    }

    /**
     * It keeps every default no-op, so once cancelled the loader never loads or reports again.
     */
    private inner class CancelledState() : LoadState<T>
    interface Listener<T> {
        fun onItems(items: List<T>)
    }
}
