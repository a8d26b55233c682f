/*
 * Tells Moxy how to create and attach the single presenter of SendNewsFragment. It declares one
 * field, named "presenter" with a null tag. The fragment's providePresenter creates the instance,
 * and bind casts it back and assigns it.
 */
package ru.fenroria.news.lib.support.presentation.ui

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

import ru.fenroria.news.lib.support.presentation.presenter.SendNewsFragmentPresenter

class `SendNewsFragment$$PresentersBinder` : PresenterBinder<SendNewsFragment>() {
    override fun getPresenterFields(): List<PresenterField<in SendNewsFragment>> {
        val presenters = ArrayList<PresenterField<in SendNewsFragment>>(1)
        presenters.add(PresenterBinding())
        return presenters
    }

    inner class PresenterBinding : PresenterField<SendNewsFragment>(
        "presenter",
        null,
        SendNewsFragmentPresenter::class.java
    ) {

        override fun bind(fragment: SendNewsFragment, presenter: MvpPresenter<*>) {
            // The cast holds because this binding's providePresenter only returns
            // SendNewsFragmentPresenter.
            fragment.presenter = presenter as SendNewsFragmentPresenter
        }

        override fun providePresenter(fragment: SendNewsFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }

    }
}
