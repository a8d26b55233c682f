/*
 * Declares the photo-digest screen; every method except goBack keeps only its latest call for
 * replay to a reattached view, while goBack is delivered once and then dropped.
 */
package ru.fenroria.news.lib.news.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import unnamed.CommentsHeaderItem
import unnamed.RubricContainer

@StateStrategyType(AddToEndSingleStrategy::class)
interface DigestPhotoFragmentView : MvpView {
  fun setPhotos(photos: RubricContainer)

  fun updateElementsVisibility(visible: Boolean)

  fun showPage(page: Int)

  @StateStrategyType(OneExecutionStateStrategy::class)
  fun goBack()

  fun updateInformation(information: CommentsHeaderItem)

  fun hideSystemUI()

  fun toggleSystemUI()
}
