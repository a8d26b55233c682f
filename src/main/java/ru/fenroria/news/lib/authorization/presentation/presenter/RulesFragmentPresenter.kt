/*
 * Loads the rules text once, when Moxy attaches the first view. onFirstViewAttach turns the
 * loading indicator on before loadRules subscribes, and each result callback turns it off before
 * showing the text or the error.
 */
package ru.fenroria.news.lib.authorization.presentation.presenter

import moxy.InjectViewState
import ru.fenroria.news.lib.authorization.presentation.view.RulesFragmentView
import ru.fenroria.news.lib.core.entity.BasePresenter
import unnamed.Router
import unnamed.RulesInteractor

@InjectViewState
class RulesFragmentPresenter(private val router: Router?, private val getRulesInteractor: RulesInteractor) : BasePresenter<RulesFragmentView>() {

    private fun loadRules() {
        addToComposite(getRulesInteractor.execute().subscribe(::onRulesLoaded, ::onRulesError))
    }

    private fun onRulesLoaded(rules: String) {
        viewState.showLoading(false)
        viewState.showRules(rules)
    }

    private fun onRulesError(err: Throwable) {
        viewState.showLoading(false)
        viewState.showError(err)
    }

    fun onBackPressed(): Boolean {
        // Returns true, so the back press counts as handled even when router is null and nothing
        // is called.
        router?.exit()
        return true
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showLoading(true)
        loadRules()
    }
}
