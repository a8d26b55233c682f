/*
 * Binds the presenter field of DigestVideoFragment for Moxy. getPresenterFields exposes one
 * untagged PresenterField named "presenter". Its providePresenter asks the fragment's
 * createPresenter for a new instance, and its bind casts the presenter Moxy holds and assigns it
 * to the fragment.
 */
package ru.fenroria.news.lib.news.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

import ru.fenroria.news.lib.news.presentation.presenter.DigestVideoFragmentPresenter

class `DigestVideoFragment$$PresentersBinder` : PresenterBinder<DigestVideoFragment>() {

    override fun getPresenterFields(): List<PresenterField<in DigestVideoFragment>> = listOf<PresenterField<in DigestVideoFragment>>(PresenterFieldBinding())

    inner class PresenterFieldBinding internal constructor() : PresenterField<DigestVideoFragment>("presenter", null, DigestVideoFragmentPresenter::class.java) {

        override fun bind(target: DigestVideoFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as DigestVideoFragmentPresenter
        }

        override fun providePresenter(fragment: DigestVideoFragment): MvpPresenter<*> {
            return fragment.createPresenter()
        }
    }
}
