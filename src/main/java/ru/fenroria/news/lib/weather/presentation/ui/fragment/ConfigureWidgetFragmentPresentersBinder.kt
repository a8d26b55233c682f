/*
 * Connects ConfigureWidgetFragment to its Moxy presenter. Moxy reads the field list from
 * getPresenterFields, creates a presenter through providePresenter, which calls the fragment's
 * createPresenter, and stores it back with bind.
 */
package ru.fenroria.news.lib.weather.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.fenroria.news.lib.weather.presentation.presenter.ConfigureWidgetFragmentPresenter

/**
 * Lets Moxy set and create the fragment's single presenter field.
 */
class `ConfigureWidgetFragment$$PresentersBinder` : PresenterBinder<ConfigureWidgetFragment>() {

    override fun getPresenterFields(): List<PresenterField<in ConfigureWidgetFragment>> =
        listOf(PresenterFieldBinder())

    inner class PresenterFieldBinder : PresenterField<ConfigureWidgetFragment>("presenter", null, ConfigureWidgetFragmentPresenter::class.java) {
        override fun bind(target: ConfigureWidgetFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy passes a presenter of another type.
            target.presenter = presenter as ConfigureWidgetFragmentPresenter
        }

        override fun providePresenter(delegateTarget: ConfigureWidgetFragment): MvpPresenter<*> = delegateTarget.createPresenter()
    }
}
