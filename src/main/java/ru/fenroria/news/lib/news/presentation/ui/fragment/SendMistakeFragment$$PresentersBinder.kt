/*
 * Links SendMistakeFragment to its presenter through a single field tagged "presenter": the
 * fragment's createPresenter is asked only when Moxy holds no presenter under that tag, and bind
 * then assigns the result to the fragment's lateinit field.
 */
package ru.fenroria.news.lib.news.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.fenroria.news.lib.news.presentation.presenter.SendMistakeFragmentPresenter

/** Moxy binder for SendMistakeFragment: its one presenter field, made by createPresenter. */
class `SendMistakeFragment$$PresentersBinder` : PresenterBinder<SendMistakeFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in SendMistakeFragment>> =
        arrayListOf(PresenterFieldBinding())

    inner class PresenterFieldBinding :
        PresenterField<SendMistakeFragment>("presenter", null, SendMistakeFragmentPresenter::class.java) {

        override fun bind(target: SendMistakeFragment, presenter: MvpPresenter<*>) {
            // Until this assignment the lateinit presenter cannot be read; the cast fails for any
            // other presenter type.
            target.presenter = presenter as SendMistakeFragmentPresenter
        }

        override fun providePresenter(delegateTarget: SendMistakeFragment): MvpPresenter<*> =
            delegateTarget.createPresenter()
    }
}
