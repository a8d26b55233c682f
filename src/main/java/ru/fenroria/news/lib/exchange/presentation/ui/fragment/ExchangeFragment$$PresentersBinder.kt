/*
 * Tells Moxy which presenter field ExchangeFragment has and how to fill it. getPresenterFields
 * returns a one-element list whose field is keyed "presenter" with a null tag. That field gets its
 * instance from the fragment's createPresenter, and bind casts it to ExchangeFragmentPresenter
 * before assigning it.
 */
package ru.fenroria.news.lib.exchange.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

import ru.fenroria.news.lib.exchange.presentation.presenter.ExchangeFragmentPresenter

class `ExchangeFragment$$PresentersBinder` : PresenterBinder<ExchangeFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in ExchangeFragment>> {
        val presenters = ArrayList<PresenterField<in ExchangeFragment>>(1)
        presenters.add(ExchangePresenterField())
        return presenters
    }

    inner class ExchangePresenterField : PresenterField<ExchangeFragment>("presenter",
            null, ExchangeFragmentPresenter::class.java) {
        override fun bind(target: ExchangeFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ExchangeFragmentPresenter
        }

        override fun providePresenter(target: ExchangeFragment): MvpPresenter<*> =
                target.createPresenter()
    }

}
