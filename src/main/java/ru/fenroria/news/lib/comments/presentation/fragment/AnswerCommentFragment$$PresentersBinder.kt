/*
 * Tells Moxy how to create and attach the one presenter of AnswerCommentFragment.
 * getPresenterFields returns a single field binding: providePresenter asks the fragment's
 * createPresenter for a new instance, and bind writes the instance Moxy holds back into the
 * fragment's presenter property.
 */
package ru.fenroria.news.lib.comments.presentation.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

import ru.fenroria.news.lib.comments.presentation.presenter.AnswerCommentFragmentPresenter

// Moxy finds this binder by its class name
class `AnswerCommentFragment$$PresentersBinder` : PresenterBinder<AnswerCommentFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in AnswerCommentFragment>> {
        // The capacity of 1 matches the single presenter property this binder serves.
        val presenters = ArrayList<PresenterField<in AnswerCommentFragment>>(1)
        presenters += PresenterFieldBinding()
        return presenters
    }

    inner class PresenterFieldBinding : PresenterField<AnswerCommentFragment>("presenter", null, AnswerCommentFragmentPresenter::class.java) {
        override fun bind(target: AnswerCommentFragment, presenter: MvpPresenter<*>) {
            // The cast expects the instance that providePresenter built, so bind and
            // providePresenter must name the same presenter class.
            target.presenter = presenter as AnswerCommentFragmentPresenter
        }

        override fun providePresenter(target: AnswerCommentFragment): MvpPresenter<*> {
            return target.createPresenter()
        }
    }
}
