/*
 * Tells Moxy how to fill DigestPhotoFragment.presenter. The single PresenterField names the field
 * "presenter", has no tag and has the type DigestPhotoFragmentPresenter. It asks the fragment's
 * providePresenter for an instance, and bind stores the instance Moxy hands back in that field.
 */
package ru.fenroria.news.lib.news.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.fenroria.news.lib.news.presentation.presenter.DigestPhotoFragmentPresenter

/** Moxy binder for DigestPhotoFragment: its one presenter field, made by providePresenter. */
class `DigestPhotoFragment$$PresentersBinder` : PresenterBinder<DigestPhotoFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in DigestPhotoFragment>> =
        arrayListOf(PresenterFieldBinding())

    inner class PresenterFieldBinding :
        PresenterField<DigestPhotoFragment>("presenter", null, DigestPhotoFragmentPresenter::class.java) {

        override fun bind(target: DigestPhotoFragment, presenter: MvpPresenter<*>) {
            // The cast matches the presenter type this field declares to Moxy.
            target.presenter = presenter as DigestPhotoFragmentPresenter
        }

        override fun providePresenter(delegateTarget: DigestPhotoFragment): MvpPresenter<*> =
            delegateTarget.providePresenter()
    }
}
