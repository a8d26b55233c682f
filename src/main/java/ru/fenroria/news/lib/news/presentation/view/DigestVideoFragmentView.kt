/*
 * Declares the video-digest screen: setVideos goes through ReplaceByTagStrategy, and goBack is a
 * one-shot call delivered once and then dropped.
 */
package ru.fenroria.news.lib.news.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.fenroria.news.lib.core.entity.ReplaceByTagStrategy
import unnamed.StoriesBundle

@StateStrategyType(AddToEndSingleStrategy::class)
interface DigestVideoFragmentView : MvpView {
  @StateStrategyType(ReplaceByTagStrategy::class)
  fun setVideos(videos: StoriesBundle)

  @StateStrategyType(OneExecutionStateStrategy::class)
  fun goBack()
}
