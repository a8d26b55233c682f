/*
 * Lets Moxy fill HistoryFragment's presenter field. The single binding creates instances through
 * the fragment's createPresenter. bind casts the presenter Moxy supplies to
 * HistoryFragmentPresenter and assigns it to the fragment.
 */
package ru.fenroria.news.lib.news.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.fenroria.news.lib.news.presentation.presenter.HistoryFragmentPresenter

class `HistoryFragment$$PresentersBinder` : PresenterBinder<HistoryFragment> () {

    override fun getPresenterFields(): MutableList<PresenterField<in HistoryFragment>> = mutableListOf(PresenterBinding())

    inner class PresenterBinding() : PresenterField<HistoryFragment> (
        "presenter",
        null,
        HistoryFragmentPresenter::class.java
    ) {
        override fun bind(target: HistoryFragment, presenter: MvpPresenter<*>) {
            // A presenter of another type makes this cast throw ClassCastException.
            target.presenter = presenter as HistoryFragmentPresenter
        }

        override fun providePresenter(delegateTarget: HistoryFragment): MvpPresenter<*> {
            return delegateTarget.createPresenter()
        }
    }
}
