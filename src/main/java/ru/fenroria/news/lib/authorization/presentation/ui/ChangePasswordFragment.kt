/*
 * Screen where the user enters a received code and a new password for the phone number passed to
 * newInstance. The number is kept in the fragment arguments, onAttach picks up a router, and
 * onCreate injects the use case; createPresenter combines all three into the Moxy presenter.
 * onViewCreated binds the views and wires the button. A click clears old errors and sends the
 * trimmed code and the raw password to presenter.changePassword. The presenter answers through the
 * view methods below (loading, field errors, snackbar errors, number text, success toast), which
 * write into the views bound in onViewCreated.
 */
package ru.fenroria.news.lib.authorization.presentation.ui

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.fenroria.news.lib.authorization.domain.exception.WrongCodeException
import ru.fenroria.news.lib.authorization.presentation.presenter.ChangePasswordFragmentPresenter
import ru.fenroria.news.lib.authorization.presentation.view.ChangePasswordFragmentView
import ru.fenroria.news.lib.core.entity.ScrollController
import ru.fenroria.news.lib.core.exception.NoInternetConnectionException
import ru.fenroria.news.lib.core.ui.BaseViewFragment

import unnamed.ChangePasswordUseCase
import unnamed.ExchangeCallbacks
import unnamed.HasSubscription
import unnamed.LayoutIds
import unnamed.Router
import unnamed.RouterProvider
import unnamed.StringIds
import unnamed.ViewIds
import unnamed.getAuthorizationComponent
import unnamed.hideKeyboard
import unnamed.setVisible

class ChangePasswordFragment : BaseViewFragment(), HasSubscription, ExchangeCallbacks, ChangePasswordFragmentView {
    override val layoutRes: Int = LayoutIds.fragment_change_password
    /**
     * Set in onAttach. It stays null, and reaches the presenter as null, when neither the host
     * activity nor the parent fragment is a RouterProvider.
     */
    private var router : Router? = null
    /**
     * Injected in onCreate from the authorization component. onStart and onStop call this
     * controller as a pair around the time the screen is visible.
     */
    @Inject
    lateinit var bottomNavigationController: ScrollController
    @Inject
    lateinit var changePasswordInteractor: ChangePasswordUseCase

    /**
     * View references are nullable and assigned only in onViewCreated, so the safe calls below do
     * nothing if a callback arrives earlier.
     */
    private var submitButton: MaterialButton? = null
    private var codeLayout: TextInputLayout? = null
    private var passwordLayout: TextInputLayout? = null
    private var codeEditText: TextInputEditText? = null
    private var numberView: TextView? = null
    private var progressBar: ProgressBar? = null
    /**
     * Holds the window's own soft input mode between onStart and onStop. It is 0 when the window
     * could not be read.
     */
    private var savedSoftInputMode = 0

    @InjectPresenter
    lateinit var presenter: ChangePasswordFragmentPresenter


    /**
     * Builds the presenter when the presenter binder asks for it. The number falls back to an
     * empty string when there are no arguments or no EXTRA_NUMBER entry, and router may be null.
     */
    @ProvidePresenter
    fun createPresenter() = ChangePasswordFragmentPresenter(arguments?.getString(
            EXTRA_NUMBER, "") ?: "", router, changePasswordInteractor)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity is checked first, so when both it and the parent fragment are
        // RouterProviders, the activity's router is used.
        when {
            context is RouterProvider -> router = context.router
            parentFragment is RouterProvider -> router = (parentFragment as RouterProvider).router
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate because createPresenter reads the lateinit
        // changePasswordInteractor, which throws if read before it is set. When activity is null,
        // nothing is injected.
        activity?.let { getAuthorizationComponent(it) }?.injectChangePassword(this)

        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        submitButton = view.findViewById<MaterialButton>(ViewIds.changePasswordButton)
        codeLayout = view.findViewById(ViewIds.code)
        passwordLayout = view.findViewById(ViewIds.password)
        progressBar = view.findViewById(ViewIds.progressBar)
        codeEditText = view.findViewById(ViewIds.field_code)
        numberView = view.findViewById(ViewIds.numberText)
        setupToolbar(view)
        submitButton?.setOnClickListener { onConfirmClicked() }
        addCodeTextWatcher()
    }

    private fun addCodeTextWatcher() {
        codeEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Any edit to the code field removes its error. The password field has no such
            // watcher, so its error stays until the next submit clears it.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                codeLayout?.error = ""
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow arrives as android.R.id.home. Its result comes from
        // presenter.goBack() through isSubscribed, and true tells the framework the item was
        // handled.
        return if (item.itemId == android.R.id.home) {
            isSubscribed()
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun setupToolbar(view: View) {
        // Without this call the fragment gets no onOptionsItemSelected callbacks, so the up arrow
        // would never reach the presenter.
        setHasOptionsMenu(true)
        // This cast and the two below throw ClassCastException unless the layout holds an
        // appcompat Toolbar and the host is an AppCompatActivity.
        val toolbar = view.findViewById(ViewIds.toolbar) as Toolbar
        toolbar.title = getString(StringIds.password_change)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onStart() {
        super.onStart()
        bottomNavigationController.notifyExpanded(true)
        // The current mode is read before ADJUST_RESIZE overwrites it, so onStop can put back
        // exactly what the activity used.
        savedSoftInputMode = activity?.window?.attributes?.softInputMode ?:0
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onStop() {
        super.onStop()
        activity?.window?.setSoftInputMode(savedSoftInputMode)

        hideKeyboard(this)
        // Undoes the notifyExpanded(true) from onStart, then asks the controller to expand.
        bottomNavigationController.notifyExpanded(false)
        bottomNavigationController.setExpanded(true)
    }

    override fun showError(throwable: Throwable) {
        // Only network and wrong-code failures get their own text. Every other throwable falls
        // back to the generic password-change error.
        val errorMessageRes = when (throwable) {
            is NoInternetConnectionException -> StringIds.network_error
            is WrongCodeException -> StringIds.wrong_code
            else -> StringIds.error_password_change
        }
        // The snackbar hangs on the activity's content root and is skipped when the fragment is
        // detached.
        activity?.let {
            Snackbar.make(it.findViewById(android.R.id.content), errorMessageRes, Snackbar.LENGTH_LONG).show()
        }
    }

    override fun showLoading(showLoading: Boolean) {
        progressBar?.setVisible(showLoading)
    }

    override fun showEmptyCodeFieldError() {
        codeLayout?.error = getString(StringIds.code_required)
    }

    override fun showEmptyPasswordFieldError() {
        passwordLayout?.error = getString(StringIds.password_required)
    }

    override fun showShortPasswordFieldError() {
        passwordLayout?.error = getString(StringIds.short_pass)
    }

    override fun setNumber(number: String) {
        numberView?.text = number
    }

    private fun onConfirmClicked() {
        // Both errors are cleared first, so only the ones the presenter reports for this attempt
        // are shown.
        codeLayout?.error = ""
        passwordLayout?.error = ""
        // Surrounding spaces are trimmed from the code, but the password is passed exactly as
        // typed. For example, " 1234 " becomes "1234", while " pass " keeps its spaces.
        presenter.changePassword(codeLayout?.editText?.text.toString().trim(), passwordLayout?.editText?.text.toString())
        hideKeyboard(this)
    }

    /**
     * Any caller of isSubscribed, including the up-arrow handler above, triggers
     * presenter.goBack() and gets its result.
     */
    override fun isSubscribed(): Boolean = presenter.goBack()

    override fun showSuccessPasswordChange() {
        Toast.makeText(activity, getString(StringIds.password_successfully_changed), Toast.LENGTH_SHORT).show()
        presenter.cancel()
    }

    companion object {
        private const val EXTRA_NUMBER = "extra_number"

        /**
         * Keeping the number in arguments lets it survive recreation of the fragment, and
         * createPresenter reads it back under EXTRA_NUMBER.
         */
        fun newInstance(number: String): ChangePasswordFragment {
            return ChangePasswordFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_NUMBER, number)
                }
            }
        }
    }
}
