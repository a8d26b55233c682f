/*
 * Records and forwards GalleryFragmentView calls with the same pattern as the photo-digest view
 * state. Each method builds a command holding the arguments, lets viewCommands.beforeApply update
 * the queue, calls every attached view, then runs afterApply. The queue is what a view attaching
 * later receives. It holds the last GalleryPhotos, page, header information, visibility and system
 * UI calls, one command per class. GalleryGoBackCommand is dropped after it has been applied.
 */
package ru.fenroria.news.lib.news.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import unnamed.CommentsHeaderItem
import unnamed.GalleryPhotos

class GalleryFragmentViewState : MvpViewState<GalleryFragmentView>(), GalleryFragmentView {
    inner class GalleryGoBackCommand : ViewCommand<GalleryFragmentView>("goBack", OneExecutionStateStrategy::class.java) {
        override fun apply(view: GalleryFragmentView) {
            view.goBack()
        }
    }

    override fun goBack() {
        val command = GalleryGoBackCommand()
        viewCommands.beforeApply(command)

        // Returning before afterApply keeps a goBack issued while detached in the queue, so the
        // next view to attach receives goBack during replay.
        if (hasNotView()) return
        for (view in views) {
            view.goBack()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Replacing the photos drops any older GallerySetPhotosCommand, so replay never hands a
     * reattached view two photo sets.
     */
    inner class GallerySetPhotosCommand(val photos: GalleryPhotos) : ViewCommand<GalleryFragmentView>("setPhotos", AddToEndSingleStrategy::class.java) {
        override fun apply(view: GalleryFragmentView) {
            view.setPhotos(photos)
        }
    }

    override fun setPhotos(photos: GalleryPhotos) {
        val command = GallerySetPhotosCommand(photos)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.setPhotos(photos)
        }
        viewCommands.afterApply(command)
    }

    inner class GalleryHideSystemUICommand : ViewCommand<GalleryFragmentView>("hideSystemUI", AddToEndSingleStrategy::class.java) {
        override fun apply(view: GalleryFragmentView) {
            view.hideSystemUI()
        }
    }

    override fun hideSystemUI() {
        val command = GalleryHideSystemUICommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.hideSystemUI()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each new toggle replaces the queued one rather than cancelling it, so after two toggles a
     * reattached view still receives one toggle.
     */
    inner class GalleryToggleSystemUICommand : ViewCommand<GalleryFragmentView>("toggleSystemUI", AddToEndSingleStrategy::class.java) {
        override fun apply(view: GalleryFragmentView) {
            view.toggleSystemUI()
        }
    }

    override fun toggleSystemUI() {
        val command = GalleryToggleSystemUICommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.toggleSystemUI()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The flag is kept in the command, so a reattached view is set to the last value passed, for
     * example false after true then false.
     */
    inner class GalleryUpdateElementsVisibilityCommand(val visible: Boolean) : ViewCommand<GalleryFragmentView>("updateElementsVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: GalleryFragmentView) {
            view.updateElementsVisibility(visible)
        }
    }

    override fun updateElementsVisibility(visible: Boolean) {
        val command = GalleryUpdateElementsVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.updateElementsVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * With showPage(0), showPage(3), showPage(1) the queue keeps only the page-1 command, placed
     * after any command whose last call came earlier.
     */
    inner class GalleryShowPageCommand(val page: Int) : ViewCommand<GalleryFragmentView>("showPage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: GalleryFragmentView) {
            view.showPage(page)
        }
    }

    override fun showPage(page: Int) {
        val command = GalleryShowPageCommand(page)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.showPage(page)
        }
        viewCommands.afterApply(command)
    }

    inner class GalleryUpdateInformationCommand(val information: CommentsHeaderItem) : ViewCommand<GalleryFragmentView>("updateInformation", AddToEndSingleStrategy::class.java) {
        override fun apply(view: GalleryFragmentView) {
            view.updateInformation(information)
        }
    }

    override fun updateInformation(information: CommentsHeaderItem) {
        val command = GalleryUpdateInformationCommand(information)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            // Each attached view gets the same CommentsHeaderItem instance, and the command keeps
            // that reference for replay.
            view.updateInformation(information)
        }
        viewCommands.afterApply(command)
    }
}
