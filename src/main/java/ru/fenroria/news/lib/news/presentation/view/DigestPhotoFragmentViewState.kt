/*
 * Records and forwards DigestPhotoFragmentView calls, using the same beforeApply, attached-view
 * loop, afterApply sequence in every method. Six commands use AddToEndSingleStrategy, so the queue
 * holds at most one of each type, ordered by the last call of each. A reattached view is therefore
 * brought back to the latest photos, page, information, visibility and system UI calls.
 * DigestPhotoGoBackCommand is one-shot and leaves the queue once delivered.
 */
package ru.fenroria.news.lib.news.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import unnamed.CommentsHeaderItem
import unnamed.RubricContainer

class DigestPhotoFragmentViewState : MvpViewState<DigestPhotoFragmentView>(), DigestPhotoFragmentView {
  /**
   * Holds the RubricContainer reference as given; replay hands that same object to the newly
   * attached view.
   */
  inner class DigestPhotoSetPhotosCommand(val photos: RubricContainer) :
    ViewCommand<DigestPhotoFragmentView>("setPhotos", AddToEndSingleStrategy::class.java) {
    override fun apply(view: DigestPhotoFragmentView) {
      view.setPhotos(photos)
    }
  }

  override fun setPhotos(photos: RubricContainer) {
    val command = DigestPhotoSetPhotosCommand(photos)
    viewCommands.beforeApply(command)

    if (hasNotView()) return
    for (view in views) {
      view.setPhotos(photos)
    }
    viewCommands.afterApply(command)
  }

  /**
   * Queued apart from the toggle command since the classes differ. After hideSystemUI,
   * toggleSystemUI, hideSystemUI the queue holds toggle then hide, and replay applies them in that
   * order.
   */
  inner class DigestPhotoHideSystemUICommand :
    ViewCommand<DigestPhotoFragmentView>("hideSystemUI", AddToEndSingleStrategy::class.java) {
    override fun apply(view: DigestPhotoFragmentView) {
      view.hideSystemUI()
    }
  }

  override fun hideSystemUI() {
    val command = DigestPhotoHideSystemUICommand()
    viewCommands.beforeApply(command)

    if (hasNotView()) return
    for (view in views) {
      view.hideSystemUI()
    }
    viewCommands.afterApply(command)
  }

  /**
   * Only the last toggle is kept, so three toggles while attached leave one command, and a
   * reattached view is toggled once from its fresh state.
   */
  inner class DigestPhotoToggleSystemUICommand :
    ViewCommand<DigestPhotoFragmentView>("toggleSystemUI", AddToEndSingleStrategy::class.java) {
    override fun apply(view: DigestPhotoFragmentView) {
      view.toggleSystemUI()
    }
  }

  override fun toggleSystemUI() {
    val command = DigestPhotoToggleSystemUICommand()
    viewCommands.beforeApply(command)

    if (hasNotView()) return
    for (view in views) {
      view.toggleSystemUI()
    }
    viewCommands.afterApply(command)
  }

  inner class DigestPhotoUpdateElementsVisibilityCommand(val visible: Boolean) :
    ViewCommand<DigestPhotoFragmentView>("updateElementsVisibility", AddToEndSingleStrategy::class.java) {
    override fun apply(view: DigestPhotoFragmentView) {
      view.updateElementsVisibility(visible)
    }
  }

  override fun updateElementsVisibility(visible: Boolean) {
    val command = DigestPhotoUpdateElementsVisibilityCommand(visible)
    viewCommands.beforeApply(command)

    if (hasNotView()) return
    for (view in views) {
      view.updateElementsVisibility(visible)
    }
    viewCommands.afterApply(command)
  }

  /**
   * After showPage(2) then showPage(5) only the page-5 command remains, so replay goes straight to
   * page 5.
   */
  inner class DigestPhotoShowPageCommand(val page: Int) :
    ViewCommand<DigestPhotoFragmentView>("showPage", AddToEndSingleStrategy::class.java) {
    override fun apply(view: DigestPhotoFragmentView) {
      view.showPage(page)
    }
  }

  override fun showPage(page: Int) {
    val command = DigestPhotoShowPageCommand(page)
    viewCommands.beforeApply(command)

    if (hasNotView()) return
    for (view in views) {
      view.showPage(page)
    }
    viewCommands.afterApply(command)
  }

  inner class DigestPhotoUpdateInformationCommand(val information: CommentsHeaderItem) :
    ViewCommand<DigestPhotoFragmentView>("updateInformation", AddToEndSingleStrategy::class.java) {
    override fun apply(view: DigestPhotoFragmentView) {
      view.updateInformation(information)
    }
  }

  override fun updateInformation(information: CommentsHeaderItem) {
    val command = DigestPhotoUpdateInformationCommand(information)
    viewCommands.beforeApply(command)

    if (hasNotView()) return
    for (view in views) {
      view.updateInformation(information)
    }
    viewCommands.afterApply(command)
  }

  inner class DigestPhotoGoBackCommand :
    ViewCommand<DigestPhotoFragmentView>("goBack", OneExecutionStateStrategy::class.java) {
    override fun apply(view: DigestPhotoFragmentView) {
      view.goBack()
    }
  }

  override fun goBack() {
    val command = DigestPhotoGoBackCommand()
    viewCommands.beforeApply(command)

    // With no view attached goBack stays queued and is applied on the next attach, after the
    // commands queued before it.
    if (hasNotView()) return
    for (view in views) {
      view.goBack()
    }
    viewCommands.afterApply(command)
  }

}
