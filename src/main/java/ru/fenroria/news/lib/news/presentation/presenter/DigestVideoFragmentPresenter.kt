/*
 * Presents the video digest screen: on first view attach it subscribes once to
 * videoBundleInteractor.load(), keeps the StoriesBundle and passes it to the view through
 * setVideos.
 */
package ru.fenroria.news.lib.news.presentation.presenter

import moxy.InjectViewState
import ru.fenroria.news.lib.core.entity.BasePresenter
import ru.fenroria.news.lib.news.presentation.view.DigestVideoFragmentView
import unnamed.StoriesBundle
import unnamed.VideoBundleInteractor

@InjectViewState
class DigestVideoFragmentPresenter(getVideoBundleInteractor: VideoBundleInteractor) :
    BasePresenter<DigestVideoFragmentView>() {

    private val videoBundleInteractor = getVideoBundleInteractor

    /**
     * Список
     */
    private var bundle: StoriesBundle? = null

    private fun loadBundle() {
        addToComposite(
            videoBundleInteractor.load()
                .subscribe({ loadedBundle -> onBundleLoaded(loadedBundle) }, { t -> ignoreError(t) })
        )
    }

    private fun onBundleLoaded(loadedBundle: StoriesBundle) {
        bundle = loadedBundle
        viewState.setVideos(loadedBundle)
    }

    /**
     * Обработчик нажатия Back
     */
    fun onBackPressed(): Boolean {
        // Always reports Back as handled after asking the view to go back.
        viewState.goBack()
        return true
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadBundle()
    }

    /**
     * Load failures arrive here, and the body is empty, so the view receives neither videos nor an
     * error.
     */
    private fun ignoreError(t: Throwable) {
    }
}
