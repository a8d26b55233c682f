/*
 * Drives the login screen. It checks that login and password are filled in, calls the login use
 * case, and turns its Boolean result or error into loading, success and error calls on the view.
 * Each outcome is recorded with analytics by contact method. Navigation to registration, password
 * restore and exit goes through the nullable router, so these calls do nothing when there is no
 * router.
 */
package ru.fenroria.news.lib.authorization.presentation.presenter

import moxy.InjectViewState
import ru.fenroria.news.lib.authorization.domain.exception.AuthException
import ru.fenroria.news.lib.authorization.presentation.view.AuthFragmentView
import ru.fenroria.news.lib.core.entity.BasePresenter
import unnamed.AnalyticsTrackers
import unnamed.ContactType
import unnamed.LoginScreenFactory
import unnamed.LoginUseCase
import unnamed.AuthParams
import unnamed.Router

@InjectViewState
class AuthFragmentPresenter(private val router: Router?, private val logInInteractor: LoginUseCase) : BasePresenter<AuthFragmentView>() {

    /**
     * Returns true whether or not a router is present, because let ignores the result of exit.
     */
    fun goBack() = router?.exit().let  { true }

    fun logIn(authParams: AuthParams) {
        if (authParams.login.isNotEmpty() && authParams.password.isNotEmpty()) {
            viewState.showLoading(true)
            // A login containing '@' counts as Email and anything else as Phone, so "a@b" gives
            // Email and "5551234" gives Phone.
            val method = if (authParams.login.contains('@')) ContactType.Email else ContactType.Phone
            addToComposite(logInInteractor.login(authParams).subscribe({ onLoginResult(method, it) }, { onLoginError(method, it) }))
        }
        // These checks run apart from the request check, so if both fields are empty, both errors
        // show and no request starts.
        if (authParams.login.isEmpty()) {
            viewState.showNicknameFieldError()
        }
        if (authParams.password.isEmpty()) {
            viewState.showPassFieldError()
        }
    }

    private fun onLoginResult(method: ContactType, isSuccess: Boolean) {
        viewState.showLoading(false)
        AnalyticsTrackers.trackMethod(method, isSuccess)
        if (isSuccess) {
            viewState.showSuccessLogin()
        } else {
            viewState.showError(AuthException())
        }
    }

    private fun onLoginError(method: ContactType, throwable: Throwable) {
        AnalyticsTrackers.trackMethod(method, false)
        viewState.showLoading(false)
        viewState.showError(throwable)
    }

    fun openRegistration() { router?.navigateTo(LoginScreenFactory.registration()) }

    fun openPasswordRestore() { router?.navigateTo(LoginScreenFactory.restorePassword()) }

    fun close() { router?.exit() }

}
