/*
 * Records and forwards DigestVideoFragmentView calls. Each method queues a command through
 * beforeApply, passes the call to every attached view, then runs afterApply, so a view attached
 * later receives the queued commands by replay. DigestVideoGoBackCommand leaves the queue once
 * delivered.
 */
package ru.fenroria.news.lib.news.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.fenroria.news.lib.core.entity.ReplaceByTagStrategy
import unnamed.StoriesBundle

class DigestVideoFragmentViewState : MvpViewState<DigestVideoFragmentView>(), DigestVideoFragmentView {
  inner class DigestVideoGoBackCommand :
    ViewCommand<DigestVideoFragmentView>("goBack", OneExecutionStateStrategy::class.java) {
    override fun apply(view: DigestVideoFragmentView) {
      view.goBack()
    }
  }

  override fun goBack() {
    val command = DigestVideoGoBackCommand()
    viewCommands.beforeApply(command)

    if (hasNotView()) return
    for (view in views) {
      view.goBack()
    }
    viewCommands.afterApply(command)
  }

  /**
   * Passes "setVideos" as its tag, the string ReplaceByTagStrategy receives for this command.
   */
  inner class DigestVideoSetVideosCommand(val videos: StoriesBundle) :
    ViewCommand<DigestVideoFragmentView>("setVideos", ReplaceByTagStrategy::class.java) {
    override fun apply(view: DigestVideoFragmentView) {
      view.setVideos(videos)
    }
  }

  override fun setVideos(videos: StoriesBundle) {
    val command = DigestVideoSetVideosCommand(videos)
    viewCommands.beforeApply(command)

    if (hasNotView()) return
    for (view in views) {
      view.setVideos(videos)
    }
    viewCommands.afterApply(command)
  }

}
