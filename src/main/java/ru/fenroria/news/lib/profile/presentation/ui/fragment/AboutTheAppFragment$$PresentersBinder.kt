package ru.fenroria.news.lib.profile.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.fenroria.news.lib.profile.presentation.presenter.AboutTheAppFragmentPresenter

/**
 * Moxy finds this binder by the view's name: it fills the "presenter" field with the presenter that
 * the fragment's createPresenter builds from its injected dependencies.
 */
class `AboutTheAppFragment$$PresentersBinder` : PresenterBinder<AboutTheAppFragment>() {
    override fun getPresenterFields(): List<PresenterField<in AboutTheAppFragment>> = arrayListOf(PresenterFieldBinding())

    inner class PresenterFieldBinding : PresenterField<AboutTheAppFragment>("presenter", null, AboutTheAppFragmentPresenter::class.java) {
        override fun bind(target: AboutTheAppFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as AboutTheAppFragmentPresenter
        }

        override fun providePresenter(target: AboutTheAppFragment): MvpPresenter<*> = target.createPresenter()
    }
}
