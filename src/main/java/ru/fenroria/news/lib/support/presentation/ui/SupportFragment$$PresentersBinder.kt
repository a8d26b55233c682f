/*
 * Tells Moxy how to create and attach the single presenter of SupportFragment. It declares one
 * field, named "presenter" with a null tag. The fragment's providePresenter creates the instance,
 * and bind casts it back and assigns it.
 */
package ru.fenroria.news.lib.support.presentation.ui

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

import ru.fenroria.news.lib.support.presentation.presenter.SupportFragmentPresenter

class `SupportFragment$$PresentersBinder` : PresenterBinder<SupportFragment>() {
    override fun getPresenterFields(): List<PresenterField<in SupportFragment>> {
        val presenters = ArrayList<PresenterField<in SupportFragment>>(1)
        presenters.add(PresenterBinding())
        return presenters
    }

    inner class PresenterBinding : PresenterField<SupportFragment>(
        "presenter",
        null,
        SupportFragmentPresenter::class.java
    ) {

        override fun bind(fragment: SupportFragment, presenter: MvpPresenter<*>) {
            // The cast holds because this binding's providePresenter only returns
            // SupportFragmentPresenter.
            fragment.presenter = presenter as SupportFragmentPresenter
        }

        override fun providePresenter(fragment: SupportFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }

    }
}
