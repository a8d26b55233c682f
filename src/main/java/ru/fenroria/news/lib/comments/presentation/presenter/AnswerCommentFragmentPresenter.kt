/*
 * Drives the answer-to-comment screen around one shared CommentDraft. loadAnswer fills the draft,
 * and the setters edit it in place. sendAnswer validates the draft, saves it, then sends it.
 * Results reach the view through viewState. Leaving the screen is a call to d on the router.
 */
package ru.fenroria.news.lib.comments.presentation.presenter

import android.accounts.AuthenticatorException
import moxy.InjectViewState
import ru.fenroria.news.lib.comments.domain.entity.CommentDraft
import ru.fenroria.news.lib.comments.presentation.view.AnswerCommentFragmentView
import ru.fenroria.news.lib.core.entity.BasePresenter
import unnamed.AuthFacade
import unnamed.GetCommentAnswerInteractor
import unnamed.LoginScreenFactory
import unnamed.ProfileFacade
import unnamed.SaveCommentAnswerInteractor
import unnamed.SendCommentAnswerInteractor
import unnamed.commentRulesSheet
import io.reactivex.disposables.Disposable
import unnamed.fl
import unnamed.d
import unnamed.e
import io.reactivex.Single

@InjectViewState
class AnswerCommentFragmentPresenter(private val commentId: Long,
                                     private val parentId: Long,
                                     private val router: fl?,
                                     private val getCommentAnswerInteractor: GetCommentAnswerInteractor,
                                     private val saveCommentAnswerInteractor: SaveCommentAnswerInteractor,
                                     private val sendCommentAnswerInteractor: SendCommentAnswerInteractor,
                                     private val authFacade: AuthFacade,
                                     private val profileFacade: ProfileFacade)
    : BasePresenter<AnswerCommentFragmentView>() {

    /**
     * Stays null until the first load succeeds; until then the setters do nothing and sendAnswer
     * returns false.
     */
    private var answer: CommentDraft? = null
    /**
     * Holds only the latest save or delete subscription, outside addToComposite.
     */
    private var saveDisposable: Disposable? = null

    /**
     * The name is checked before the text, so when both are bad only showUserNameError is sent.
     */
    private fun isAnswerValid(): Boolean {
        answer?.let { cnt ->
            // A name is required unless a signed-in user answers non-anonymously
            if (cnt.user == null || cnt.isAnonymous) {
                val username = cnt.anonymousName.trim()
                // Example: "  ab  " trims to length 2 and fails; "abc" passes.
                if (username.length < 3 || username.length > 35) {
                    viewState.showUserNameError()
                    return false
                }
            }
            // The text is not trimmed: a length of 1 to 1440 passes, while 0 or 1441 fails.
            if (cnt.answerText.length > 1440 || cnt.answerText.isEmpty()) {
                viewState.showEmptyAnswerError()
                return false
            }
            return true
        }
        return false
    }

    private fun loadAnswer() {
        // A failed load shows nothing and calls d on the router.
        addToComposite(getCommentAnswerInteractor.getComments(commentId, parentId)
                .subscribe({ cnt ->
                    // Keep the locally edited draft, only the user comes from the loaded one
                    val answer = this.answer?.let {
                        CommentDraft(cnt.user, it.comment, it.anonymousName, it.isAnonymous, it.answerText, it.rating, it.timeStamp)
                    } ?: cnt
                    this.answer = answer
                    viewState.showAnswerData(answer)
                }, {
                    router?.d()
                }))
    }

    private fun logOut() {
        addToComposite(authFacade.logOut()
                .flatMap {
                    if (it)
                        profileFacade.isLoggedIn()
                    else
                        Single.just(it)
                }.subscribe({
                    router?.d()
                }, {
                }))
    }

    fun showUserNameError() {
        // Hands commentRulesSheet() to e on the router; nothing goes to the view.
        router?.e(commentRulesSheet())
    }

    /**
     * Returns true as soon as sending starts, before its outcome is known.
     */
    fun sendAnswer(): Boolean {
        if (answer == null)
            return false
        if (!isAnswerValid())
            return false
        viewState.showSendingProgress(true)
        // The save runs first, and only a successful send deletes the saved answer, so a failed
        // send leaves the saved copy.
        saveDisposable = saveCommentAnswerInteractor.saveCommentAnswer(answer!!).subscribe({}, {})
        addToComposite(sendCommentAnswerInteractor.send(answer!!)
                .subscribe({
                    setSaveDisposable(saveCommentAnswerInteractor.deleteCommentAnswer(answer!!).subscribe({}, {}))
                    viewState.showSendingProgress(false)
                    viewState.showCommentSent()
                    router?.d()
                }, { error ->
                    viewState.showSendingProgress(false)
                    viewState.showSendingError(error)
                    // Only an AuthenticatorException starts logOut.
                    if (error is AuthenticatorException) {
                        logOut()
                    }
                }))
        return true
    }

    fun setUserName(userName: String) {
        answer?.let {
            it.anonymousName = userName
        }
    }

    fun refresh() {
        loadAnswer()
    }

    fun setSaveDisposable(dis: Disposable?) {
        saveDisposable = dis
    }

    fun saveAnswer(): Boolean {
        // Calls d on the router and returns true even when there is no draft.
        answer?.let {
            answer ->
            saveDisposable = saveCommentAnswerInteractor.saveCommentAnswer(answer).subscribe({}, {})
        }
        router?.d()
        return true
    }

    fun toggleAnonymous() {
        answer?.let {
            // The flip changes which branch the name check takes, so the draft is shown again.
            it.isAnonymous = !it.isAnonymous
            viewState.showAnswerData(it)
        }
    }

    fun setAnswerText(ans: String) {
        answer?.let {
            it.answerText = ans
        }
    }

    fun requireAuth() {
        // When signed in, the logout chain runs and the draft is then reloaded, and the merge in
        // loadAnswer replaces only its user.
        if (authFacade.isLoggedIn()) {
            addToComposite(authFacade
                    .logOut()
                    .flatMap {
                        if (it)
                            profileFacade.isLoggedIn()
                        else
                            Single.just(it)
                    }
                    .subscribe({
                        loadAnswer()
                    }, {}))
        } else {
            router?.e(LoginScreenFactory.create())
        }
    }

    companion object

}
