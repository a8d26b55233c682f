/*
 * Registers NewsListFragment's single presenter with Moxy under the tag "presenter". Creation is
 * delegated to the fragment's open createPresenter, so a subclass override is what gets used. bind
 * writes the result, cast to NewsListFragmentPresenter, into the fragment's presenter property;
 * any other type throws ClassCastException.
 */
package ru.fenroria.news.lib.news.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.fenroria.news.lib.news.presentation.presenter.NewsListFragmentPresenter

class `NewsListFragment$$PresentersBinder` : PresenterBinder<NewsListFragment>() {
    public override fun getPresenterFields(): List<PresenterField<in NewsListFragment>> {
        return object : ArrayList<PresenterField<in NewsListFragment>>(1) {
            init {
                add(NewsListFragmentPresenterField())
            }
        }
    }

    inner class NewsListFragmentPresenterField : PresenterField<NewsListFragment>("presenter", null, NewsListFragmentPresenter::class.java) {

        public override fun bind(target: NewsListFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as NewsListFragmentPresenter
        }

        public override fun providePresenter(delegateTarget: NewsListFragment): MvpPresenter<*> {
            return delegateTarget.createPresenter()
        }
    }
}
