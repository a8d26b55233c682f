/*
 * Collects a mistake report about one paragraph of a news item. The view sets the type, TYPO by
 * default, and the comment, then sendMistake checks the input and sends the report through the use
 * case. The request is tracked through the composite. On success it hides progress, shows success
 * and exits; on failure it hides progress and shows the error. showPreview opens a preview of the
 * text, comment and type.
 */
package ru.fenroria.news.lib.news.presentation.presenter

import moxy.InjectViewState
import ru.fenroria.news.lib.core.entity.BasePresenter
import ru.fenroria.news.lib.news.presentation.view.SendMistakeFragmentView
import unnamed.AuthorizedQuery
import unnamed.MistakePreview
import unnamed.MistakeType
import unnamed.Router
import unnamed.SendMistakeUseCase

@InjectViewState
class SendMistakeFragmentPresenter(
    private val newsId: Long,
    private val paragraphIndex: Int,
    private val text: String,
    private val prev: String,
    private val next: String,
    private val link: String,
    private val title: String,
    private val router: Router,
    private val sendMistakeInteractor: SendMistakeUseCase
) : BasePresenter<SendMistakeFragmentView>() {

    private var type = MistakeType.TYPO
    private var comment: String = ""

    fun setComment(text: String) {
        comment = text
    }

    fun setMistakeType(type: MistakeType) {
        this.type = type
    }

    fun goBack(): Boolean {
        router.exit()
        return true
    }

    /**
     * Returns true on every path, including when the check fails.
     */
    fun sendMistake(): Boolean {
        if (!checkCommentRequired()) {
            return true
        }
        viewState.showProgress(true)
        addToComposite(
            sendMistakeInteractor.sendMistake(
                AuthorizedQuery(
                    type.name, text, prev, next, comment, link, title, newsId,
                    paragraphIndex
                )
            )
                .subscribe(::onSendSuccess, ::onSendError)
        )
        return true
    }

    private fun onSendSuccess(result: Boolean) {
        viewState.showProgress(false)
        viewState.showSuccess()
        router.exit()
    }

    private fun onSendError(throwable: Throwable) {
        viewState.showProgress(false)
        viewState.showError(throwable)
    }

    /**
     * Only FACT reports need a comment. A FACT with an empty comment shows an error and blocks
     * sending, while a TYPO passes with no comment.
     */
    private fun checkCommentRequired(): Boolean {
        return if (type == MistakeType.FACT && comment.isEmpty()) {
            viewState.showCommentRequiredError()
            false
        } else true
    }

    fun showPreview() = viewState.openPreview(MistakePreview(text, comment, type))
}
