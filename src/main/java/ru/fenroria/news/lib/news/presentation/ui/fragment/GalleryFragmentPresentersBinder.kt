/*
 * Lets Moxy fill GalleryFragment's presenter field. The single binding asks the fragment's
 * createPresenter for new instances. bind casts the supplied presenter to GalleryFragmentPresenter
 * and assigns it to the fragment.
 */
package ru.fenroria.news.lib.news.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.fenroria.news.lib.news.presentation.presenter.GalleryFragmentPresenter

class `GalleryFragment$$PresentersBinder` : PresenterBinder<GalleryFragment> () {

    override fun getPresenterFields(): MutableList<PresenterField<in GalleryFragment>> = mutableListOf(PresenterBinding())

    inner class PresenterBinding() : PresenterField<GalleryFragment> (
        "presenter",
        null,
        GalleryFragmentPresenter::class.java
    ) {
        override fun bind(target: GalleryFragment, presenter: MvpPresenter<*>) {
            // A presenter of another type makes this cast throw ClassCastException.
            target.presenter = presenter as GalleryFragmentPresenter
        }

        override fun providePresenter(delegateTarget: GalleryFragment): MvpPresenter<*> {
            return delegateTarget.createPresenter()
        }
    }
}
