/*
 * Runs the registration screen. onAttach takes the router from the host activity or parent
 * fragment, onCreate injects the dependencies, and Moxy then gets RegistrationFragmentPresenter
 * from createPresenter, which reads both. The form's buttons pass the trimmed login and the
 * passwords as typed to the presenter. The presenter answers through the RegistrationFragmentView
 * methods: field errors, the loading bar, a snackbar for failures and a success dialog. Between
 * onStart and onStop the window resizes for the keyboard and the bottom navigation controller is
 * told the screen is expanded.
 */
package ru.fenroria.news.lib.authorization.presentation.ui

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.fenroria.news.lib.authorization.domain.exception.ApiMessageException
import ru.fenroria.news.lib.authorization.domain.exception.UserAlreadyExistsException
import ru.fenroria.news.lib.authorization.presentation.presenter.RegistrationFragmentPresenter
import ru.fenroria.news.lib.authorization.presentation.view.RegistrationFragmentView
import ru.fenroria.news.lib.core.entity.ScrollController
import ru.fenroria.news.lib.core.exception.NoInternetConnectionException
import ru.fenroria.news.lib.core.ui.BaseViewFragment
import unnamed.AppLogoUtils
import unnamed.ExchangeCallbacks
import unnamed.HasSubscription
import unnamed.R
import unnamed.RegisterUseCase
import unnamed.ResendCodeInteractor
import unnamed.LoginScreenFactory
import unnamed.Router
import unnamed.RouterProvider
import unnamed.Validator
import unnamed.getAppComponent
import unnamed.hideKeyboard
import unnamed.setVisible

/**
 * Registration form: a login (phone or e-mail), a password and its confirmation. A phone login goes
 * on to code confirmation; an e-mail login ends with a message. The field names follow
 * RegistrationFragmentMembersInjector: presenter is the register use case, viewState the validator.
 */
class RegistrationFragment : BaseViewFragment(), HasSubscription, ExchangeCallbacks, RegistrationFragmentView {

    companion object Factory {
        fun newInstance(): RegistrationFragment = RegistrationFragment()
    }

    override val layoutRes: Int = R.layout.fragment_registration

    /**
     * Null until onAttach finds a RouterProvider. If neither host provides one, it stays null: the
     * presenter is built with null and the rules button does nothing.
     */
    private var router: Router? = null

    @Inject
    lateinit var bottomNavigationController: ScrollController

    @Inject
    lateinit var presenter: RegisterUseCase

    @Inject
    lateinit var resendCodeInteractor: ResendCodeInteractor

    @Inject
    lateinit var viewState: Validator

    @InjectPresenter
    lateinit var registrationPresenter: RegistrationFragmentPresenter

    private var usernameLayout: TextInputLayout? = null
    private var passwordLayout: TextInputLayout? = null
    private var confirmationLayout: TextInputLayout? = null
    private var progressBar: ProgressBar? = null
    private var bottomView: CoordinatorLayout? = null
    /**
     * The window's soft input mode before onStart changed it, restored in onStop; 0 when there was
     * no activity or window.
     */
    private var savedSoftInputMode: Int = 0

    /**
     * Reads router and the three injected fields, so it must run after onAttach and after
     * onCreate's injection; Moxy's binder calls it to fill registrationPresenter.
     */
    @ProvidePresenter
    fun createPresenter() = RegistrationFragmentPresenter(router, presenter, resendCodeInteractor, viewState)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity is asked first; a parent fragment is used only when the activity is not a
        // RouterProvider.
        if (context is RouterProvider) {
            router = context.router
        } else if (parentFragment is RouterProvider) {
            router = (parentFragment as RouterProvider).router
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The presenter is built from the injected fields, so injection comes first.
        activity?.getAppComponent()?.injectRegistration(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needed so that onOptionsItemSelected receives the home item of the toolbar's up arrow.
        setHasOptionsMenu(true)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = getString(R.string.registration)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)

        usernameLayout = view.findViewById(R.id.username)
        passwordLayout = view.findViewById(R.id.password)
        confirmationLayout = view.findViewById(R.id.passwordConfirmation)
        progressBar = view.findViewById(R.id.progressBar)
        bottomView = view.findViewById(R.id.viewBottom)
        context?.let { view.findViewById<android.widget.ImageView>(R.id.logo).setImageResource(AppLogoUtils.getLogoRes(it)) }

        // Errors from the previous attempt are cleared before submitting, so only the presenter's
        // new answers show.
        view.findViewById<MaterialButton>(R.id.register).setOnClickListener {
            hideKeyboard(this)
            clearErrors()
            registrationPresenter.submit(username(), passwordLayout?.editText?.text.toString(),
                confirmationLayout?.editText?.text.toString())
        }
        // Resending needs only the login; the passwords are not sent.
        view.findViewById<MaterialButton>(R.id.resendCodeButton).setOnClickListener {
            clearErrors()
            registrationPresenter.resendCode(username())
        }
        view.findViewById<MaterialButton>(R.id.loginButton).setOnClickListener { registrationPresenter.openLogin() }
        view.findViewById<MaterialButton>(R.id.rulesButton).setOnClickListener { router?.navigateTo(LoginScreenFactory.rules()) }
    }

    /**
     * Leading and trailing spaces are dropped from the login, but not from the passwords.
     */
    private fun username() = usernameLayout?.editText?.text.toString().trim()

    private fun clearErrors() {
        usernameLayout?.error = ""
        passwordLayout?.error = ""
        confirmationLayout?.error = ""
    }

    override fun onStart() {
        super.onStart()
        // notifyExpanded(true) is paired with notifyExpanded(false) in onStop, which then also
        // calls setExpanded(true).
        bottomNavigationController.notifyExpanded(true)
        savedSoftInputMode = activity?.window?.attributes?.softInputMode ?: 0
        // Resize so the form and its buttons stay above the keyboard while it is open.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onStop() {
        super.onStop()
        // Put back the mode saved in onStart, so other screens of the activity keep their own
        // keyboard behaviour.
        activity?.window?.setSoftInputMode(savedSoftInputMode)
        hideKeyboard(this)
        bottomNavigationController.notifyExpanded(false)
        bottomNavigationController.setExpanded(true)
    }

    /**
     * The toolbar's up arrow is handled like back: the result is the presenter's goBack answer;
     * other items go to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) isSubscribed() else super.onOptionsItemSelected(item)

    override fun isSubscribed(): Boolean = registrationPresenter.goBack()

    override fun showEmptyNicknameFieldError() {
        usernameLayout?.error = getString(R.string.username_required)
    }

    override fun showWrongNicknameError() {
        usernameLayout?.error = getString(R.string.correct_username_required)
    }

    override fun showWrongNumberFieldError() {
        usernameLayout?.error = getString(R.string.wrong_number)
    }

    override fun showEmptyPassFieldError() {
        passwordLayout?.error = getString(R.string.password_required)
    }

    override fun showShortPassFieldError() {
        passwordLayout?.error = getString(R.string.short_pass)
    }

    override fun showPassDontMatchFieldError() {
        confirmationLayout?.error = getString(R.string.pass_dont_match)
    }

    /**
     * The presenter's message is inserted into the registration_success text; OK calls the
     * presenter's close().
     */
    override fun showSuccessRegistration(message: String) {
        AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.registration_success, message))
            .setPositiveButton(R.string.ok) { _, _ -> registrationPresenter.close() }
            .create()
            .show()
    }

    override fun showError(error: Throwable) {
        // Nothing is shown when the bottom view was not found, since the snackbar is anchored to
        // it.
        bottomView?.let {
            // Known failures get their own text. An ApiMessageException shows the server's message
            // when it has one, and any other error shows the generic registration error.
            val message = when (error) {
                is UserAlreadyExistsException -> getString(R.string.error_user_exists)
                is NoInternetConnectionException -> getString(R.string.network_error)
                is ApiMessageException -> error.message ?: getString(R.string.error_registration)
                else -> getString(R.string.error_registration)
            }
            Snackbar.make(it, message, Snackbar.LENGTH_LONG).show()
        }
    }

    override fun showLoading(loading: Boolean) {
        progressBar?.setVisible(loading)
    }
}
