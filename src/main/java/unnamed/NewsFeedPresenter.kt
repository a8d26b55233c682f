/*
 * Polls for posts newer than a given update id and queues those whose ids are not yet known,
 * reporting the queued count to the view. When the article is reloaded, the queued posts are
 * merged ahead of the loaded ones. The list is then rebuilt and the view scrolls to the first
 * queued post. Calling loadUpdates again, or refresh, replaces the running poll and resets the
 * queue.
 */
package unnamed

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class NewsFeedPresenter(private val getNewsUpdatesInteractor: NewsPoller,
                        private val detailsFactory: DetailsBuilder,
                        private val viewController: NewsFeedView,
                        private val preferencesFacade: PreferencesFacade) {

    /**
     * The one live poll; it is disposed whenever a new poll starts.
     */
    private var subscription: Disposable? = null
    private var lastUpdateId: Long = 0
    private var pageSize: Int = 0
    private val items = ArrayList<Post>()
    /**
     * Ids already shown or queued. A post that arrives in several poll results is queued only
     * once.
     */
    private val postIds = hashSetOf<Long>()

    var sortOrder = ListOrder.DEFAULT
        private set

    /**
     * Counts every entry, not just posts, so the result is an index into the full built list, or
     * -1 if the post is absent.
     */
    private fun indexOfPost(list: List<Any>, postId: Long): Int {
        var i = 0
        list.forEach { if (it is PostItem && it.id == postId) return i; i++ }
        return -1
    }

    fun onNewsLoaded(data: PreparedNewsDetails, adsHandler: ListCallback<Any>) {
        val itemsList = ArrayList<Post>()
        itemsList.addAll(items)
        // Queued posts end up reversed and ahead of the loaded ones. For example, queued [p1, p2]
        // and loaded [p0] give [p2, p1, p0]. distinctBy keeps the first copy of an id, so a queued
        // version wins over a loaded one.
        itemsList.reverse()
        itemsList.addAll(data.details.posts)
        // The article as loaded, with its posts replaced by the merged list (one copy per id).
        val detailsContainer = DetailsContainer(data.details.copy(
                posts = itemsList.asSequence().distinctBy { it.id }.toList()))

        val newsDetails = detailsFactory.build(detailsContainer, sortOrder, adsHandler, preferencesFacade)

        // The anchor is read before items.clear() below, which would otherwise lose it.
        val scrollPosition = if (items.getOrNull(0) != null)
            indexOfPost(newsDetails.items, items[0].id)
        else -1

        items.clear()
        viewController.clearItems()
        viewController.showItems(newsDetails)
        if (scrollPosition != -1) {
            viewController.scrollToPosition(scrollPosition)
        }
    }

    fun toggleSortOrder(data: PreparedNewsDetails, adsHandler: ListCallback<Any>) {
        sortOrder = if (sortOrder == ListOrder.DEFAULT) ListOrder.REVERSED else ListOrder.DEFAULT
        // Rebuilds from the given data alone, so queued posts are not merged here.
        val newsDetails = detailsFactory.build(DetailsContainer(data.details), sortOrder, adsHandler, preferencesFacade)
        viewController.showItems(newsDetails)
    }

    private fun onUpdatesLoaded(postList: PostList) {
        for (post in postList.posts) {
            if (!postIds.contains(post.id)) {
                items.add(post)
                postIds.add(post.id)
            }
        }
        if (!items.isEmpty()) {
            // The count is the whole queue size, not the number added by this result.
            viewController.showNewItemsCount(items.size)
        }
    }

    // errors while polling for updates are ignored
    private fun onLoadError(e: Throwable) {

    }

    fun dispose() {
        subscription?.dispose()
    }

    fun refresh() {
        viewController.clearItems()
        items.clear()
        // A copy is passed because loadUpdates clears postIds before adding the given ids; passing
        // postIds itself would leave it empty.
        val strings = hashSetOf<Long>()

        strings.addAll(postIds)

        loadUpdates(lastUpdateId, pageSize, System.currentTimeMillis(), strings)
    }

    fun loadUpdates(lastUpdateId: Long, pageSize: Int, timestamp: Long, initPostsIds: MutableSet<Long>) {
        subscription?.dispose()

        this.lastUpdateId = lastUpdateId
        this.pageSize = pageSize

        items.clear()
        postIds.clear()
        postIds.addAll(initPostsIds)

        subscription = getNewsUpdatesInteractor.pollNews(lastUpdateId, pageSize, timestamp)
                .subscribe(Consumer { postList -> onUpdatesLoaded(postList) }, Consumer { e -> onLoadError(e) })
    }

    interface NewsFeedView {
        fun scrollToPosition(position: Int)
        fun clearItems()
        fun showNewItemsCount(size: Int)
        fun showItems(details: PreparedNewsDetails)
    }

    companion object
}
