/*
 * Pager screen over news items from a filtered list. readArguments turns the NewsPagerParams
 * argument into a NewsListParameter. createPresenter combines that with the inherited position and
 * initialList, the interactor, router and interstitial ad store. onCreate injects those services
 * before reading arguments, since createPresenter needs all of them.
 */
package ru.fenroria.news.lib.news.presentation.ui.fragment

import android.os.Bundle
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.fenroria.news.lib.news.presentation.presenter.ControlsActions
import ru.fenroria.news.lib.news.presentation.presenter.NewsPagerFragmentPresenter
import ru.fenroria.news.lib.news.presentation.utils.InterstitialAdStore
import unnamed.NewsListInteractor
import unnamed.NewsListParameter
import unnamed.Router
import unnamed.getCoreComponent

class NewsPagerFragment : AbstractPagerFragment() {

    companion object {
        fun newInstance(params: NewsPagerParams) = NewsPagerFragment().apply {
            arguments = Bundle().apply {
                putSerializable("extra_fragment_params", params)
            }
        }
    }

    @Inject
    lateinit var getNewsListInteractor: NewsListInteractor

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var interstitialAdStore: InterstitialAdStore

    @InjectPresenter
    override lateinit var presenter: NewsPagerFragmentPresenter

    private lateinit var listParams: NewsListParameter

    /**
     * The base-class reading runs first; this fragment then reads the same "extra_fragment_params"
     * key that newInstance writes. A missing or mistyped argument gives empty filters and
     * startPosition 0. query and newsAlias are left to the constructor's defaults.
     */
    override fun readArguments() {
        super.readArguments()
        val params = arguments?.getSerializable("extra_fragment_params") as? NewsPagerParams
        listParams =
                NewsListParameter(params?.rubric ?: "",
                        params?.theme ?: "",
                        params?.tag ?: "",
                        params?.format ?: "",
                        startPosition = params?.startPosition ?: 0,
                        themeAlias = params?.theme ?: ""
                )
    }

    @ProvidePresenter
    fun createPresenter() =
            NewsPagerFragmentPresenter(
                    position,
                    initialList,
                    getNewsListInteractor,
                    listParams,
                    router,
                    interstitialAdStore
            )


    /**
     * Extends FragmentParams, which must be Serializable for putSerializable, so the filters
     * travel together with the inherited position and initial list.
     */
    class NewsPagerParams(position: Int,
                          initialList: List<Long>,
                          val rubric: String,
                          val theme: String,
                          val tag: String,
                          val format: String,
                          val startPosition: Int
    ) : FragmentParams(position, initialList)

    /**
     * readArguments runs before super.onCreate so that listParams exists for any presenter
     * creation that follows.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        activity?.getCoreComponent()?.injectNewsPager(this)
        readArguments()
        super.onCreate(savedInstanceState)
    }
}
