/*
 * Drives the password-restore screen. Submit validates the username, and on SUCCESS the restore
 * use case runs with it. A successful email restore reports that the email was sent. A successful
 * phone restore opens the change-password screen for that number. False results and errors end in
 * error views with loading turned off.
 */
package ru.fenroria.news.lib.authorization.presentation.presenter

import moxy.InjectViewState
import ru.fenroria.news.lib.authorization.domain.exception.RestorePasswordException
import ru.fenroria.news.lib.authorization.presentation.view.RestorePasswordFragmentView
import ru.fenroria.news.lib.core.entity.BasePresenter
import unnamed.ContactType
import unnamed.LoginScreenFactory
import unnamed.LoginStatus
import unnamed.RestorePasswordUseCase
import unnamed.Validator
import unnamed.Router

@InjectViewState
class RestorePasswordFragmentPresenter(
        private val router: Router?,
        private val restorePasswordInteractor: RestorePasswordUseCase,
        private val validator: Validator
) : BasePresenter<RestorePasswordFragmentView>() {

    /**
     * Always returns true, with or without a router.
     */
    fun goBack() = router?.exit().let  { true }

    /**
     * The phone number is checked again here, so even a successful restore can end in the
     * number-field error.
     */
    private fun openConfirmation(number: String) {
        if(validator.isValidNumber(number)) {
            router?.navigateTo(LoginScreenFactory.changePassword(number))
        } else {
            viewState.showWrongNumberFieldError()
        }
    }

    private fun restore(nickname: String) {
        viewState.showLoading(true)
        // '@' marks an email, so "user@mail" gives Email and anything else gives Phone; only the
        // result handler uses this method.
        val method = if (nickname.contains('@')) ContactType.Email else ContactType.Phone
        addToComposite(restorePasswordInteractor.execute(nickname).subscribe({ onRestoreResult(method, nickname, it) }, { onRestoreError(it) }))
    }

    private fun onRestoreResult(method: ContactType, nickname: String, isSuccess: Boolean) {
        viewState.showLoading(false)
        if(isSuccess && method == ContactType.Email) {
            viewState.showEmailSent(nickname)
        } else if(isSuccess && method == ContactType.Phone) {
            openConfirmation(nickname)
        } else {
            viewState.showError(RestorePasswordException())
        }
    }

    private fun onRestoreError(throwable: Throwable) {
        viewState.showLoading(false)
        viewState.showError(throwable)
    }

    fun submit(nickname: String) {
        val status = validator.validateUsername(nickname)

        // Every status other than SUCCESS, WRONG_NUMBER, WRONG_LOGIN and NO_LOGIN goes to the
        // generic error view.
        when(status) {
            LoginStatus.SUCCESS -> restore(nickname)
            LoginStatus.WRONG_NUMBER -> viewState.showWrongNumberFieldError()
            LoginStatus.WRONG_LOGIN -> viewState.showIncorrectUsernameFieldError()
            LoginStatus.NO_LOGIN -> viewState.showEmptyUsernameFieldError()
            else -> viewState.showSomethingWentWrong()
        }
    }

    fun close() { router?.exit() }
}
