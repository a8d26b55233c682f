package ru.fenroria.news.lib.authorization.presentation.ui

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.fenroria.news.lib.authorization.presentation.presenter.RestorePasswordFragmentPresenter

/**
 * Moxy finds this binder by the view's name: it fills the "presenter" field with the presenter that
 * the fragment's createPresenter builds from its injected dependencies.
 */
class `RestorePasswordFragment$$PresentersBinder` : PresenterBinder<RestorePasswordFragment>() {
    override fun getPresenterFields(): List<PresenterField<in RestorePasswordFragment>> = arrayListOf(PresenterFieldBinding())

    inner class PresenterFieldBinding : PresenterField<RestorePasswordFragment>("presenter", null, RestorePasswordFragmentPresenter::class.java) {
        override fun bind(target: RestorePasswordFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as RestorePasswordFragmentPresenter
        }

        override fun providePresenter(target: RestorePasswordFragment): MvpPresenter<*> = target.createPresenter()
    }
}
