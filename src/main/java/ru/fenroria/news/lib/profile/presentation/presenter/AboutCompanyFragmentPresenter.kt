/*
 * Shows company legal details. Loading starts on the first view attach or on refresh. Each load
 * subscribes to the loader's stream and sends the result to showCompanyData or the failure to
 * showError. Every subscription is registered with the composite inherited from BasePresenter, and
 * the router handles back navigation and opening named links.
 */
package ru.fenroria.news.lib.profile.presentation.presenter

import moxy.InjectViewState
import ru.fenroria.news.lib.core.entity.BasePresenter
import ru.fenroria.news.lib.core.entity.NamedLink
import ru.fenroria.news.lib.profile.presentation.view.AboutCompanyFragmentView
import unnamed.CachedLegalInfo
import unnamed.CompanyDataLoader
import unnamed.Router
import unnamed.forecastScreen

@InjectViewState
class AboutCompanyFragmentPresenter(
    private val router: Router,
    private val getCompanyDataInteractor: CompanyDataLoader
) : BasePresenter<AboutCompanyFragmentView>() {

    private var companyData: CachedLegalInfo? = null

    private fun loadCompanyData() {
        viewState.showLoading()
        val disposable = getCompanyDataInteractor.getCompanyData()
            .subscribe({ onCompanyDataLoaded(it) },
                { onCompanyDataError(it) })
        // The disposable goes into the inherited composite rather than being kept here, so this
        // class holds no handle to cancel a single load.
        addToComposite(disposable)
    }

    private fun onCompanyDataLoaded(legalInfo: CachedLegalInfo) {
        companyData = legalInfo
        viewState.showCompanyData(legalInfo)
    }

    private fun onCompanyDataError(e: Throwable) {
        viewState.showError(e)
    }

    /**
     * Returns true after routing back, so the caller treats the back action as handled.
     */
    fun goBack(): Boolean {
        router.goBack()
        return true
    }

    /**
     * Each call starts a new subscription, and earlier ones are not cancelled here, so overlapping
     * loads can each deliver a result.
     */
    fun refresh() {
        loadCompanyData()
    }
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showLoading()
        loadCompanyData()
    }

    fun openLink(link: String, name: String) {
        router.navigateTo(forecastScreen(NamedLink(link, name)))
    }
}
