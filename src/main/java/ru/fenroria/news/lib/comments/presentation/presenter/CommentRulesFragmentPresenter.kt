/*
 * Loads the comment rules for the view. The first view attach turns loading on and starts the
 * load. Either result then turns loading off before showing the rules or the error.
 */
package ru.fenroria.news.lib.comments.presentation.presenter

import moxy.InjectViewState
import ru.fenroria.news.lib.comments.presentation.view.CommentRulesFragmentView
import ru.fenroria.news.lib.core.entity.BasePresenter
import unnamed.GetCommentRulesInteractor
import unnamed.fl
import unnamed.d

@InjectViewState
class CommentRulesFragmentPresenter(private val router: fl?, private val getCommentRulesInteractor: GetCommentRulesInteractor) : BasePresenter<CommentRulesFragmentView>() {

    private fun loadRules() {
        // Both callbacks hide loading before they show any content.
        addToComposite(getCommentRulesInteractor.loadComments()
                .subscribe({ res ->
                    viewState.showLoading(false)
                    viewState.showRules(res)
                }, {
                    viewState.showLoading(false)
                    viewState.showError(it)
                }))
    }

    /**
     * Returns true after calling d on the router.
     */
    fun close(): Boolean {
        router?.d()
        return true
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showLoading(true)
        loadRules()
    }

}
