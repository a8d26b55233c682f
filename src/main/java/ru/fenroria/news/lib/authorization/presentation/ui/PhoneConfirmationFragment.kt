/*
 * Screen where the user types the confirmation code sent to the phone number passed to
 * newInstance. The number travels in the fragment arguments, onAttach finds a router, and onCreate
 * injects the use case; createPresenter hands all three to the Moxy presenter. A tap on the
 * confirm button clears the old error, sends the trimmed code to presenter.confirmCode and hides
 * the keyboard. The presenter answers through showLoading, showEmptyCodeFieldError, showError,
 * setNumber and showSuccessConfirmation, which update the views bound in onViewCreated.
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
import ru.fenroria.news.lib.authorization.presentation.presenter.PhoneConfirmationFragmentPresenter
import ru.fenroria.news.lib.authorization.presentation.view.PhoneConfirmationFragmentView
import ru.fenroria.news.lib.core.entity.ScrollController
import ru.fenroria.news.lib.core.exception.NoInternetConnectionException
import ru.fenroria.news.lib.core.ui.BaseViewFragment

import unnamed.ConfirmNumberUseCase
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

class PhoneConfirmationFragment : BaseViewFragment(), HasSubscription, ExchangeCallbacks, PhoneConfirmationFragmentView {
    override val layoutRes: Int = LayoutIds.fragment_phone_confirmation
    /**
     * Filled in onAttach from the activity, or else from the parent fragment. It is null when
     * neither is a RouterProvider, and createPresenter then passes null on.
     */
    private var router : Router? = null
    @Inject
    lateinit var bottomNavigationController: ScrollController
    /**
     * Read by createPresenter, which is why injection has to happen before super.onCreate.
     */
    @Inject
    lateinit var confirmInteractor: ConfirmNumberUseCase

    private var confirmButton: MaterialButton? = null
    private var codeLayout: TextInputLayout? = null
    private var codeEditText: TextInputEditText? = null
    private var numberView: TextView? = null
    private var progressBar: ProgressBar? = null
    /**
     * Keeps the window's previous soft input mode from onStart until onStop restores it. It is 0
     * if the window could not be read.
     */
    private var savedSoftInputMode = 0

    @InjectPresenter
    lateinit var presenter: PhoneConfirmationFragmentPresenter


    /**
     * Called by the presenter binder. A fragment built without newInstance has no arguments, so
     * the presenter then gets an empty number.
     */
    @ProvidePresenter
    fun createPresenter() = PhoneConfirmationFragmentPresenter(arguments?.getString(
            EXTRA_NUMBER, "") ?: "", router, confirmInteractor)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity wins when both the activity and the parent fragment provide a router.
        when {
            context is RouterProvider -> router = context.router
            parentFragment is RouterProvider -> router = (parentFragment as RouterProvider).router
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Setting confirmInteractor before super.onCreate keeps the lateinit ready for presenter
        // creation. With no activity attached, nothing is injected.
        activity?.let { getAuthorizationComponent(it) }?.injectPhoneConfirmation(this)

        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        confirmButton = view.findViewById<MaterialButton>(ViewIds.confirmButton)
        codeLayout = view.findViewById(ViewIds.code)
        numberView = view.findViewById(ViewIds.numberText)
        progressBar = view.findViewById(ViewIds.progressBar)
        setupToolbar(view)
        confirmButton?.setOnClickListener { onConfirmClicked() }
        addCodeTextWatcher(view)
    }

    private fun addCodeTextWatcher(view: View) {
        // Unlike the other views, the code field is looked up here, so codeEditText stays null
        // until onViewCreated reaches this call.
        codeEditText = view.findViewById(ViewIds.field_code)
        codeEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Typing in the code field removes the message set by showEmptyCodeFieldError as soon
            // as the user starts entering a code.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                codeLayout?.error = ""
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow is routed to presenter.goBack() through isSubscribed, and its result tells
        // the framework whether the item was handled.
        return if (item.itemId == android.R.id.home) {
            isSubscribed()
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun setupToolbar(view: View) {
        // Needed for onOptionsItemSelected to be called at all.
        setHasOptionsMenu(true)
        // The casts here require an appcompat Toolbar in the layout and an AppCompatActivity as
        // host. Otherwise they throw ClassCastException.
        val toolbar = view.findViewById(ViewIds.toolbar) as Toolbar
        toolbar.title = getString(StringIds.confirmation_code)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onStart() {
        super.onStart()
        bottomNavigationController.notifyExpanded(true)
        // Read before the overwrite below, so that onStop can restore it.
        savedSoftInputMode = activity?.window?.attributes?.softInputMode ?:0
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onStop() {
        super.onStop()
        activity?.window?.setSoftInputMode(savedSoftInputMode)
        hideKeyboard(this)
        bottomNavigationController.notifyExpanded(false)
        // Follows the notifyExpanded(false) that balances onStart, leaving the controller
        // expanded.
        bottomNavigationController.setExpanded(true)
    }

    override fun showError(throwable: Throwable) {
        // A wrong code and a missing connection get specific texts, and anything else shows the
        // generic confirmation error.
        val errorMessageRes = when (throwable) {
            is NoInternetConnectionException -> StringIds.network_error
            is WrongCodeException -> StringIds.wrong_code
            else -> StringIds.error_confirmation
        }

        // Skipped when the fragment is detached, because the snackbar needs the activity's content
        // view.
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

    override fun setNumber(number: String) {
        numberView?.text = number
    }

    private fun onConfirmClicked() {
        // The previous error is wiped first, so only a result from this attempt is shown.
        codeLayout?.error = ""
        // Leading and trailing spaces are trimmed, so " 1234 " reaches the presenter as "1234".
        presenter.confirmCode(codeLayout?.editText?.text.toString().trim())
        hideKeyboard(this)
    }

    override fun isSubscribed(): Boolean = presenter.goBack()

    override fun showSuccessConfirmation() {
        Toast.makeText(activity, getString(StringIds.number_successfully_confirmed), Toast.LENGTH_SHORT).show()
        presenter.cancel()
    }

    companion object {
        private const val EXTRA_NUMBER = "extra_number"

        /**
         * The number goes into arguments under EXTRA_NUMBER, where createPresenter reads it, and
         * it is kept when the fragment is recreated.
         */
        fun newInstance(number: String): PhoneConfirmationFragment {
            return PhoneConfirmationFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_NUMBER, number)
                }
            }
        }
    }
}
