package ru.fenroria.news.lib.authorization.presentation.ui

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.fenroria.news.lib.authorization.presentation.presenter.RulesFragmentPresenter

/**
 * Moxy finds this binder by the view's name: it fills the "presenter" field with the presenter that
 * the fragment's createPresenter builds from its injected dependencies.
 */
class `RulesFragment$$PresentersBinder` : PresenterBinder<RulesFragment>() {
    override fun getPresenterFields(): List<PresenterField<in RulesFragment>> = arrayListOf(PresenterFieldBinding())

    inner class PresenterFieldBinding : PresenterField<RulesFragment>("presenter", null, RulesFragmentPresenter::class.java) {
        override fun bind(target: RulesFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as RulesFragmentPresenter
        }

        override fun providePresenter(target: RulesFragment): MvpPresenter<*> = target.createPresenter()
    }
}
