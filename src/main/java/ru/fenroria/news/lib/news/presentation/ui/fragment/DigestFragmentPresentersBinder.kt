/*
 * Connects DigestFragment to Moxy: getPresenterFields reports the single field named presenter.
 * Its binding builds the presenter through DigestFragment.createPresenter and assigns it back to
 * DigestFragment.presenter.
 */
package ru.fenroria.news.lib.news.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.fenroria.news.lib.news.presentation.presenter.DigestFragmentPresenter

class `DigestFragment$$PresentersBinder` : PresenterBinder<DigestFragment>() {

	override fun getPresenterFields(): MutableList<PresenterField<in DigestFragment>> {
		val presenters = ArrayList<PresenterField<in DigestFragment>>(1)

		presenters.add(PresenterFieldBinding())

		return presenters
	}

	inner class PresenterFieldBinding :
			PresenterField<DigestFragment>(
				"presenter",
				null,
				DigestFragmentPresenter::class.java)
	{

		override fun bind(target: DigestFragment, presenter: MvpPresenter<*>) {
			// The cast requires the presenter Moxy passes in to be a DigestFragmentPresenter.
			target.presenter = presenter as DigestFragmentPresenter
		}

		override fun providePresenter(delegateTarget: DigestFragment): MvpPresenter<*> {
			return delegateTarget.createPresenter()
		}

	}

}
