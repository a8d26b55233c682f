package ru.fenroria.news.lib.authorization.presentation.ui

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.fenroria.news.lib.authorization.presentation.presenter.RegistrationFragmentPresenter

/**
 * Moxy finds this binder by the view's name: it fills the "registrationPresenter" field with the presenter that
 * the fragment's createPresenter builds from its injected dependencies.
 */
class `RegistrationFragment$$PresentersBinder` : PresenterBinder<RegistrationFragment>() {
    override fun getPresenterFields(): List<PresenterField<in RegistrationFragment>> = arrayListOf(PresenterFieldBinding())

    inner class PresenterFieldBinding : PresenterField<RegistrationFragment>("registrationPresenter", null, RegistrationFragmentPresenter::class.java) {
        override fun bind(target: RegistrationFragment, presenter: MvpPresenter<*>) {
            target.registrationPresenter = presenter as RegistrationFragmentPresenter
        }

        override fun providePresenter(target: RegistrationFragment): MvpPresenter<*> = target.createPresenter()
    }
}
