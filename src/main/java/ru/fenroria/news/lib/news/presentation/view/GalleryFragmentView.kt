/*
 * Declares the gallery screen, the same calls as the photo-digest screen but taking GalleryPhotos;
 * all methods but goBack keep their latest call for replay, and goBack runs once.
 */
package ru.fenroria.news.lib.news.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import unnamed.CommentsHeaderItem
import unnamed.GalleryPhotos

@StateStrategyType(AddToEndSingleStrategy::class)
interface GalleryFragmentView : MvpView {
    fun setPhotos(photos: GalleryPhotos)

    fun updateElementsVisibility(visible: Boolean)

    fun showPage(page: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun goBack()

    fun updateInformation(information: CommentsHeaderItem)

    fun hideSystemUI()

    fun toggleSystemUI()
}
