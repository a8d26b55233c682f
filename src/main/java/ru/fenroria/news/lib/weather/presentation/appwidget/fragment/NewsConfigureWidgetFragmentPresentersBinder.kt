/*
 * The two classes Moxy looks up by name for the news widget configuration fragment. The binder
 * assigns and creates its presenter field, and the provider supplies a fresh view state that keeps
 * commands for the view.
 */
package ru.fenroria.news.lib.weather.presentation.appwidget.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.ViewStateProvider
import moxy.presenter.PresenterField
import moxy.viewstate.MvpViewState

/**
 * Lets Moxy set and create the fragment's single presenter field.
 */
class `NewsConfigureWidgetFragment$$PresentersBinder` : PresenterBinder<NewsConfigureWidgetFragment>() {

    override fun getPresenterFields(): List<PresenterField<in NewsConfigureWidgetFragment>> =
        listOf(PresenterFieldBinder())

    inner class PresenterFieldBinder : PresenterField<NewsConfigureWidgetFragment>("presenter", null, NewsConfigureWidgetFragmentPresenter::class.java) {
        override fun bind(target: NewsConfigureWidgetFragment, presenter: MvpPresenter<*>) {
            // The cast holds because the field is declared with
            // NewsConfigureWidgetFragmentPresenter's class.
            target.presenter = presenter as NewsConfigureWidgetFragmentPresenter
        }

        // Creation is left to the fragment's own providePresenter, so the fragment's injected
        // fields must be set before Moxy asks.
        override fun providePresenter(delegateTarget: NewsConfigureWidgetFragment): MvpPresenter<*> = delegateTarget.providePresenter()
    }
}

/** Moxy finds the presenter's view state through this class, by its name. */
class `NewsConfigureWidgetFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Every call returns a new state object.
     */
    override fun getViewState(): MvpViewState<*> = NewsConfigureWidgetFragmentViewState()
}
