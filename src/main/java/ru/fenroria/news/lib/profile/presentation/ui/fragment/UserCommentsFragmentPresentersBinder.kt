/*
 * Wires UserCommentsFragment's presenter field into Moxy. getPresenterFields reports one untagged
 * field named presenter, providePresenter builds it through the fragment's createPresenter, and
 * bind stores the instance back in the fragment.
 */
package ru.fenroria.news.lib.profile.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.fenroria.news.lib.profile.presentation.presenter.UserCommentsFragmentPresenter

class `UserCommentsFragment$$PresentersBinder` : PresenterBinder<UserCommentsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in UserCommentsFragment>> {
        @Suppress("UNCHECKED_CAST")
        return mutableListOf(
            PresenterBinding() as PresenterField<in UserCommentsFragment>
        )
    }

    inner class PresenterBinding : PresenterField<UserCommentsFragment>(
        "presenter",
        null,
        UserCommentsFragmentPresenter::class.java
    ) {

        /**
         * This cast throws if the presenter is null or of another type.
         */
        override fun bind(target: UserCommentsFragment, presenter: MvpPresenter<*>?) {
            target.presenter = presenter as UserCommentsFragmentPresenter
        }

        override fun providePresenter(delegateProvider: UserCommentsFragment): MvpPresenter<*> {
            return delegateProvider.createPresenter()
        }

    }
}
