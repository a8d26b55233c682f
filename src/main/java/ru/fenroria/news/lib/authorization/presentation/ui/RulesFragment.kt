/*
 * Shows a read-only rules screen. A Moxy presenter loads the rules text through the injected
 * interactor and pushes it back through the RulesFragmentView callbacks. The router comes from
 * onAttach, the interactor is injected in onCreate before super.onCreate, and createPresenter
 * passes both to the presenter. The fragment itself only toggles the progress bar, renders the
 * returned HTML, or reveals an error label.
 */
package ru.fenroria.news.lib.authorization.presentation.ui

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

import ru.fenroria.news.lib.authorization.presentation.presenter.RulesFragmentPresenter
import ru.fenroria.news.lib.authorization.presentation.view.RulesFragmentView
import ru.fenroria.news.lib.core.ui.BaseViewFragment

import unnamed.ExchangeCallbacks
import unnamed.GetRulesInteractor
import unnamed.HasSubscription
import unnamed.LayoutIds
import unnamed.Router
import unnamed.RouterProvider
import unnamed.StringIds
import unnamed.ViewIds
import unnamed.getAppComponent
import unnamed.setHtmlText
import unnamed.setVisible

class RulesFragment: BaseViewFragment(), HasSubscription, RulesFragmentView, ExchangeCallbacks {
    companion object Factory {
        fun newInstance(): RulesFragment = RulesFragment()
    }

    override val layoutRes = LayoutIds.fragment_rules

    @Inject
    lateinit var rulesInteractor: GetRulesInteractor

    @InjectPresenter
    lateinit var presenter: RulesFragmentPresenter
    private var rulesText: TextView? = null
    private var errorText: TextView? = null
    private var progressBar: ProgressBar? = null

    /**
     * The router is null if neither the activity nor the parent fragment implements
     * RouterProvider.
     */
    @ProvidePresenter
    fun createPresenter() = RulesFragmentPresenter(
        router,
        rulesInteractor
    )

    private var router: Router? = null

    /**
     * The activity is checked first, and the parent fragment only if the activity is not a
     * RouterProvider.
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
     * Injection happens before super.onCreate, so rulesInteractor is already set when the
     * superclass's creation logic runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        activity?.let {
            getAppComponent(it)?.injectRules(this)
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * The up arrow is routed into the presenter's back handling. Its Boolean result reports
     * whether the item was consumed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> isSubscribed()
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun isSubscribed() = presenter.onBackPressed()

    /**
     * These views start out null and are set here. Every show* callback uses safe calls on them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rulesText = view.findViewById(ViewIds.rulesText)
        errorText = view.findViewById(ViewIds.errorText)
        progressBar = view.findViewById(ViewIds.progressBar)
        setupToolbar(view)
    }

    private fun setupToolbar(view: View) {
        setHasOptionsMenu(true)
        val toolbar: Toolbar = view.findViewById(ViewIds.toolbar)
        toolbar.title = getString(StringIds.rules)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun showLoading(isLoading: Boolean) {
        progressBar?.setVisible(isLoading)
    }

    /**
     * The text view is made visible, and then the rules string is rendered as HTML rather than
     * plain text.
     */
    override fun showRules(rules: String) {
        rulesText?.setVisible(true)
        rulesText?.let { setHtmlText(it, rules, null) }
    }

    /**
     * The throwable is not inspected. Every failure reveals the same error label from the layout.
     */
    override fun showError(error: Throwable) {
        errorText?.setVisible(true)
    }
}
