/*
 * Shows a password-restore screen where the user enters a username, hands it to a Moxy presenter,
 * and displays whatever result the presenter reports back through the RestorePasswordFragmentView
 * callbacks. The router is picked up in onAttach, dependencies are injected in onCreate, and
 * createPresenter combines them. The views are bound in onViewCreated. While the fragment is
 * started, it switches the window to resize for the keyboard and marks the bottom navigation as
 * expanded, and onStop undoes both. Errors on the username appear on its TextInputLayout, and
 * other failures appear as a Snackbar.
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

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.fenroria.news.lib.authorization.domain.exception.ApiMessageException
import ru.fenroria.news.lib.authorization.domain.exception.UserNotExistsException
import ru.fenroria.news.lib.authorization.presentation.presenter.RestorePasswordFragmentPresenter
import ru.fenroria.news.lib.authorization.presentation.view.RestorePasswordFragmentView
import ru.fenroria.news.lib.core.entity.ScrollController
import ru.fenroria.news.lib.core.exception.NoInternetConnectionException
import ru.fenroria.news.lib.core.ui.BaseViewFragment

import unnamed.ExchangeCallbacks
import unnamed.HasSubscription
import unnamed.LayoutIds
import unnamed.Router
import unnamed.RouterProvider
import unnamed.RestorePasswordInteractor
import unnamed.StringIds
import unnamed.UsernameValidator
import unnamed.ViewIds
import unnamed.getAppComponent
import unnamed.hideKeyboard
import unnamed.setVisible

class RestorePasswordFragment : BaseViewFragment(), HasSubscription, ExchangeCallbacks, RestorePasswordFragmentView {
    companion object Factory {
        fun newInstance(): RestorePasswordFragment = RestorePasswordFragment()
    }

    override val layoutRes = LayoutIds.fragment_restore_password

    @Inject
    lateinit var restorePasswordInteractor: RestorePasswordInteractor

    @Inject
    lateinit var validator: UsernameValidator

    @Inject
    lateinit var bottomNavigationController: ScrollController

    private var restoreButton: MaterialButton? = null
    private var usernameLayout: TextInputLayout? = null
    private var usernameField: TextInputEditText? = null
    private var progressBar: ProgressBar? = null
    @InjectPresenter
    lateinit var presenter: RestorePasswordFragmentPresenter

    /**
     * Moxy calls this to build the presenter. It passes the router found in onAttach, which stays
     * null if neither the context nor the parent fragment is a RouterProvider, along with the two
     * injected fields.
     */
    @ProvidePresenter
    fun createPresenter() = RestorePasswordFragmentPresenter(
        router,
        restorePasswordInteractor,
        validator
    )

    private var softInputMode: Int = 0
    private var router: Router? = null

    /**
     * The hosting activity takes priority as the router source. The parent fragment is checked
     * only when the activity does not provide one.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is RouterProvider) {
            router = context.router
        } else if (parentFragment != null && parentFragment is RouterProvider) {
            router = (parentFragment as RouterProvider).router
        }
    }

    /**
     * Injection runs before super.onCreate, so the interactor and validator are set before the
     * superclass's creation logic runs. createPresenter reads both of them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        activity?.let {
            getAppComponent(it)?.injectRestorePassword(this)
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * The toolbar's up arrow goes through the same back path as isSubscribed. The presenter's
     * result is returned as the handled flag.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> isSubscribed()
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun isSubscribed() = presenter.goBack()

    override fun onStart() {
        super.onStart()
        bottomNavigationController.notifyExpanded(true)

        // Remember the activity's soft input mode so that onStop can restore it
        softInputMode = activity?.window?.attributes?.softInputMode ?: 0
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    /**
     * Puts back the soft input mode saved in onStart and closes the keyboard. It then leaves the
     * bottom navigation expanded for whatever screen follows.
     */
    override fun onStop() {
        super.onStop()
        activity?.window?.setSoftInputMode(softInputMode)
        hideKeyboard(this)
        bottomNavigationController.notifyExpanded(false)
        bottomNavigationController.setExpanded(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressBar = view.findViewById(ViewIds.progressBar)

        setupToolbar(view)
        setupRestoreButton(view)
        setupUsernameField(view)
    }

    private fun setupToolbar(view: View) {
        setHasOptionsMenu(true)
        val toolbar: Toolbar = view.findViewById(ViewIds.toolbar)
        toolbar.title = getString(StringIds.restore_password)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * This method also binds usernameLayout, which the text watcher and every show*Error method
     * rely on.
     */
    private fun setupRestoreButton(view: View) {
        restoreButton = view.findViewById(ViewIds.restoreButton)
        usernameLayout = view.findViewById(ViewIds.username)

        restoreButton?.setOnClickListener {
            // Any earlier error is cleared before submitting, so only the presenter's new verdict
            // is shown. For example, input of "  user " is sent as "user".
            usernameLayout?.error = ""
            presenter.submit(usernameLayout?.editText?.text.toString().trim())

            hideKeyboard(this)
        }
    }

    private fun setupUsernameField(view: View) {
        usernameField = view.findViewById(ViewIds.field_username)
        // Typing clears the error immediately, so a validation message stays visible only until
        // the user edits the field.
        usernameField?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                usernameLayout?.error = ""
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    override fun showLoading(isLoading: Boolean) {
        progressBar?.setVisible(isLoading)
    }

    override fun showWrongNumberFieldError() {
        usernameLayout?.error = getString(StringIds.wrong_number)
    }

    /**
     * The email address becomes the dialog title and the fixed email_sent text becomes the
     * message. Pressing OK asks the presenter to close the screen.
     */
    override fun showEmailSent(email: String) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setMessage(getString(StringIds.email_sent)).setTitle(email)
            .setPositiveButton(StringIds.ok) { dialog, which ->
                presenter.close()
            }
        builder.create().show()
    }

    override fun showError(error: Throwable) {
        // Known exception types map to fixed strings. ApiMessageException shows the server's own
        // message, and anything else falls back to restore_error.
        val errorMessage = when (error) {
            is UserNotExistsException -> getString(StringIds.error_user_not_found)
            is NoInternetConnectionException -> getString(StringIds.network_error)
            is ApiMessageException -> error.message!!
            else -> getString(StringIds.restore_error)
        }

        // The Snackbar is anchored to the activity's content view rather than this fragment's
        // view.
        Snackbar.make(
            requireActivity().findViewById(android.R.id.content), errorMessage,
            Snackbar.LENGTH_LONG
        ).show()
    }

    override fun showEmptyUsernameFieldError() {
        usernameLayout?.error = getString(StringIds.username_required)
    }

    override fun showIncorrectUsernameFieldError() {
        usernameLayout?.error = getString(StringIds.correct_username_required)
    }

    override fun showSomethingWentWrong() {
        usernameLayout?.error = getString(StringIds.something_went_wrong)
    }
}
