/*
 * Drives a stories container from the interactor's cached stories, which hold a list and a current
 * story position. On attach it labels the action button from the current slide of the current
 * story. subscribeToStoryClicks loads the cached bundle and shows its stories, closing the view on
 * failure. Selected positions are applied after a 700 ms delay.
 */
package ru.fenroria.news.lib.news.presentation.presenter

import moxy.InjectViewState
import ru.fenroria.news.lib.core.entity.BasePresenter
import ru.fenroria.news.lib.news.presentation.view.StoriesContainerFragmentView
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.PollResults
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import unnamed.StoriesInteractor
import unnamed.StoryItem
import java.util.concurrent.TimeUnit

@InjectViewState
class StoriesContainerFragmentPresenter(private val storiesInteractor: StoriesInteractor) :
    BasePresenter<StoriesContainerFragmentView>() {
    private var stories: List<StoryItem>? = null

    fun closeView(): Boolean {
        viewState.close()
        return true
    }

    /**
     * The slide index comes from the current story's own position. Any missing story, slide,
     * button or text falls back to "Подробнее". For example, 2 stories with position 5 gives slide
     * 0 and the fallback label.
     */
    override fun attachView(view: StoriesContainerFragmentView?) {
        super.attachView(view)
        val slidePosition = storiesInteractor.getCachedStories().stories
            .getOrNull(storiesInteractor.getCachedStories().position)?.position ?: 0
        viewState.showButton(
            storiesInteractor.getCachedStories().stories
                .getOrNull(storiesInteractor.getCachedStories().position)
                ?.slides?.getOrNull(slidePosition)?.button?.text
                ?: "Подробнее"
        )
    }

    /**
     * Uses the first slide's title whatever the slide position is, and returns an empty string
     * when anything is missing.
     */
    fun getCurrentTitle(): String {
        val position = storiesInteractor.getCachedStories().position
        return storiesInteractor.getCachedStories().stories
            .getOrNull(position)?.slides?.firstOrNull()?.title
            ?: ""
    }

    fun subscribeToStoryClicks() {
        addToComposite(
            storiesInteractor.loadCachedBundle()
                .subscribe(::onStoriesLoaded, ::onStoriesLoadError)
        )
    }

    fun setStories(stories: List<StoryItem>?) {
        this.stories = stories
    }

    private fun onStoriesLoaded(pollResults: PollResults) {
        setStories(pollResults.stories)
        viewState?.showStories(pollResults.stories, pollResults.position)
    }

    private fun onStoriesLoadError(throwable: Throwable) {
        closeView()
    }

    /**
     * A null position becomes 0. The delayed value is passed on, but onPositionChanged scrolls
     * using position only.
     */
    fun onPositionSelected(position: Int?) {
        addToComposite(
            Single.just(position ?: 0)
                .delay(700, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { onPositionChanged(position ?: 0, it) },
                    { ignoreError(it) }
                ))
    }

    private fun onPositionChanged(position: Int, newPosition: Int?) {
        viewState.scrollToStory(position)
    }

    private fun ignoreError(throwable: Throwable) {
        // do nothing
    }

}
