/*
 * Builds the favorites pager screen and its presenter. newInstance stores the serializable params
 * in the arguments under "extra_fragment_params". onCreate injects the interactor, router and ad
 * store from the activity's core component before super.onCreate, so the fields are set before
 * base class setup runs. The Moxy presenter is then built by createPresenter from the inherited
 * position and initialList together with the injected interactor and router.
 */
package ru.fenroria.news.lib.news.presentation.ui.fragment

import android.os.Bundle
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.fenroria.news.lib.news.presentation.presenter.FavoritePagerFragmentPresenter
import ru.fenroria.news.lib.news.presentation.utils.InterstitialAdStore
import unnamed.FavoriteInteractor
import unnamed.Router
import unnamed.getCoreComponent

class FavoritePagerFragment : AbstractPagerFragment() {
	@Inject
	lateinit var interstitialAdStore: InterstitialAdStore

	@Inject
	lateinit var favoriteInteractor: FavoriteInteractor

	@Inject
	lateinit var router: Router

	@InjectPresenter
	override lateinit var presenter: FavoritePagerFragmentPresenter

	@ProvidePresenter
	fun createPresenter(): FavoritePagerFragmentPresenter {
		// position and initialList are inherited from AbstractPagerFragment, and
		// favoriteInteractor and router must already be injected when this runs.
		return FavoritePagerFragmentPresenter(position, initialList, favoriteInteractor, router)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		// If there is no activity or it has no core component, injection is skipped and the
		// lateinit fields stay unset.
		activity?.let { activity -> activity.getCoreComponent()?.injectFavoritePager(this) }
		super.onCreate(savedInstanceState)
	}

	companion object {
		fun newInstance(params: AbstractPagerFragment.FragmentParams): FavoritePagerFragment {
			val fragment = FavoritePagerFragment()
			val bundle = Bundle()
			bundle.putSerializable("extra_fragment_params", params)
			fragment.arguments = bundle
			return fragment
		}
	}
}
