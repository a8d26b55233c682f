/*
 * Wires UserDetailsParentFragment's presenter field into Moxy: one untagged field named presenter,
 * created by the fragment's createPresenter and assigned back by bind.
 */
package ru.fenroria.news.lib.profile.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.fenroria.news.lib.profile.presentation.presenter.UserDetailsParentFragmentPresenter

class `UserDetailsParentFragment$$PresentersBinder` : PresenterBinder<UserDetailsParentFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in UserDetailsParentFragment>> {
        @Suppress("UNCHECKED_CAST")
        return mutableListOf(
            PresenterBinding() as PresenterField<in UserDetailsParentFragment>
        )
    }

    inner class PresenterBinding : PresenterField<UserDetailsParentFragment>(
        "presenter",
        null,
        UserDetailsParentFragmentPresenter::class.java
    ) {

        override fun bind(target: UserDetailsParentFragment, presenter: MvpPresenter<*>?) {
            // Throws if the instance is null or not a UserDetailsParentFragmentPresenter.
            target.presenter = presenter as UserDetailsParentFragmentPresenter
        }

        /**
         * Moxy calls this when it needs a new presenter, and an existing one is bound without
         * calling createPresenter again.
         */
        override fun providePresenter(delegateProvider: UserDetailsParentFragment): MvpPresenter<*> {
            return delegateProvider.createPresenter()
        }

    }
}
