package ru.fenroria.news.lib.profile.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.fenroria.news.lib.profile.presentation.presenter.AboutCompanyFragmentPresenter

/**
 * Moxy finds this binder by the view's name: it fills the "presenter" field with the presenter that
 * the fragment's createPresenter builds from its injected dependencies.
 */
class `AboutCompanyFragment$$PresentersBinder` : PresenterBinder<AboutCompanyFragment>() {
    override fun getPresenterFields(): List<PresenterField<in AboutCompanyFragment>> = arrayListOf(PresenterFieldBinding())

    inner class PresenterFieldBinding : PresenterField<AboutCompanyFragment>("presenter", null, AboutCompanyFragmentPresenter::class.java) {
        override fun bind(target: AboutCompanyFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as AboutCompanyFragmentPresenter
        }

        override fun providePresenter(target: AboutCompanyFragment): MvpPresenter<*> = target.createPresenter()
    }
}
