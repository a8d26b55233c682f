/*
 * Shows the app's legal information, using the same company data loader as the company screen. On
 * the first view attach it shows loading and subscribes once. The result goes to showLegalInfoData
 * and any failure to showError. The subscription joins the inherited composite, and the router
 * handles back and link navigation.
 */
package ru.fenroria.news.lib.profile.presentation.presenter

import moxy.InjectViewState
import ru.fenroria.news.lib.core.entity.BasePresenter
import ru.fenroria.news.lib.core.entity.NamedLink
import ru.fenroria.news.lib.profile.presentation.view.AboutTheAppFragmentView
import unnamed.CachedLegalInfo
import unnamed.CompanyDataLoader
import unnamed.Router
import unnamed.forecastScreen

@InjectViewState
class AboutTheAppFragmentPresenter(
    private val router: Router,
    private val getCompanyDataInteractor: CompanyDataLoader
) : BasePresenter<AboutTheAppFragmentView>() {

    private var companyData: CachedLegalInfo? = null

    /**
     * Nothing here hides the loading state, so the view must do that when it receives data or an
     * error.
     */
    private fun loadCompanyData() {
        val disposable = getCompanyDataInteractor.getCompanyData()
            .subscribe({ onCompanyDataLoaded(it) },
                { onCompanyDataError(it) })
        addToComposite(disposable)
    }

    private fun onCompanyDataLoaded(legalInfo: CachedLegalInfo) {
        companyData = legalInfo
        viewState.showLegalInfoData(legalInfo)
    }

    private fun onCompanyDataError(e: Throwable) {
        viewState.showError(e)
    }

    /**
     * Always returns true, so the back action is reported as consumed.
     */
    fun goBack(): Boolean {
        router.goBack()
        return true
    }

    fun openLink(link: String, name: String) {
        router.navigateTo(forecastScreen(NamedLink(link, name)))
    }

    /**
     * No other method calls loadCompanyData, so this presenter loads only once, at first attach.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showLoading()
        loadCompanyData()
    }
}
