/*
 * Tells Moxy how to create and attach the one presenter of CommentRulesFragment.
 * getPresenterFields returns one field binding: providePresenter asks the fragment's
 * createPresenter for a new instance, and bind writes the instance Moxy holds into the fragment's
 * presenter property.
 */
package ru.fenroria.news.lib.comments.presentation.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

import ru.fenroria.news.lib.comments.presentation.presenter.CommentRulesFragmentPresenter

// Moxy finds this binder by its class name
class `CommentRulesFragment$$PresentersBinder` : PresenterBinder<CommentRulesFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in CommentRulesFragment>> {
        val presenters = ArrayList<PresenterField<in CommentRulesFragment>>(1)
        presenters += PresenterFieldBinding()
        return presenters
    }

    inner class PresenterFieldBinding : PresenterField<CommentRulesFragment>("presenter", null, CommentRulesFragmentPresenter::class.java) {
        override fun bind(target: CommentRulesFragment, presenter: MvpPresenter<*>) {
            // The cast relies on providePresenter having built a CommentRulesFragmentPresenter.
            target.presenter = presenter as CommentRulesFragmentPresenter
        }

        override fun providePresenter(target: CommentRulesFragment): MvpPresenter<*> {
            return target.createPresenter()
        }
    }
}
