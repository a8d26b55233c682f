/*
 * Gives Moxy the one presenter field of HistoryPagerFragment, tagged "presenter" and typed
 * HistoryPagerFragmentPresenter. providePresenter hands creation to the fragment's
 * createPresenter. bind casts the presenter Moxy holds back to that type and stores it in the
 * fragment's presenter property.
 */
package ru.fenroria.news.lib.news.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.fenroria.news.lib.news.presentation.presenter.HistoryPagerFragmentPresenter

class `HistoryPagerFragment$$PresentersBinder` : PresenterBinder<HistoryPagerFragment>() {
    public override fun getPresenterFields(): List<PresenterField<in HistoryPagerFragment>> {
        return object : ArrayList<PresenterField<in HistoryPagerFragment>>(1) {
            init {
                add(HistoryPagerPresenterField())
            }
        }
    }

    inner class HistoryPagerPresenterField : PresenterField<HistoryPagerFragment>("presenter", null, HistoryPagerFragmentPresenter::class.java) {

        public override fun bind(target: HistoryPagerFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the stored presenter is of any other type.
            target.presenter = presenter as HistoryPagerFragmentPresenter
        }

        public override fun providePresenter(delegateTarget: HistoryPagerFragment): MvpPresenter<*> {
            return delegateTarget.createPresenter()
        }
    }
}
