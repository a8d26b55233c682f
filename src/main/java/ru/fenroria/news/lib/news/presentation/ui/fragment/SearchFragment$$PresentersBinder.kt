/*
 * Hands SearchFragment its presenter: Moxy asks providePresenter only when it holds none under the
 * tag "presenter", then calls bind, so a presenter kept across a recreated fragment is rebound
 * rather than rebuilt.
 */
package ru.fenroria.news.lib.news.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.fenroria.news.lib.news.presentation.presenter.SearchFragmentPresenter

/**
 * Moxy binder of the search screen: the inherited presenter field holds a SearchFragmentPresenter,
 * made by SearchFragment.createPresenter.
 */
class `SearchFragment$$PresentersBinder` : PresenterBinder<SearchFragment>() {
    override fun getPresenterFields(): List<PresenterField<in SearchFragment>> =
            listOf<PresenterField<in SearchFragment>>(SearchPresenterField())

    inner class SearchPresenterField : PresenterField<SearchFragment>("presenter", null, SearchFragmentPresenter::class.java) {

        override fun bind(target: SearchFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException for any presenter that is not a
            // SearchFragmentPresenter.
            target.presenter = presenter as SearchFragmentPresenter
        }

        override fun providePresenter(delegateTarget: SearchFragment): MvpPresenter<*> =
                delegateTarget.createPresenter()
    }
}
