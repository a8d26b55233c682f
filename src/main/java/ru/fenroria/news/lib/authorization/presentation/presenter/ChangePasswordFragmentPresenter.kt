/*
 * Drives the password-change screen for the number it was built with. It shows that number on
 * first attach, validates the code and new password, and sends all three to the change-password
 * use case. The result becomes a loading, success or error state on the view. Cancel returns to
 * the authorization screen already in the back stack.
 */
package ru.fenroria.news.lib.authorization.presentation.presenter

import moxy.InjectViewState
import ru.fenroria.news.lib.authorization.domain.exception.RegisterException
import ru.fenroria.news.lib.authorization.presentation.view.ChangePasswordFragmentView
import ru.fenroria.news.lib.core.entity.BasePresenter
import unnamed.ChangePasswordUseCase
import unnamed.LoginScreenFactory
import unnamed.Router

@InjectViewState
class ChangePasswordFragmentPresenter(
        private val number: String,
        private val router: Router?,
        private val changePasswordInteractor: ChangePasswordUseCase
) : BasePresenter<ChangePasswordFragmentView>() {

    fun goBack() = router?.exit().let  { true }

    fun changePassword(code: String, password: String) {
        // A request starts only if the code is non-empty and the password has at least six
        // characters; the error checks below still run on their own.
        if (code.isNotEmpty() && password.isNotEmpty() && password.length >= 6) {
            viewState.showLoading(true)
            addToComposite(changePasswordInteractor.changePassword(number, code, password)
                    .subscribe({ onChangeResult(it) }, { onChangeError(it) }))
        }
        if (code.isEmpty()) {
            viewState.showEmptyCodeFieldError()
        }
        if (password.isEmpty()) {
            viewState.showEmptyPasswordFieldError()
        }
        // An empty password has length zero, so it shows both the empty-field error and the
        // short-password error.
        if (password.length < 6) {
            viewState.showShortPasswordFieldError()
        }
    }

    private fun onChangeResult(isSuccess: Boolean) {
        viewState.showLoading(false)
        if (isSuccess) {
            viewState.showSuccessPasswordChange()
        } else {
            viewState.showError(RegisterException())
        }
    }

    private fun onChangeError(throwable: Throwable) {
        viewState.showLoading(false)
        viewState.showError(throwable)
    }

    fun cancel() {
        router?.backTo(LoginScreenFactory.authorization())
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setNumber(number)
    }
}
