/*
 * Lets Moxy fill the activity's presenter field. The single PresenterField names the field
 * "presenter", passes null as its second argument and targets BottomNavigationPresenter.
 * providePresenter delegates to the activity's own factory method, and bind stores the instance
 * that Moxy returns.
 */
package ru.fenroria.news.navigation.presentation.ui.activity

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

import ru.fenroria.news.navigation.presentation.presentation.BottomNavigationPresenter

class `BottomBarNavigationActivity$$PresentersBinder` : PresenterBinder<BottomBarNavigationActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<in BottomBarNavigationActivity>> {
        return mutableListOf(
            BottomNavigationPresenterField()
        )
    }

    inner class BottomNavigationPresenterField : PresenterField<BottomBarNavigationActivity>(
        "presenter",
        null,
        BottomNavigationPresenter::class.java
    ) {

        override fun bind(
            delegate: BottomBarNavigationActivity,
            presenter: MvpPresenter<*>
        ) {
            // The cast throws a ClassCastException if Moxy supplies a presenter of another type.
            delegate.presenter = presenter as BottomNavigationPresenter
        }

        override fun providePresenter(delegate: BottomBarNavigationActivity): MvpPresenter<*> {
            return delegate.providePresenter()
        }
    }
}
