/*
 * Shows one story. loadStory subscribes to that story's stream; each emitted story is stored,
 * shown, and used to update the action button for currentPosition. updateStatus sends a reaction
 * and ignores the outcome. onDestroy disposes all three subscriptions.
 */
package ru.fenroria.news.lib.news.presentation.presenter

import android.util.Log
import moxy.InjectViewState
import ru.fenroria.news.lib.core.entity.BasePresenter
import ru.fenroria.news.lib.news.presentation.view.StoriesFragmentView
import io.reactivex.disposables.Disposable
import unnamed.StoriesInteractor
import unnamed.StoryItem

@InjectViewState
class StoriesFragmentPresenter(
    private val storiesInteractor: StoriesInteractor
) : BasePresenter<StoriesFragmentView>() {
    private var storiesSubscription: Disposable? = null
    private var statusSubscription: Disposable? = null
    private var loadSubscription: Disposable? = null
    private var currentPosition: Int = 0
    private var storyId: Long? = null
    private var currentStory: StoryItem? = null
    private var status = "none"

    fun getCurrentPosition(): Int {
        return currentPosition
    }

    fun loadStory(storyId: Long) {
        this.storyId = storyId
        this.storiesSubscription = storiesInteractor.getStoryObservable(storyId)
            .subscribe(::onStoryLoaded, ::logError)
    }

    private fun onStoryLoaded(story: StoryItem) {
        currentStory = story
        viewState?.showStory(story)
        showStoryTitle()
    }

    /**
     * Errors from the story stream are only logged, and the view is not told.
     */
    private fun logError(throwable: Throwable) {
        Log.e("StoriesFragmentPresenter", "getStories " + throwable.message, throwable)
    }

    fun updateStatus(storyId: Long, status: String) {
        // A zero id is skipped. Any earlier reaction request is disposed first, so only the latest
        // send stays active.
        if (storyId == 0L) return
        statusSubscription?.dispose()
        statusSubscription = storiesInteractor.sendReaction(storyId, status)
            .subscribe(::ignoreResult, ::ignoreError)
    }

    override fun onDestroy() {
        storiesSubscription?.dispose()
        loadSubscription?.dispose()
        statusSubscription?.dispose()
        super.onDestroy()
    }

    fun showStoryTitle() {
        // The button text comes from the slide at currentPosition. A missing story, slide, button
        // or text gives an empty string, which hides the button.
        val text = currentStory?.slides?.getOrNull(currentPosition)?.button?.text ?: ""

        if (text.isNotEmpty()) {
            viewState.showButton(text)
        } else {
            viewState.hideButton()
        }
    }

    private fun ignoreResult(b: Boolean?) {
        // do nothing
    }

    private fun ignoreError(throwable: Throwable) {
        // do nothing
    }

}
