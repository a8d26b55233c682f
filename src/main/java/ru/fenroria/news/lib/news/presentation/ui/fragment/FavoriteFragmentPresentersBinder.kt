/*
 * Moxy binder for FavoriteFragment. It declares one untagged PresenterField named "presenter" and
 * creates the instance through the fragment's createPresenter, which needs the injection done in
 * onCreate. On bind it casts the instance to FavoriteFragmentPresenter and stores it in the
 * fragment's presenter property.
 */
package ru.fenroria.news.lib.news.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

import ru.fenroria.news.lib.news.presentation.presenter.FavoriteFragmentPresenter

class `FavoriteFragment$$PresentersBinder` : PresenterBinder<FavoriteFragment>() {

    override fun getPresenterFields(): List<PresenterField<in FavoriteFragment>> = listOf<PresenterField<in FavoriteFragment>>(PresenterFieldBinding())

    inner class PresenterFieldBinding internal constructor() : PresenterField<FavoriteFragment>("presenter", null, FavoriteFragmentPresenter::class.java) {

        override fun bind(target: FavoriteFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as FavoriteFragmentPresenter
        }

        override fun providePresenter(fragment: FavoriteFragment): MvpPresenter<*> {
            return fragment.createPresenter()
        }
    }
}
