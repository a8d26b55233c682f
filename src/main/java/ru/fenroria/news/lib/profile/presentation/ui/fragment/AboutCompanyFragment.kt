/*
 * Shows company data as a tappable list and swaps between that list and an empty-state view as the
 * presenter reports progress. Injection in onCreate fills the router and loader that
 * createPresenter passes to the presenter. The presenter then calls showLoading, showCompanyData
 * or showError. Each of these sets the empty-state view and the list to opposite visibilities.
 * Tapping a row, the Up arrow or the retry button sends the action back to the presenter.
 */
package ru.fenroria.news.lib.profile.presentation.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.fenroria.news.lib.core.ui.BaseViewFragment
import ru.fenroria.news.lib.core.ui.widget.EmptyStateView
import ru.fenroria.news.lib.profile.presentation.presenter.AboutCompanyFragmentPresenter
import ru.fenroria.news.lib.profile.presentation.view.AboutCompanyFragmentView
import unnamed.CachedLegalInfo
import unnamed.CompanyDataLoader
import unnamed.DrawableIds
import unnamed.ExchangeCallbacks
import unnamed.HasSubscription
import unnamed.IdResources
import unnamed.LayoutResources
import unnamed.Router
import unnamed.StringResources
import unnamed.getComponent

class AboutCompanyFragment : BaseViewFragment(), HasSubscription, AboutCompanyFragmentView, ExchangeCallbacks {

    override val layoutRes: Int
        get() {
            return LayoutResources.fragment_about_company
        }

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var getCompanyDataInteractor: CompanyDataLoader

    /**
     * Set in onViewCreated and null before it, so every use goes through a safe call.
     */
    private var emptyStateView: EmptyStateView? = null

    private var aboutCompanyList: LinearLayout? = null

    @InjectPresenter
    lateinit var presenter: AboutCompanyFragmentPresenter

    @ProvidePresenter
    fun createPresenter(): AboutCompanyFragmentPresenter {
        // Reads the lateinit fields, so it must run only after injection in onCreate has assigned
        // them.
        return AboutCompanyFragmentPresenter(router, getCompanyDataInteractor)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the injected fields exist before the base class can ask
        // for the presenter.
        activity?.getComponent()?.injectAboutCompany(this)
        super.onCreate(savedInstanceState)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up arrow's handled flag is whatever presenter.goBack returns, via isSubscribed.
        if (item.itemId == android.R.id.home) {
            return isSubscribed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        emptyStateView = view.findViewById(IdResources.emptyStateView)
        aboutCompanyList = view.findViewById(IdResources.aboutCompanyList)
        setupToolbar(view)
    }

    private fun setupToolbar(view: View) {
        // Without this call the fragment would not receive onOptionsItemSelected for the Up arrow.
        setHasOptionsMenu(true)
        val toolbar = view.findViewById<Toolbar>(IdResources.toolbar)
        toolbar.title = getString(StringResources.about_company)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)

        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Rebuilds the rows on every call, so a refresh that delivers data again replaces the rows
     * instead of adding to them. A map with three entries yields three TextViews in the map's
     * iteration order.
     */
    private fun populateList(companyData: CachedLegalInfo) {

        val inflater: LayoutInflater = LayoutInflater.from(context)

        aboutCompanyList?.removeAllViews()

        for (item in companyData.dataMap.entries) {
            // The parent is given for layout params only; the row is attached explicitly below.
            val view = inflater.inflate(LayoutResources.list_item_about_company, aboutCompanyList, false) as TextView
            view.text = item.key
            // The key is both the row label and the title passed with the link held in the value.
            view.setOnClickListener { this.presenter.openLink(item.value, item.key) }

            aboutCompanyList?.addView(view)
        }
    }

    override fun isSubscribed(): Boolean {
        return this.presenter.goBack()
    }

    override fun showLoading() {
        emptyStateView?.visibility = View.VISIBLE
        // INVISIBLE keeps the list's space in the layout while the loader shows, unlike GONE.
        aboutCompanyList?.visibility = View.INVISIBLE
        emptyStateView?.showLoading(true)
    }

    override fun showCompanyData(companyData: CachedLegalInfo) {
        emptyStateView?.visibility = View.GONE
        aboutCompanyList?.visibility = View.VISIBLE

        populateList(companyData)
    }

    override fun showError(error: Throwable) {

        aboutCompanyList?.visibility = View.INVISIBLE
        emptyStateView?.visibility = View.VISIBLE
        emptyStateView?.setViewData(
                DrawableIds.error_icon,
                StringResources.about_company_loading_error,
                StringResources.load_again,
                object : EmptyStateView.ButtonClickListener {
                    override fun onButtonClicked() {
                        // Retry goes back through the presenter, which decides how to reload.
                        this@AboutCompanyFragment.presenter.refresh()
                    }
                }
        )
    }

    companion object {
        fun newInstance(): AboutCompanyFragment {
            return AboutCompanyFragment()
        }
    }
}
