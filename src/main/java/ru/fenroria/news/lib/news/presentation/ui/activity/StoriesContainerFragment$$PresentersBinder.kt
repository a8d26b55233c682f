/*
 * Connects StoriesContainerFragment to its presenter for Moxy. The field is named "presenter", and
 * the fragment's createPresenter builds the presenter for it.
 */
package ru.fenroria.news.lib.news.presentation.ui.activity

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.fenroria.news.lib.news.presentation.presenter.StoriesContainerFragmentPresenter

/** Moxy binder for StoriesContainerFragment: its one presenter field, made by createPresenter. */
class `StoriesContainerFragment$$PresentersBinder` : PresenterBinder<StoriesContainerFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in StoriesContainerFragment>> =
        arrayListOf(PresenterFieldBinding())

    inner class PresenterFieldBinding :
        PresenterField<StoriesContainerFragment>("presenter", null, StoriesContainerFragmentPresenter::class.java) {

        override fun bind(target: StoriesContainerFragment, presenter: MvpPresenter<*>) {
            // Moxy calls bind to write the presenter into the fragment's presenter field.
            target.presenter = presenter as StoriesContainerFragmentPresenter
        }

        override fun providePresenter(delegateTarget: StoriesContainerFragment): MvpPresenter<*> =
            delegateTarget.createPresenter()
    }
}
