/*
 * Connects CommentListFragment to Moxy by declaring its single presenter field. Moxy gets the
 * presenter from the fragment's createPresenter and then writes it into the fragment's presenter
 * property.
 */
package ru.fenroria.news.lib.profile.presentation.ui.fragment

import java.util.ArrayList

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

import ru.fenroria.news.lib.profile.presentation.presenter.CommentListFragmentPresenter

class `CommentListFragment$$PresentersBinder` : PresenterBinder<CommentListFragment>() {

    inner class PresenterBinding :
            PresenterField<CommentListFragment>("presenter", null, CommentListFragmentPresenter::class.java) {
        override fun bind(target: CommentListFragment, presenter: MvpPresenter<*>) {
            // The cast only holds because this field is declared for CommentListFragmentPresenter.
            target.presenter = presenter as CommentListFragmentPresenter
        }

        override fun providePresenter(delegateTarget: CommentListFragment): MvpPresenter<*> {
            return delegateTarget.createPresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in CommentListFragment>> {
        // Sized for the one presenter field the fragment declares.
        val presenterFields = ArrayList<PresenterField<in CommentListFragment>>(1)
        presenterFields.add(PresenterBinding())
        return presenterFields
    }
}
