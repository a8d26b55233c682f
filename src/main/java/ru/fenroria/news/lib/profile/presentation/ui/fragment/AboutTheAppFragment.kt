/*
 * Builds the about-the-app screen: version text, logo, a share menu action, an update button and
 * legal text loaded by the presenter. Injection in onCreate supplies the router and loader to
 * createPresenter. The settings store chooses the version format. The update button depends on an
 * asynchronous Play Core query made when the view is created. The presenter drives showLoading,
 * showLegalInfoData and showError, which only toggle the progress bar and fill the legal text.
 * Links inside that text, the publisher image and the Up arrow all go back through the presenter.
 */
package ru.fenroria.news.lib.profile.presentation.ui.fragment

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.fenroria.news.lib.core.CoreApp
import ru.fenroria.news.lib.core.ui.BaseViewFragment
import ru.fenroria.news.lib.core.ui.widget.LinkTextView
import ru.fenroria.news.lib.profile.presentation.presenter.AboutTheAppFragmentPresenter
import ru.fenroria.news.lib.profile.presentation.view.AboutTheAppFragmentView
import unnamed.AppLogoUtils
import unnamed.CachedLegalInfo
import unnamed.CompanyDataLoader
import unnamed.ExchangeCallbacks
import unnamed.HasSubscription
import unnamed.HtmlTextUtils
import unnamed.IdResources
import unnamed.LayoutResources
import unnamed.MenuResources
import unnamed.Router
import unnamed.ScreenNavigator
import unnamed.SettingsStore2
import unnamed.StringResources
import unnamed.ToastUtils
import unnamed.ViewUtils
import unnamed.getComponent

class AboutTheAppFragment : BaseViewFragment(), HasSubscription, ExchangeCallbacks, AboutTheAppFragmentView {

    override val layoutRes: Int
        get() {
            return LayoutResources.fragment_about_the_app
        }

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var userPreferencesStorage: SettingsStore2

    @Inject
    lateinit var getCompanyDataInteractor: CompanyDataLoader

    private var progressBar: ProgressBar? = null

    /**
     * Both view references stay null until onViewCreated, so later callbacks use safe calls.
     */
    private var legalInfo: LinkTextView? = null

    @InjectPresenter
    lateinit var presenter: AboutTheAppFragmentPresenter

    @ProvidePresenter
    fun createPresenter(): AboutTheAppFragmentPresenter {
        return AboutTheAppFragmentPresenter(router, getCompanyDataInteractor)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must precede super.onCreate because createPresenter reads the injected router and
        // loader.
        activity?.getComponent()?.injectAboutTheApp(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Adds the menu that contains the share item handled in onOptionsItemSelected.
        inflater.inflate(MenuResources.menu_about_app, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up returns presenter.goBack's result through isSubscribed. Share always reports the item
        // as handled.
        return when (item.itemId) {
            android.R.id.home -> isSubscribed()
            IdResources.share -> shareApp()

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        progressBar = view.findViewById(IdResources.progressBar) as ProgressBar?
        legalInfo = view.findViewById(IdResources.legalInfo) as LinkTextView?

        setupVersionText(view)

        setupUpdateButton(view)
        setupLogo(view)
        setupToolbar(view)

        // The image may be absent from the layout, so the listener is set only when it exists. A
        // tap passes a fixed page and title to presenter.openLink.
        view.findViewById<ImageView>(IdResources.hearstLogo)?.setOnClickListener {
            presenter.openLink("http://www.publisher.example/projects/rn/", "Sample Publishing House")
        }
    }

    private fun setupLogo(view: View) {
        val logo = view.findViewById<ImageView>(IdResources.logo)
        val ctx = context
        if (ctx != null && logo != null) {
            // The logo resource is chosen per context by AppLogoUtils rather than fixed in the
            // layout.
            val id: Int = AppLogoUtils.getLogoRes(ctx)
            logo.setImageResource(id)
        }
    }

    private fun setupToolbar(view: View) {
        setHasOptionsMenu(true)
        val toolbar = view.findViewById<Toolbar>(IdResources.toolbar)
        toolbar.title = getString(StringResources.about_the_app)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)

        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupUpdateButton(view: View) {
        val ctx = context
        if (ctx != null) {

            // The query completes later. Only a success listener is attached, so a failed query
            // leaves the button as the layout defines it.
            val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(ctx)
            val button = view.findViewById<Button>(IdResources.updateButton)

            // The button is made visible and wired only when the update availability is 2
            // (UPDATE_AVAILABLE).
            // Otherwise it keeps the visibility the layout gives it.
            appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == 2) {
                    if (button != null) {
                        ViewUtils.setVisible(button, true)
                    }
                    button?.setOnClickListener {
                        // Passes CoreApp.appVersion, the same value shareApp appends to its store
                        // address.
                        ToastUtils.openAppInMarket(ctx, (ctx.applicationContext as CoreApp).appVersion)
                    }
                }
            }
        }
    }

    private fun setupVersionText(view: View) {
        val versionTextView = view.findViewById(IdResources.versionTextView) as TextView?
        val ctx = context

        val coreApp = ctx?.applicationContext as? CoreApp
        // If the application context is not a CoreApp, the text gets an empty version and build 0
        // instead of crashing.
        val version: String = coreApp?.packageName2 ?: ""
        // With the setting on, version "1.2" and code 45 give the version-and-build string.
        // Otherwise only "1.2" is formatted.
        if (userPreferencesStorage.isNotificationsEnabled()) {
            val versionCode = coreApp?.versionCode ?: 0
            versionTextView?.text = getString(StringResources.about_version_and_build, version, versionCode)
        } else {
            versionTextView?.text = getString(StringResources.about_version, version)
        }
    }

    private fun shareApp(): Boolean {
        val ctx = context
        if (ctx != null) {
            // Shares the store details address built from CoreApp.appVersion.
            ToastUtils.shareText(
                ctx,
                "https://play.google.com/store/apps/details?id=" + (ctx.applicationContext as CoreApp).appVersion
            )
        }
        // Returns true even without a context, so the share tap is still consumed.
        return true
    }

    override fun isSubscribed(): Boolean {
        return this.presenter.goBack()
    }

    override fun showLoading() {
        progressBar?.visibility = View.VISIBLE
    }

    override fun showLegalInfoData(companyData: CachedLegalInfo) {
        progressBar?.visibility = View.GONE
        // The HTML is rendered with a navigator so its links open inside the app through the
        // presenter.
        legalInfo?.let {
            HtmlTextUtils.setHtmlText(
                it,
                companyData.legalInfo,
                object : ScreenNavigator {
                    override fun navigateTo(link: String) {
                        // Links from the legal text carry no title.
                        this@AboutTheAppFragment.presenter.openLink(link, "")
                    }
                }
            )
        }
    }

    override fun showError(error: Throwable) {
        // Only the progress bar is hidden; no error is shown, and the legal text keeps whatever it
        // held before.
        progressBar?.visibility = View.GONE
    }

    companion object {
        fun newInstance(): AboutTheAppFragment {
            return AboutTheAppFragment()
        }
    }
}
