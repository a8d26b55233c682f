/*
 * Gives StoriesFragment its presenter through one field tagged "presenter": providePresenter calls
 * the fragment's createPresenter when Moxy holds no presenter under the tag, and bind assigns the
 * result.
 */
package ru.fenroria.news.lib.news.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.fenroria.news.lib.news.presentation.presenter.StoriesFragmentPresenter

/** Moxy binder for StoriesFragment: its one presenter field, made by createPresenter. */
class `StoriesFragment$$PresentersBinder` : PresenterBinder<StoriesFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in StoriesFragment>> =
        arrayListOf(PresenterFieldBinding())

    inner class PresenterFieldBinding :
        PresenterField<StoriesFragment>("presenter", null, StoriesFragmentPresenter::class.java) {

        override fun bind(target: StoriesFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the presenter is not a
            // StoriesFragmentPresenter.
            target.presenter = presenter as StoriesFragmentPresenter
        }

        override fun providePresenter(delegateTarget: StoriesFragment): MvpPresenter<*> =
            delegateTarget.createPresenter()
    }
}
