/*
 * Records and forwards DigestFragmentView calls so a presenter can issue them whether or not a
 * fragment is attached. Each method builds a ViewCommand carrying its arguments, tag and strategy,
 * and hands it to viewCommands.beforeApply so the queue is updated. It then calls the same method
 * on every attached view and runs viewCommands.afterApply. The queue kept in viewCommands is what
 * gets replayed to a view that attaches later. For that reason each command's tag and strategy
 * must match the annotation on the interface method it mirrors.
 */
package ru.fenroria.news.lib.news.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.fenroria.news.lib.core.entity.ReplaceByTagStrategy
import unnamed.DigestData
import unnamed.OverflowMenuData

class DigestFragmentViewState : MvpViewState<DigestFragmentView>(), DigestFragmentView {
  /**
   * Uses the tag "lifeCycle" rather than its method name, the same string ShowDigestCommand and
   * ShowErrorCommand pass, so ReplaceByTagStrategy sees one tag for all three.
   */
  inner class OnStartCommand : ViewCommand<DigestFragmentView>("lifeCycle", ReplaceByTagStrategy::class.java) {
    override fun apply(view: DigestFragmentView) {
      view.onStart2()
    }
  }

  override fun onStart2() {
    val command = OnStartCommand()
    // beforeApply runs before the view check so the command enters the queue even when no view is
    // attached; a view attaching later receives it by replay.
    viewCommands.beforeApply(command)

    if (hasNotView()) return
    for (view in views) {
      view.onStart2()
    }
    viewCommands.afterApply(command)
  }

  /**
   * AddToEndSingleStrategy drops any earlier ShowLoadingLabelCommand before adding this one, so
   * after showLoadingLabel(true) then showLoadingLabel(false) a reattached view is replayed only
   * false.
   */
  inner class ShowLoadingLabelCommand(val loading: Boolean) :
    ViewCommand<DigestFragmentView>("showLoadingLabel", AddToEndSingleStrategy::class.java) {
    override fun apply(view: DigestFragmentView) {
      view.showLoadingLabel(loading)
    }
  }

  override fun showLoadingLabel(loading: Boolean) {
    val command = ShowLoadingLabelCommand(loading)
    viewCommands.beforeApply(command)

    if (hasNotView()) return
    for (view in views) {
      view.showLoadingLabel(loading)
    }
    viewCommands.afterApply(command)
  }

  inner class ShowErrorLabelCommand(val error: Throwable) :
    ViewCommand<DigestFragmentView>("showErrorLabel", OneExecutionStateStrategy::class.java) {
    override fun apply(view: DigestFragmentView) {
      view.showErrorLabel(error)
    }
  }

  override fun showErrorLabel(error: Throwable) {
    val command = ShowErrorLabelCommand(error)
    viewCommands.beforeApply(command)

    // Returning here also skips afterApply, so a one-shot error label issued while no view is
    // attached stays queued and is applied when a view next attaches.
    if (hasNotView()) return
    for (view in views) {
      view.showErrorLabel(error)
    }
    // For OneExecutionStateStrategy afterApply removes the command, so a view that attaches later
    // never sees an error label already delivered.
    viewCommands.afterApply(command)
  }

  inner class HideErrorLabelCommand :
    ViewCommand<DigestFragmentView>("hideErrorLabel", OneExecutionStateStrategy::class.java) {
    override fun apply(view: DigestFragmentView) {
      view.hideErrorLabel()
    }
  }

  override fun hideErrorLabel() {
    val command = HideErrorLabelCommand()
    viewCommands.beforeApply(command)

    if (hasNotView()) return
    for (view in views) {
      view.hideErrorLabel()
    }
    viewCommands.afterApply(command)
  }

  /**
   * Both showOverflowMenu(true) and showOverflowMenu(false) are one-shot, so menu visibility is
   * not restored on reattach, while the data from setOverflowMenuData stays queued and is
   * replayed.
   */
  inner class ShowOverflowMenuCommand(val visible: Boolean) :
    ViewCommand<DigestFragmentView>("showOverflowMenu", OneExecutionStateStrategy::class.java) {
    override fun apply(view: DigestFragmentView) {
      view.showOverflowMenu(visible)
    }
  }

  override fun showOverflowMenu(visible: Boolean) {
    val command = ShowOverflowMenuCommand(visible)
    viewCommands.beforeApply(command)

    if (hasNotView()) return
    for (view in views) {
      view.showOverflowMenu(visible)
    }
    viewCommands.afterApply(command)
  }

  inner class SetOverflowMenuDataCommand(val overflowMenuData: OverflowMenuData) :
    ViewCommand<DigestFragmentView>("setOverflowMenuData", AddToEndSingleStrategy::class.java) {
    override fun apply(view: DigestFragmentView) {
      view.setOverflowMenuData(overflowMenuData)
    }
  }

  override fun setOverflowMenuData(data: OverflowMenuData) {
    val command = SetOverflowMenuDataCommand(data)
    viewCommands.beforeApply(command)

    if (hasNotView()) return
    for (view in views) {
      view.setOverflowMenuData(data)
    }
    viewCommands.afterApply(command)
  }

  /**
   * Shares the "lifeCycle" tag with OnStartCommand and ShowErrorCommand; ReplaceByTagStrategy
   * decides which of them a reattached view receives.
   */
  inner class ShowDigestCommand(val digest: DigestData) :
    ViewCommand<DigestFragmentView>("lifeCycle", ReplaceByTagStrategy::class.java) {
    override fun apply(view: DigestFragmentView) {
      view.showDigest(digest)
    }
  }

  override fun showDigest(digest: DigestData) {
    val command = ShowDigestCommand(digest)
    viewCommands.beforeApply(command)

    if (hasNotView()) return
    for (view in views) {
      view.showDigest(digest)
    }
    viewCommands.afterApply(command)
  }

  inner class ShowErrorCommand(val error: Throwable) :
    ViewCommand<DigestFragmentView>("lifeCycle", ReplaceByTagStrategy::class.java) {
    override fun apply(view: DigestFragmentView) {
      view.showError(error)
    }
  }

  override fun showError(error: Throwable) {
    val command = ShowErrorCommand(error)
    viewCommands.beforeApply(command)

    if (hasNotView()) return
    for (view in views) {
      view.showError(error)
    }
    viewCommands.afterApply(command)
  }

  /**
   * One-shot like the navigation commands below: applied once to the views attached at call time,
   * or to the next view to attach if none is.
   */
  inner class ShowTttCommand : ViewCommand<DigestFragmentView>("showTTT", OneExecutionStateStrategy::class.java) {
    override fun apply(view: DigestFragmentView) {
      view.showTTT()
    }
  }

  override fun showTTT() {
    val command = ShowTttCommand()
    viewCommands.beforeApply(command)

    if (hasNotView()) return
    for (view in views) {
      view.showTTT()
    }
    viewCommands.afterApply(command)
  }

  inner class NavigateToGalleryCommand :
    ViewCommand<DigestFragmentView>("navigateToGallery", OneExecutionStateStrategy::class.java) {
    override fun apply(view: DigestFragmentView) {
      view.navigateToGallery()
    }
  }

  override fun navigateToGallery() {
    val command = NavigateToGalleryCommand()
    viewCommands.beforeApply(command)

    if (hasNotView()) return
    for (view in views) {
      view.navigateToGallery()
    }
    viewCommands.afterApply(command)
  }

  inner class NavigateToVideoCommand :
    ViewCommand<DigestFragmentView>("navigateToVideo", OneExecutionStateStrategy::class.java) {
    override fun apply(view: DigestFragmentView) {
      view.navigateToVideo()
    }
  }

  override fun navigateToVideo() {
    val command = NavigateToVideoCommand()
    viewCommands.beforeApply(command)

    if (hasNotView()) return
    for (view in views) {
      view.navigateToVideo()
    }
    viewCommands.afterApply(command)
  }

  inner class NavigateToStoriesCommand :
    ViewCommand<DigestFragmentView>("navigateToStories", OneExecutionStateStrategy::class.java) {
    override fun apply(view: DigestFragmentView) {
      view.navigateToStories()
    }
  }

  override fun navigateToStories() {
    val command = NavigateToStoriesCommand()
    viewCommands.beforeApply(command)

    if (hasNotView()) return
    for (view in views) {
      view.navigateToStories()
    }
    viewCommands.afterApply(command)
  }

  /**
   * The version is stored in the command so a dialog requested while detached is shown with the
   * same value when replayed.
   */
  inner class ShowMigrationDialogCommand(val version: Int) :
    ViewCommand<DigestFragmentView>("showMigrationDialog", OneExecutionStateStrategy::class.java) {
    override fun apply(view: DigestFragmentView) {
      view.showMigrationDialog(version)
    }
  }

  override fun showMigrationDialog(version: Int) {
    val command = ShowMigrationDialogCommand(version)
    viewCommands.beforeApply(command)

    if (hasNotView()) return
    for (view in views) {
      view.showMigrationDialog(version)
    }
    viewCommands.afterApply(command)
  }

  inner class ShowSearchTitleCommand(val searchTitle: String) :
    ViewCommand<DigestFragmentView>("showSearchTitle", OneExecutionStateStrategy::class.java) {
    override fun apply(view: DigestFragmentView) {
      view.showSearchTitle(searchTitle)
    }
  }

  override fun showSearchTitle(title: String) {
    val command = ShowSearchTitleCommand(title)
    viewCommands.beforeApply(command)

    if (hasNotView()) return
    // Every view in views receives the same title, one after another, before afterApply runs.
    for (view in views) {
      view.showSearchTitle(title)
    }
    viewCommands.afterApply(command)
  }

}
