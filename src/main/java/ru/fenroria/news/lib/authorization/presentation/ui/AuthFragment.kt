/*
 * Shows the login form, passes the user's input to AuthFragmentPresenter, and shows the
 * presenter's answers through the AuthFragmentView methods. Dependencies are injected in onCreate.
 * The router is taken in onAttach, and createPresenter hands both to the presenter. Views are
 * looked up in onViewCreated and wired to the click and focus handlers. While the fragment is
 * started, it switches the window to adjust-resize for the keyboard and notifies the bottom
 * navigation controller, and onStop undoes both.
 */
package ru.fenroria.news.lib.authorization.presentation.ui

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.fenroria.news.lib.authorization.domain.exception.ApiMessageException
import ru.fenroria.news.lib.authorization.domain.exception.UserBlockedException
import ru.fenroria.news.lib.authorization.domain.exception.UserNotExistsException
import ru.fenroria.news.lib.authorization.domain.exception.WrongCredentialsException
import ru.fenroria.news.lib.authorization.presentation.presenter.AuthFragmentPresenter
import ru.fenroria.news.lib.authorization.presentation.view.AuthFragmentView
import ru.fenroria.news.lib.core.entity.ScrollController
import ru.fenroria.news.lib.core.exception.NoInternetConnectionException
import ru.fenroria.news.lib.core.ui.BaseViewFragment
import unnamed.AuthParams
import unnamed.ExchangeCallbacks
import unnamed.HasSubscription
import unnamed.LoginUseCase
import unnamed.AppLogoUtils
import unnamed.NavigationProvider
import unnamed.R
import unnamed.getAppComponent
import unnamed.hideKeyboard
import unnamed.setVisible
import unnamed.AnalyticsTrackers.trackError
import unnamed.Router

/**
 * Fragment with authentication form.
 */
class AuthFragment : BaseViewFragment(), HasSubscription, ExchangeCallbacks, AuthFragmentView {

    companion object Factory {
        fun create(): AuthFragment {
            return AuthFragment()
        }
    }

    /**
     * Stays null when neither the host activity nor the parent fragment is a NavigationProvider,
     * and the presenter then receives that null.
     */
    private var router: Router? = null

    @Inject
    lateinit var loginInteractor: LoginUseCase

    @Inject
    lateinit var bottomNavigationController: ScrollController

    private var logo: ImageView? = null
    private var loginButton: MaterialButton? = null
    private var usernameLayout: TextInputLayout? = null
    private var passwordLayout: TextInputLayout? = null
    private var registerButton: MaterialButton? = null
    private var forgotPasswordButton: MaterialButton? = null

    private var usernameField: TextInputEditText? = null

    private var passwordField: TextInputEditText? = null
    private var progressBar: ProgressBar? = null
    private var bottomView: CoordinatorLayout? = null
    /**
     * Holds the window's soft input mode from before onStart changed it, so onStop can put it
     * back.
     */
    private var savedSoftInputMode: Int = 0

    @InjectPresenter
    lateinit var presenter: AuthFragmentPresenter

    override val layoutRes: Int = R.layout.fragment_auth

    private fun setupFocusListeners() {
        usernameField?.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus -> onUsernameFocusChanged(view, hasFocus) }
        passwordField?.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus -> onPasswordFocusChanged(view, hasFocus) }
    }

    private fun onUsernameFocusChanged(view: View, hasFocus: Boolean) {
        if (!hasFocus) usernameLayout?.error = "" // to hide invalid field message
    }

    private fun onPasswordFocusChanged(view: View, hasFocus: Boolean) {
        if (!hasFocus) passwordLayout?.error = "" // to hide invalid field message
    }

    private fun setupToolbar(view: View) {
        setHasOptionsMenu(true)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = getString(R.string.authorization)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)

    }

    private fun onLoginClick(view: View) {
        hideKeyboard(this)
        // Clears old field errors before the new attempt, so only errors reported for this attempt
        // stay visible.
        usernameLayout?.error = ""
        passwordLayout?.error = ""
        // The username is trimmed but the password is not, so leading and trailing spaces stay
        // part of the password.
        val username = usernameLayout?.editText?.text.toString().trim()
        val password = passwordLayout?.editText?.text.toString()
        presenter.logIn(AuthParams(username, password))
    }

    private fun onRegisterClick(view: View) {
        presenter.openRegistration()
    }

    private fun onForgotPasswordClick(view: View) {
        presenter.openPasswordRestore()
    }

    /**
     * Up navigation from the toolbar comes here, and the result is whatever presenter.goBack
     * returns.
     */
    override fun isSubscribed(): Boolean {
        return presenter.goBack()
    }

    override fun showSuccessLogin() {
        hideKeyboard(this)
        presenter.close()
    }

    override fun showPassFieldError() {
        passwordLayout?.error = getString(R.string.password_required)
    }

    override fun showNicknameFieldError() {
        usernameLayout?.error = getString(R.string.username_required)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity is checked first, and the parent fragment is checked only when the
        // activity is not a NavigationProvider.
        if (context is NavigationProvider) {
            this.router = (context as NavigationProvider).router
        } else if (parentFragment != null && parentFragment is NavigationProvider) {
            this.router = (parentFragment as NavigationProvider).router
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that loginInteractor is already set if the base
        // class creates the presenter there. createPresenter reads that lateinit property, which
        // throws if it has not been set.
        activity?.getAppComponent()?.injectAuth(this)
        super.onCreate(savedInstanceState)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the toolbar home (up) button is handled here, through isSubscribed. Every other
        // item falls back to the default handling.
        if (item.itemId == android.R.id.home)
            return isSubscribed()
        else return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()

        bottomNavigationController.notifyExpanded(true)
        // The current mode is saved before the switch to adjust-resize. If there is no activity or
        // window, 0 is saved.
        savedSoftInputMode = activity?.window?.attributes?.softInputMode ?: 0
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

    }

    override fun onStop() {
        super.onStop()
        // The saved soft input mode is restored, the controller is told false, and
        // setExpanded(true) is called.
        activity?.window?.setSoftInputMode(savedSoftInputMode)
        hideKeyboard(this)
        bottomNavigationController.notifyExpanded(false)
        bottomNavigationController.setExpanded(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(view)

        logo = view.findViewById(R.id.logo)
        loginButton = view.findViewById(R.id.loginButton)
        usernameLayout = view.findViewById(R.id.username)
        passwordLayout = view.findViewById(R.id.password)
        registerButton = view.findViewById(R.id.register)
        forgotPasswordButton = view.findViewById(R.id.forgotPassword)
        usernameField = view.findViewById(R.id.field_username)
        passwordField = view.findViewById(R.id.field_password)
        progressBar = view.findViewById(R.id.progressBar)
        bottomView = view.findViewById(R.id.viewBottom)

        // The logo resource is chosen from the context, so it is set only while the fragment is
        // attached.
        context?.let { logo?.setImageResource(AppLogoUtils.getLogoRes(it)) }

        loginButton?.setOnClickListener { onLoginClick(it) }
        registerButton?.setOnClickListener { onRegisterClick(it) }
        forgotPasswordButton?.setOnClickListener { onForgotPasswordClick(it) }

        setupFocusListeners()
    }

    override fun showError(error: Throwable) {
        // Nothing is shown when bottomView is null, because the snackbar is anchored to that view.
        bottomView?.let {
            // Each known exception type maps to a string resource. Wrong credentials and a missing
            // user give the same message, and an ApiMessageException shows its own message text.
            val message = when (error) {
                is WrongCredentialsException -> getString(R.string.error_wrong_credentials)
                is UserBlockedException -> getString(R.string.error_deactivated)
                is UserNotExistsException -> getString(R.string.error_wrong_credentials)
                is NoInternetConnectionException -> getString(R.string.network_error)
                is ApiMessageException -> error.message!!
                else -> {
                    // Only errors of an unrecognised type are reported to trackError before the
                    // generic authorization message is shown.
                    trackError(error, "Authorization error", "failed at logging in")
                    getString(R.string.error_auth)
                }
            }
            // 5000 is passed as a custom snackbar duration in milliseconds.
            Snackbar.make(it, message, 5000).show()
        }
    }

    override fun showLoading(loading: Boolean) {
        progressBar?.setVisible(loading)
    }

    @ProvidePresenter
    fun createPresenter(): AuthFragmentPresenter {
        return AuthFragmentPresenter(router, loginInteractor)
    }
}
