/*
 * Lets Moxy create and attach NewsPagerFragment's single presenter, tagged "presenter".
 * providePresenter calls the fragment's createPresenter. bind casts the held MvpPresenter to
 * NewsPagerFragmentPresenter, throwing ClassCastException on any other type, and assigns it to the
 * fragment's presenter property.
 */
package ru.fenroria.news.lib.news.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.fenroria.news.lib.news.presentation.presenter.NewsPagerFragmentPresenter

class `NewsPagerFragment$$PresentersBinder` : PresenterBinder<NewsPagerFragment>() {
    public override fun getPresenterFields(): List<PresenterField<in NewsPagerFragment>> {
        return object : ArrayList<PresenterField<in NewsPagerFragment>>(1) {
            init {
                add(NewsPagerPresenterField())
            }
        }
    }

    inner class NewsPagerPresenterField : PresenterField<NewsPagerFragment>("presenter", null, NewsPagerFragmentPresenter::class.java) {

        public override fun bind(target: NewsPagerFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as NewsPagerFragmentPresenter
        }

        public override fun providePresenter(delegateTarget: NewsPagerFragment): MvpPresenter<*> {
            return delegateTarget.createPresenter()
        }
    }
}
