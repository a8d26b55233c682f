/*
 * Moxy presenter binder for CommentatorProfileFragment. It reports one field, tagged "presenter",
 * whose providePresenter asks the fragment's createPresenter for a new instance. Its bind casts
 * the supplied presenter and stores it in the fragment's lateinit presenter property.
 */
package ru.fenroria.news.lib.profile.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.fenroria.news.lib.profile.presentation.presenter.CommentatorProfileFragmentPresenter

// Generated code. Do not modify!
class `CommentatorProfileFragment$$PresentersBinder` : PresenterBinder<CommentatorProfileFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in CommentatorProfileFragment>> {
        val presenters = ArrayList<PresenterField<in CommentatorProfileFragment>>(1)

        var presenterField: PresenterField<in CommentatorProfileFragment> = PresenterFieldImpl()
        presenters.add(presenterField)

        return presenters
    }

    inner class PresenterFieldImpl : PresenterField<CommentatorProfileFragment>("presenter", null, CommentatorProfileFragmentPresenter::class.java) {
        override fun bind(target: CommentatorProfileFragment, presenter: MvpPresenter<*>) {
            // The cast holds because the field is declared for
            // CommentatorProfileFragmentPresenter. Until bind has run, reading the fragment's
            // lateinit presenter throws.
            target.presenter = presenter as CommentatorProfileFragmentPresenter
        }

        override fun providePresenter(delegateTarget: CommentatorProfileFragment) = delegateTarget.createPresenter()

    }
}
