/*
 * Declares the digest screen a presenter drives: loading and error labels, the overflow menu, the
 * digest itself, navigations and dialogs. Unannotated methods fall back to the interface-level
 * AddToEndSingleStrategy, and OneExecutionStateStrategy marks calls delivered once and then
 * dropped.
 */
package ru.fenroria.news.lib.news.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.fenroria.news.lib.core.entity.ReplaceByTagStrategy
import unnamed.DigestData
import unnamed.OverflowMenuData

@StateStrategyType(AddToEndSingleStrategy::class)
interface DigestFragmentView : MvpView {

  /**
   * The tag "lifeCycle" is also given to showDigest and showError, so ReplaceByTagStrategy
   * receives the same tag for all three, and DigestFragmentViewState must pass that exact string.
   */
  @StateStrategyType(ReplaceByTagStrategy::class, tag = "lifeCycle")
  fun onStart2()

  fun showLoadingLabel(visible: Boolean)

  @StateStrategyType(OneExecutionStateStrategy::class)
  fun showErrorLabel(error: Throwable)

  @StateStrategyType(OneExecutionStateStrategy::class)
  fun hideErrorLabel()

  @StateStrategyType(OneExecutionStateStrategy::class)
  fun showOverflowMenu(visible: Boolean)

  fun setOverflowMenuData(data: OverflowMenuData)

  @StateStrategyType(ReplaceByTagStrategy::class, tag = "lifeCycle")
  fun showDigest(digest: DigestData)

  @StateStrategyType(ReplaceByTagStrategy::class, tag = "lifeCycle")
  fun showError(error: Throwable)

  @StateStrategyType(OneExecutionStateStrategy::class)
  fun showTTT()

  @StateStrategyType(OneExecutionStateStrategy::class)
  fun navigateToGallery()

  @StateStrategyType(OneExecutionStateStrategy::class)
  fun navigateToVideo()

  @StateStrategyType(OneExecutionStateStrategy::class)
  fun navigateToStories()

  @StateStrategyType(OneExecutionStateStrategy::class)
  fun showMigrationDialog(version: Int)

  @StateStrategyType(OneExecutionStateStrategy::class)
  fun showSearchTitle(title: String)

}
