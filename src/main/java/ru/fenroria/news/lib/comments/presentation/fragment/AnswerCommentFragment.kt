/*
 * Shows a form for answering one comment on a record and passes each user action to
 * AnswerCommentFragmentPresenter, which does the loading, saving and sending. Dependencies arrive
 * in a set order: onAttach picks the router, onCreate injects the interactors and facades, and
 * createPresenter then hands all of them, plus the two ids from the arguments, to the presenter.
 * CommentFormHolder, built in onViewCreated, forwards name, anonymity, text, error and auth events
 * to the presenter. The presenter answers through the AnswerCommentFragmentView methods to bind
 * the draft and show progress, errors and success. While the fragment is started, the window
 * resizes for the keyboard and the scroll controller is told the view is expanded.
 */
package ru.fenroria.news.lib.comments.presentation.fragment

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.ContentLoadingProgressBar

import com.google.android.material.snackbar.Snackbar

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.fenroria.news.lib.R
import ru.fenroria.news.lib.authorization.domain.exception.AuthorizationRequiredException
import ru.fenroria.news.lib.comments.domain.entity.CommentDraft
import ru.fenroria.news.lib.comments.domain.entity.NoProfileException
import ru.fenroria.news.lib.comments.presentation.presenter.AnswerCommentFragmentPresenter
import ru.fenroria.news.lib.comments.presentation.view.AnswerCommentFragmentView
import ru.fenroria.news.lib.core.entity.GlobalNavigator
import ru.fenroria.news.lib.core.entity.ScrollController
import ru.fenroria.news.lib.core.exception.NoInternetConnectionException
import ru.fenroria.news.lib.core.ui.BaseViewFragment

import unnamed.AuthFacade
import unnamed.CommentAnswerUseCase
import unnamed.CommentsInteractor
import unnamed.ExchangeCallbacks
import unnamed.HasSubscription
import unnamed.NavigationProvider
import unnamed.PreferencesFacade
import unnamed.ProfileFacade
import unnamed.Router
import unnamed.SendCommentAnswerInteractor
import unnamed.getCommentsComponent
import unnamed.hideKeyboard
import unnamed.setVisible

class AnswerCommentFragment : BaseViewFragment(), HasSubscription, AnswerCommentFragmentView, ExchangeCallbacks {

    @Inject
    lateinit var getCommentAnswerInteractor: CommentsInteractor

    @Inject
    lateinit var saveCommentAnswerInteractor: CommentAnswerUseCase

    @Inject
    lateinit var sendCommentAnswerInteractor: SendCommentAnswerInteractor

    @Inject
    lateinit var bottomNavigationController: ScrollController

    @Inject
    lateinit var authFacade: AuthFacade

    @Inject
    lateinit var profileFacade: ProfileFacade

    @Inject
    lateinit var dialogHelper: PreferencesFacade

    private lateinit var answerCommentViewHolder: CommentFormHolder

    /**
     * Stays null if neither the activity nor the parent fragment implements NavigationProvider;
     * the presenter receives it as it is.
     */
    private var navigationProvider: Router? = null
    private var coordinatorLayout: CoordinatorLayout? = null
    private var progressBar: ContentLoadingProgressBar? = null

    /**
     * Holds the activity's own soft input mode from onStart so that onStop can put it back; it is
     * 0 when there is no window.
     */
    private var savedSoftInputMode: Int = 0

    @InjectPresenter
    lateinit var presenter: AnswerCommentFragmentPresenter

    /**
     * Absent arguments give 0 for both ids. The presenter reads the injected fields and the
     * router, so it must not be built before onCreate injection and onAttach.
     */
    @ProvidePresenter
    fun createPresenter(): AnswerCommentFragmentPresenter = AnswerCommentFragmentPresenter(
            arguments?.getLong(EXTRA_COMMENT_ID) ?: 0,
            arguments?.getLong(EXTRA_RECORD_ID) ?: 0,
            navigationProvider,
            getCommentAnswerInteractor,
            saveCommentAnswerInteractor,
            sendCommentAnswerInteractor,
            authFacade,
            profileFacade
    )

    companion object {
        private const val EXTRA_COMMENT_ID: String = "extra_comment_id"
        private const val EXTRA_RECORD_ID: String = "extra_record_id"

        // The ids go into the arguments Bundle rather than fields, so the framework can restore
        // them when it recreates the fragment.
        fun newInstance(commentId: Long, recordId: Long): AnswerCommentFragment = AnswerCommentFragment().apply {
            arguments = Bundle().apply {
                putLong(EXTRA_COMMENT_ID, commentId)
                putLong(EXTRA_RECORD_ID, recordId)
            }
        }
    }

    override val layoutRes: Int = R.layout.fragment_answer_comment

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity is checked first; the parent fragment is used only if the activity is not a
        // NavigationProvider.
        when {
            context is NavigationProvider -> navigationProvider = context.router
            parentFragment is NavigationProvider -> navigationProvider = (parentFragment as NavigationProvider).router
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected fields are set before the base
        // class's onCreate logic runs.
        activity?.getCommentsComponent()?.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.answer_comment_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The keyboard is hidden for every menu item, including items passed on to super.
        hideKeyboard()
        return when (item.itemId) {
            // Up saves the draft through isSubscribed, and the presenter's result becomes the
            // handled flag.
            android.R.id.home -> isSubscribed()
            R.id.send -> presenter.sendAnswer()
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the form is refreshed each time the user comes back to this
        // screen.
        presenter.refresh()
    }

    override fun onStart() {
        super.onStart()
        bottomNavigationController.notifyExpanded(true)
        // The current mode is saved first, because the next line overwrites it with ADJUST_RESIZE.
        savedSoftInputMode = activity?.window?.attributes?.softInputMode ?: 0
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onStop() {
        super.onStop()
        // Steps run in the reverse order of onStart: restore the input mode, clear the expanded
        // notice, then expand the controlled view again.
        activity?.window?.setSoftInputMode(savedSoftInputMode)
        bottomNavigationController.notifyExpanded(false)
        bottomNavigationController.setExpanded(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        progressBar = view.findViewById(R.id.updateProgress)
        coordinatorLayout = view.findViewById(R.id.viewBottom)

        setupToolbar(view)
        // Each lambda sends one form event straight to the presenter. In order they are: user name
        // text, the anonymous toggle, answer text, a user name error, and a request for
        // authorization.
        answerCommentViewHolder = CommentFormHolder(view,
                { presenter.setUserName(it) },
                { presenter.toggleAnonymous() },
                { presenter.setAnswerText(it) },
                { presenter.showUserNameError() },
                { presenter.requireAuth() }
        )
    }

    override fun showAnswerData(answerData: CommentDraft) {
        answerCommentViewHolder.bind(answerData)
    }

    override fun showUserNameError() = answerCommentViewHolder.showUsernameError()

    override fun showEmptyAnswerError() = answerCommentViewHolder.showAnswerLimitError()

    override fun showCommentSent() = Toast.makeText(activity, getString(R.string.comment_successfully_sent), Toast.LENGTH_SHORT).show()

    /**
     * Checks run in order. Authorization and network errors show a snackbar, a missing profile
     * opens a dialog, and any other error gets the generic sending message.
     */
    override fun showSendingError(error: Throwable) {
        hideKeyboard()
        if (error is AuthorizationRequiredException)
            showMessage(R.string.authorization_required_exception)
        else if (error is NoInternetConnectionException)
            showMessage(R.string.network_error)
        else if (error is NoProfileException)
            showNoProfileDialog()
        else
            showMessage(R.string.error_at_sending_comment)
    }

    /**
     * The elvis returns Unit when the progress bar was not found, so the function keeps a Unit
     * result.
     */
    override fun showSendingProgress(loading: Boolean) = progressBar?.setVisible(loading) ?: Unit

    /**
     * Saves the draft through the presenter; the Up button in onOptionsItemSelected relies on
     * this.
     */
    override fun isSubscribed(): Boolean = presenter.saveAnswer()

    private fun setupToolbar(view: View) {
        // Needed so that onCreateOptionsMenu is called and the send item appears.
        setHasOptionsMenu(true)
        val toolbar: Toolbar = view.findViewById(R.id.toolbar)
        toolbar.title = getString(R.string.add_comment)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun showMessage(messageRes: Int) {
        // If viewBottom is missing from the layout, the message is quietly dropped.
        coordinatorLayout?.let {
            Snackbar.make(it, messageRes, Snackbar.LENGTH_LONG).show()
        }
    }

    /**
     * No dialog is shown when the fragment is not attached to an activity.
     */
    private fun showNoProfileDialog() = activity?.let {
        AlertDialog.Builder(it).apply {
            setMessage(getString(R.string.error_no_profile))
                    .setPositiveButton(R.string.create) { dialog, which -> onCreateProfileClick(dialog, which) }
                    .setNegativeButton(R.string.cancel_dialog) { dialog, which -> onCancelDialogClick(dialog, which) }
        }.create().show()
    }

    /**
     * Casts the host activity to GlobalNavigator and calls stop(), so the host must implement that
     * interface.
     */
    private fun onCreateProfileClick(dialog: DialogInterface, which: Int) {
        (activity as GlobalNavigator).stop()
    }

    private fun onCancelDialogClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
