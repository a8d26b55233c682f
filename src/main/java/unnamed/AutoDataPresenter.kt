/*
 * Holds the latest AutoData and shows it on one attached listener. load() starts a subscription to
 * loadAutoNews(). Success and failure both clear the loading flag and publish the current data. An
 * empty or missing list shows the empty state. A listener added while nothing is loading gets the
 * current state at once; one added mid-load waits for the result.
 */
package unnamed

import io.reactivex.disposables.Disposable

class AutoDataPresenter(private val getAutoDataInteractor: AutoNewsLoader): CommentsPresenter {
    private var data: AutoData? = null
    private var disposable: Disposable? = null
    private var loading = false
    private var view: CommentsPresenter.Listener? = null
    private fun onDataLoaded(autoData: AutoData) {
        setLoading(false)
        setData(autoData)
        publish()
    }

    /**
     * The previous data is kept, so after an error publish() shows the last loaded items, or the
     * empty state if there are none.
     */
    private fun onDataError(error: Throwable) {
        setLoading(false)
        publish()
    }

    private fun publish() {
        // The local copy lets the null and emptiness checks read one value even though the field
        // is mutable.
        val data = data
        if (data != null && !data.items.isEmpty()) {
            view?.showItems(this.data!!.items)
        } else {
            view?.showEmptyState()
        }
    }

    override fun load() {
        // Disposing first stops an earlier request from delivering after a newer one starts.
        disposable?.dispose()
        loading = true
        disposable = getAutoDataInteractor.loadAutoNews().subscribe(
            { result: AutoData -> onDataLoaded(result) },
            { error: Throwable -> onDataError(error) }
        )
    }

    override fun addListener(listener: CommentsPresenter.Listener) {
        view = listener
        if (!loading) {
            publish()
        }
    }

    override fun removeListener(listener: CommentsPresenter.Listener) {
        if (view == listener) {
            view = null
        }
    }

    fun setData(autoData: AutoData?) {
        data = autoData
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    override fun onDestroy() {
        view = null
        disposable?.dispose()
    }
}
