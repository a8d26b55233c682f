/*
 * Tells Moxy that ProfileInfoView has one presenter field, named presenter, and how to create and
 * fill it.
 */
package ru.fenroria.news.lib.profile.presentation.ui.widget

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.fenroria.news.lib.profile.presentation.presenter.ProfileInfoViewPresenter

class `ProfileInfoView$$PresentersBinder` : PresenterBinder<ProfileInfoView>() {

    override fun getPresenterFields(): List<PresenterField<in ProfileInfoView>> {
        return mutableListOf<PresenterField<in ProfileInfoView>>().apply {
            add(PresenterFieldBinding())
        }
    }

    inner class PresenterFieldBinding
            : PresenterField<ProfileInfoView>("presenter", null, ProfileInfoViewPresenter::class.java) {

        override fun bind(target: ProfileInfoView, presenter: MvpPresenter<*>) {
            // The cast expects the ProfileInfoViewPresenter built by providePresenter below.
            target.presenter = presenter as ProfileInfoViewPresenter
        }

        override fun providePresenter(delegateTag: ProfileInfoView): MvpPresenter<*> {
            // The argument is the view itself, so the presenter gets the router and facades passed
            // to its attachDelegates.
            return delegateTag.createPresenter()
        }
    }
}
