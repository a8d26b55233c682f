/*
 * Lets Moxy fill FavoritePagerFragment's presenter field. getPresenterFields returns a single
 * binding. Its providePresenter delegates creation to the fragment's createPresenter, and bind
 * casts the presenter that Moxy hands back and assigns it to the field.
 */
package ru.fenroria.news.lib.news.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.fenroria.news.lib.news.presentation.presenter.FavoritePagerFragmentPresenter

class `FavoritePagerFragment$$PresentersBinder` : PresenterBinder<FavoritePagerFragment> () {

    override fun getPresenterFields(): MutableList<PresenterField<in FavoritePagerFragment>> = mutableListOf(PresenterBinding())

    inner class PresenterBinding() : PresenterField<FavoritePagerFragment> (
        "presenter",
        null,
        FavoritePagerFragmentPresenter::class.java
    ) {
        override fun bind(target: FavoritePagerFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy supplies a presenter of another type.
            target.presenter = presenter as FavoritePagerFragmentPresenter
        }

        override fun providePresenter(delegateTarget: FavoritePagerFragment): MvpPresenter<*> {
            return delegateTarget.createPresenter()
        }
    }
}
