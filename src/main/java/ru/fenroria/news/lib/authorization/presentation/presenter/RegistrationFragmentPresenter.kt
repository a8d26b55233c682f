/*
 * Drives the registration screen. Submit passes the fields to the validator and, on SUCCESS,
 * registers through the use case. An email sign-up ends with a success message; a phone sign-up
 * moves to phone confirmation. Resend and proceed lead to that screen too, and every path there
 * first rechecks the number. The resending flag is the only state and allows one resend request at
 * a time. Analytics record each registration outcome by contact method.
 */
package ru.fenroria.news.lib.authorization.presentation.presenter

import moxy.InjectViewState
import ru.fenroria.news.lib.authorization.domain.exception.RegisterException
import ru.fenroria.news.lib.authorization.presentation.view.RegistrationFragmentView
import ru.fenroria.news.lib.core.entity.BasePresenter
import unnamed.AnalyticsTrackers
import unnamed.ContactType
import unnamed.LoginScreenFactory
import unnamed.LoginStatus
import unnamed.RegisterParams
import unnamed.RegisterUseCase
import unnamed.ResendCodeInteractor
import unnamed.Validator
import unnamed.Router

@InjectViewState
class RegistrationFragmentPresenter(
        private val router: Router?,
        private val registerInteractor: RegisterUseCase,
        private val resendCodeInteractor: ResendCodeInteractor,
        private val validator: Validator
) : BasePresenter<RegistrationFragmentView>() {

    // Blocks a new code resend; cleared when a resend request completes or fails
    private var resending = false

    fun goBack() = router?.exit().let  { true }

    /**
     * Shared by proceed, a successful resend and a successful phone registration; an invalid
     * number shows the number-field error instead of navigating.
     */
    private fun openConfirmation(number: String) {
        if(validator.isValidNumber(number)) {
            router?.navigateTo(LoginScreenFactory.phoneConfirmation(number))
        } else {
            viewState.showWrongNumberFieldError()
        }
    }

    private fun onResendResult(number: String, isSuccess: Boolean) {
        // Cleared first, so a later resend can start even if the number check below fails.
        resending = false
        viewState.showLoading(false)
        if (isSuccess) {
            openConfirmation(number)
        } else {
            viewState.showError(RegisterException())
        }
    }

    private fun onResendError(throwable: Throwable) {
        resending = false
        viewState.showLoading(false)
        viewState.showError(throwable)
    }

    fun proceed(number: String) = openConfirmation(number)

    private fun register(username: String, password: String) {
        viewState.showLoading(true)
        // Same rule as login: a username with '@' is Email, otherwise Phone.
        val method = if (username.contains('@')) ContactType.Email else ContactType.Phone
        addToComposite(registerInteractor.execute(RegisterParams(username, password))
                .subscribe({ onRegisterResult(method, username, it) }, { onRegisterError(method, it) }))
    }

    /**
     * For Phone, the username itself is the number to confirm, so a successful "5551234" opens
     * confirmation for that number if it validates.
     */
    private fun onRegisterResult(method: ContactType, username: String, isSuccess: Boolean) {
        viewState.showLoading(false)
        if (isSuccess && method == ContactType.Email) {
            viewState.showSuccessRegistration(username)
        } else if (isSuccess && method == ContactType.Phone) {
            openConfirmation(username)
        } else {
            viewState.showError(RegisterException())
        }
        // Analytics are recorded after the view update, and a false result is tracked as a
        // failure.
        AnalyticsTrackers.trackMethodResult(method, isSuccess)
    }

    private fun onRegisterError(method: ContactType, throwable: Throwable) {
        viewState.showLoading(false)
        viewState.showError(throwable)
        AnalyticsTrackers.trackMethodResult(method, false)
    }

    fun resendCode(number: String) {
        // Ignores calls while a resend is running. The flag is set only after the number passes
        // validation, so an invalid number never blocks later attempts.
        if(resending) return
        if (!validator.isValidNumber(number)) {
            viewState.showWrongNumberFieldError()
            return
        }
        resending = true
        viewState.showLoading(true)
        addToComposite(resendCodeInteractor.resendCode(number).subscribe({ onResendResult(number, it) }, { onResendError(it) }))
    }

    fun submit(username: String, password: String, confirmation: String) {
        val status = validator.validateRegistration(username, password, confirmation)

        // Statuses not listed here change nothing on the view.
        when(status) {
            LoginStatus.SUCCESS -> register(username, password)
            LoginStatus.NO_LOGIN -> viewState.showEmptyNicknameFieldError()
            LoginStatus.WRONG_NUMBER -> viewState.showWrongNumberFieldError()
            LoginStatus.PASS_DONT_MATCH -> viewState.showPassDontMatchFieldError()
            LoginStatus.WRONG_LOGIN -> viewState.showWrongNicknameError()
            LoginStatus.NO_PASS -> viewState.showEmptyPassFieldError()
            LoginStatus.SHORT_PASS -> viewState.showShortPassFieldError()
            else -> {}
        }

    }

    fun openLogin() { router?.navigateTo(LoginScreenFactory.login()) }

    fun close() { router?.exit() }
}
