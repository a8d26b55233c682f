package ru.fenroria.news.lib.news.presentation.ui.fragment

import android.os.Bundle
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.fenroria.news.lib.news.presentation.presenter.ControlsActions
import ru.fenroria.news.lib.news.presentation.presenter.HistoryPagerFragmentPresenter
import ru.fenroria.news.lib.news.presentation.utils.InterstitialAdStore
import unnamed.GetHistoryInteractor
import unnamed.Router
import unnamed.getCoreComponent

/**
 * Pager over a fixed list of item ids taken from history; position and initialList come from the
 * base class.
 */
class HistoryPagerFragment : AbstractPagerFragment() {

    companion object {
        fun newInstance(params: FragmentParams) = HistoryPagerFragment().apply {
            arguments = Bundle().apply {
                putSerializable("extra_fragment_params", params)
            }
        }
    }

    @Inject
    lateinit var getHistoryInteractor: GetHistoryInteractor

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var interstitialAdStore: InterstitialAdStore

    @InjectPresenter
    lateinit var presenter: HistoryPagerFragmentPresenter

    @ProvidePresenter
    fun createPresenter() =
            HistoryPagerFragmentPresenter(
                    position,
                    initialList,
                    getHistoryInteractor,
                    router
            )

    override fun getPresenter(): ControlsActions = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate, because Moxy builds the presenter there and
        // createPresenter reads the injected interactor and router.
        activity?.getCoreComponent()?.injectHistoryPager(this)
        super.onCreate(savedInstanceState)
    }
}
