/*
 * Loads stories through StoriesInteractor and reports them to a StoriesView. loadStories and
 * toggleSubscription each dispose their previous subscription before starting a new one, so only
 * the latest request of each kind delivers results. A subscription toggle, whether it succeeds or
 * fails, triggers a fresh loadStories. Received lists are kept for getStories and wrapped in a
 * StoryBatch for showStories, while failures clear the batch and call showError.
 */
package unnamed

import io.reactivex.disposables.Disposable

class StoriesPresenter(
    private val getStoriesInteractor: StoriesInteractor,
    private val viewController: StoriesView
) {

    interface StoriesView {
        fun showStories(storyBatch: StoryBatch)
        fun showEmpty()
        fun showError()
    }

    /**
     * Holds the last received list, which setStories can also set from outside. Unlike
     * storyContainer, it is not cleared when loading fails.
     */
    private var stories: List<StoryItem>? = null

    private var storyContainer: StoryBatch? = null

    private var subscriptionDisposable: Disposable? = null
    private var storiesDisposable: Disposable? = null

    private fun onToggleComplete(subscribed: Boolean) {
        loadStories()
    }

    private fun onToggleFailed(throwable: Throwable) {
        loadStories()
    }

    private fun onStoriesReceived(stories: List<StoryItem>) {
        setStories(stories)
        storyContainer = StoryBatch(stories)

        if (storyContainer == null) {
            viewController.showError()
        } else {
            viewController.showStories(storyContainer!!)
            if (storyContainer?.storiesList.isNullOrEmpty().not()) {
                viewController.showEmpty()
            }
        }
    }

    private fun onStoriesFailed(throwable: Throwable) {
        storyContainer = null
        viewController.showError()
    }

    fun getStories() = stories

    fun setStories(stories: List<StoryItem>?) {
        this.stories = stories
    }

    fun toggleSubscription(toggle: Boolean) {
        subscriptionDisposable?.dispose()
        subscriptionDisposable = getStoriesInteractor.loadStories(toggle).subscribe(
            {
                onToggleComplete(it)
            },
            {
                onToggleFailed(it)
            }
        )
    }

    fun loadStories() {
        storiesDisposable?.dispose()
        storiesDisposable = getStoriesInteractor.getStories().subscribe(
            {
                onStoriesReceived(it)
            },
            {
                onStoriesFailed(it)
            }
        )
    }
}
