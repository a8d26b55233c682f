/*
 * Pager screen over history items. Its presenter is built from the inherited position and
 * initialList plus the injected HistoryInteractor and Router, and the Moxy binder reaches it
 * through createPresenter.
 */
package ru.fenroria.news.lib.news.presentation.ui.fragment

import android.os.Bundle
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.fenroria.news.lib.news.presentation.presenter.HistoryPagerFragmentPresenter
import ru.fenroria.news.lib.news.presentation.utils.InterstitialAdStore
import unnamed.HistoryInteractor
import unnamed.Router
import unnamed.getCoreComponent

class HistoryPagerFragment : AbstractPagerFragment() {

    companion object {
        fun newInstance(params: FragmentParams) = HistoryPagerFragment().apply {
            arguments = Bundle().apply {
                putSerializable("extra_fragment_params", params)
            }
        }
    }

    @Inject
    lateinit var historyInteractor: HistoryInteractor

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var interstitialAdStore: InterstitialAdStore

    @InjectPresenter
    override lateinit var presenter: HistoryPagerFragmentPresenter

    @ProvidePresenter
    fun createPresenter() =
            HistoryPagerFragmentPresenter(
                    position,
                    initialList,
                    historyInteractor,
                    router
            )

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the lateinit fields are set before any
        // base-class setup runs. If activity is null nothing is injected, and createPresenter
        // would then throw UninitializedPropertyAccessException.
        activity?.getCoreComponent()?.injectHistoryPager(this)
        super.onCreate(savedInstanceState)
    }
}
