/*
 * Drives the phone-confirmation screen for a fixed number and shows that number on first attach.
 * The entered code is sent with the number to the confirm use case. A true result shows success; a
 * false result or an error shows an error. Loading is turned off in every case. Cancel goes back
 * to the authorization screen.
 */
package ru.fenroria.news.lib.authorization.presentation.presenter

import moxy.InjectViewState
import ru.fenroria.news.lib.authorization.domain.exception.RegisterException
import ru.fenroria.news.lib.authorization.presentation.view.PhoneConfirmationFragmentView
import ru.fenroria.news.lib.core.entity.BasePresenter
import unnamed.ConfirmNumberUseCase
import unnamed.LoginScreenFactory
import unnamed.Router

@InjectViewState
class PhoneConfirmationFragmentPresenter(
        private val number: String,
        private val router: Router?,
        private val confirmInteractor: ConfirmNumberUseCase
) : BasePresenter<PhoneConfirmationFragmentView>() {

    fun goBack() = router?.exit().let  { true }

    fun confirmCode(code: String) {
        if (code.isNotEmpty()) {
            viewState.showLoading(true)
            addToComposite(confirmInteractor.confirmCode(number, code)
                    .subscribe({ onConfirmResult(it) }, { onConfirmError(it) }))
        }
        if (code.isEmpty()) {
            viewState.showEmptyCodeFieldError()
        }
    }

    private fun onConfirmResult(isSuccess: Boolean) {
        viewState.showLoading(false)
        if (isSuccess) {
            viewState.showSuccessConfirmation()
        } else {
            // A false result, unlike a thrown error, is shown as a RegisterException.
            viewState.showError(RegisterException())
        }
    }

    private fun onConfirmError(throwable: Throwable) {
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
