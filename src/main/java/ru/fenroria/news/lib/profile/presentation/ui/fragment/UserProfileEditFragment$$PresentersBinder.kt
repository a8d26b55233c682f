package ru.fenroria.news.lib.profile.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.fenroria.news.lib.profile.presentation.presenter.UserProfileEditFragmentPresenter

/**
 * Moxy finds this binder by the view's name: it fills the "presenter" field with the presenter that
 * the fragment's createPresenter builds from its injected dependencies.
 */
class `UserProfileEditFragment$$PresentersBinder` : PresenterBinder<UserProfileEditFragment>() {
    override fun getPresenterFields(): List<PresenterField<in UserProfileEditFragment>> = arrayListOf(PresenterFieldBinding())

    inner class PresenterFieldBinding : PresenterField<UserProfileEditFragment>("presenter", null, UserProfileEditFragmentPresenter::class.java) {
        override fun bind(target: UserProfileEditFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as UserProfileEditFragmentPresenter
        }

        override fun providePresenter(target: UserProfileEditFragment): MvpPresenter<*> = target.createPresenter()
    }
}
