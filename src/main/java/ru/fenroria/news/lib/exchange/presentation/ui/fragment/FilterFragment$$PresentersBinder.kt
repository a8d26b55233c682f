/*
 * Tells Moxy that FilterFragment has one presenter field, keyed "presenter" with a null tag. The
 * field gets its instance from the fragment's createPresenter, and bind casts that instance to
 * FilterFragmentPresenter before assigning it to the fragment, so the cast fails if the types ever
 * disagree.
 */
package ru.fenroria.news.lib.exchange.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

import ru.fenroria.news.lib.exchange.presentation.presenter.FilterFragmentPresenter

class `FilterFragment$$PresentersBinder` : PresenterBinder<FilterFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in FilterFragment>> {
        val presenters = ArrayList<PresenterField<in FilterFragment>>(1)
        presenters.add(FilterPresenterField())
        return presenters
    }

    inner class FilterPresenterField : PresenterField<FilterFragment>("presenter",
            null, FilterFragmentPresenter::class.java) {
        override fun bind(target: FilterFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as FilterFragmentPresenter
        }

        override fun providePresenter(target: FilterFragment): MvpPresenter<*> =
                target.createPresenter()
    }

}
