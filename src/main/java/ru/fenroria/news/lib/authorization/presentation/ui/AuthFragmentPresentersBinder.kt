/*
 * Tells Moxy how to fill AuthFragment's presenter property. getPresenterFields returns a single
 * binding for the field named "presenter". That binding creates the instance through the
 * fragment's createPresenter, and bind casts the presenter Moxy supplies back to
 * AuthFragmentPresenter and stores it in the fragment.
 */
package ru.fenroria.news.lib.authorization.presentation.ui

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.fenroria.news.lib.authorization.presentation.presenter.AuthFragmentPresenter

class `AuthFragment$$PresentersBinder` : PresenterBinder<AuthFragment>() {
    override fun getPresenterFields(): List<PresenterField<in AuthFragment>> = arrayListOf(
            PresenterFieldBinding()
    )
    inner class PresenterFieldBinding : PresenterField<AuthFragment>(
            "presenter",
            null,
            AuthFragmentPresenter::class.java
    ) {
        override fun bind(target: AuthFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as AuthFragmentPresenter
        }
        override fun providePresenter(target: AuthFragment): MvpPresenter<*> {
            return target.createPresenter()
        }
    }
}
