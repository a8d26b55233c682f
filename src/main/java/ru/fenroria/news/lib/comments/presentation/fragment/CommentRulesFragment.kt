/*
 * Shows the comment rules as HTML text, with a toolbar that has an Up button. The router comes
 * from onAttach and the rules use case from injection in onCreate; createPresenter passes both to
 * CommentRulesFragmentPresenter. The presenter then drives the view through showLoading, showRules
 * and showError, and Up asks the presenter to close.
 */
package ru.fenroria.news.lib.comments.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.fenroria.news.lib.R
import ru.fenroria.news.lib.comments.presentation.presenter.CommentRulesFragmentPresenter
import ru.fenroria.news.lib.comments.presentation.view.CommentRulesFragmentView
import ru.fenroria.news.lib.core.ui.BaseViewFragment

import unnamed.ExchangeCallbacks
import unnamed.HasSubscription
import unnamed.LoadCommentsUseCase
import unnamed.NavigationProvider
import unnamed.Router
import unnamed.getCommentsComponent
import unnamed.setHtmlText
import unnamed.setVisible

class CommentRulesFragment : BaseViewFragment(), HasSubscription, CommentRulesFragmentView, ExchangeCallbacks {

    @Inject
    lateinit var getCommentRulesInteractor: LoadCommentsUseCase

    /**
     * Stays null if neither the activity nor the parent fragment implements NavigationProvider.
     */
    private var navigationProvider: Router? = null
    private var rulesText: TextView? = null
    private var errorText: TextView? = null
    private var progressBar: ProgressBar? = null

    @InjectPresenter
    lateinit var presenter: CommentRulesFragmentPresenter

    /**
     * Uses the router set in onAttach and the use case injected in onCreate, so it must run after
     * both.
     */
    @ProvidePresenter
    fun createPresenter(): CommentRulesFragmentPresenter = CommentRulesFragmentPresenter(
            navigationProvider,
            getCommentRulesInteractor
    )

    companion object{
        fun newInstance(): CommentRulesFragment = CommentRulesFragment()
    }

    override val layoutRes: Int = R.layout.fragment_comment_rules

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity takes priority over the parent fragment as the router source.
        when {
            context is NavigationProvider -> navigationProvider = context.router
            parentFragment is NavigationProvider -> navigationProvider = (parentFragment as NavigationProvider).router
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so getCommentRulesInteractor is set before the
        // base class's onCreate runs.
        activity?.getCommentsComponent()?.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // No menu is inflated here, so Up is the only item handled; the presenter's close
            // result is the handled flag.
            android.R.id.home -> isSubscribed()
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rulesText = view.findViewById(R.id.rulesText)
        errorText = view.findViewById(R.id.errorText)
        progressBar = view.findViewById(R.id.progressBar)
        setupToolbar(view)
    }

    /**
     * Makes the rules view visible, then renders the string as HTML through setHtmlText with a
     * null second argument.
     */
    override fun showRules(rules: String) {
        rulesText?.let {
            it.setVisible(true)
            it.setHtmlText(rules, null)
        }
    }

    /**
     * Only toggles the progress bar; it stays as it is if the layout has no progressBar.
     */
    override fun showLoading(loading: Boolean) {
        progressBar?.setVisible(loading)
    }

    /**
     * Delegates to presenter.close; the Up button uses this result.
     */
    override fun isSubscribed(): Boolean = presenter.close()

    /**
     * The throwable is not inspected, so every error shows the same errorText view.
     */
    override fun showError(error: Throwable) {
        errorText?.setVisible(true)
    }

    private fun setupToolbar(view: View) {
        // Enables the options menu callbacks, so that onOptionsItemSelected receives the Up
        // button.
        setHasOptionsMenu(true)
        val toolbar: Toolbar = view.findViewById(R.id.toolbar)
        toolbar.title = getString(R.string.comment_rules)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
