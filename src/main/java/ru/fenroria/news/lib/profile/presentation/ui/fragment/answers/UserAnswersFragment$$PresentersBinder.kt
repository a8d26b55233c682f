package ru.fenroria.news.lib.profile.presentation.ui.fragment.answers

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.fenroria.news.lib.profile.presentation.ui.fragment.answers.UserAnswersPresenter

/**
 * Moxy finds this binder by the view's name: it fills the "presenter" field with the presenter that
 * the fragment's createPresenter builds from its injected dependencies.
 */
class `UserAnswersFragment$$PresentersBinder` : PresenterBinder<UserAnswersFragment>() {
    override fun getPresenterFields(): List<PresenterField<in UserAnswersFragment>> = arrayListOf(PresenterFieldBinding())

    inner class PresenterFieldBinding : PresenterField<UserAnswersFragment>("presenter", null, UserAnswersPresenter::class.java) {
        override fun bind(target: UserAnswersFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as UserAnswersPresenter
        }

        override fun providePresenter(target: UserAnswersFragment): MvpPresenter<*> = target.createPresenter()
    }
}
