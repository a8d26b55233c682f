/*
 * Lists the user's configured news widgets as pages in a ViewPager, with a dot indicator and an
 * error text. The Moxy presenter, built from the injected router and WidgetStorage, reports
 * progress through showLoading, showWidgets and showError. The pager adapter is created in
 * onCreate and attached to the pager in onViewCreated. Up navigation is handed to the presenter's
 * goBack.
 */
package ru.fenroria.news.lib.profile.presentation.ui.fragment

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.fenroria.news.lib.core.exception.DataNotFoundException
import ru.fenroria.news.lib.core.ui.BaseViewFragment
import ru.fenroria.news.lib.core.ui.widget.CirclePageIndicator
import ru.fenroria.news.lib.profile.presentation.presenter.NewsWidgetSettingsFragmentPresenter
import ru.fenroria.news.lib.profile.presentation.view.NewsWidgetSettingsFragmentView
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsWidgetData
import unnamed.HasSubscription
import unnamed.IdResources
import unnamed.LayoutResources
import unnamed.Router
import unnamed.SettingsStore2
import unnamed.StringResources
import unnamed.ViewUtils
import unnamed.WidgetConfigPagerAdapter
import unnamed.WidgetStorage
import unnamed.getComponent

class NewsWidgetSettingsFragment : BaseViewFragment(), NewsWidgetSettingsFragmentView,
    HasSubscription {

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var getNewsWidgetsInteractor: WidgetStorage

    @Inject
    lateinit var preferencesFacade: SettingsStore2

    /**
     * Created in onCreate on the child fragment manager, before any view exists. showWidgets
     * therefore needs onCreate to have run.
     */
    private lateinit var fragmentPagerAdapter: WidgetConfigPagerAdapter

    private var pager: ViewPager? = null
    private var progressBar: ProgressBar? = null
    private var errorText: TextView? = null
    var pageIndicator: CirclePageIndicator? = null
        private set

    @InjectPresenter
    lateinit var presenter: NewsWidgetSettingsFragmentPresenter

    @ProvidePresenter
    fun createPresenter(): NewsWidgetSettingsFragmentPresenter {
        return NewsWidgetSettingsFragmentPresenter(router, getNewsWidgetsInteractor)
    }

    override val layoutRes = LayoutResources.fragment_widget_weather_settings

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(view)

        pageIndicator = view.findViewById(IdResources.circlePageIndicator)
        pager = view.findViewById(IdResources.settingsPager) as ViewPager
        progressBar = view.findViewById(IdResources.progress) as ProgressBar
        errorText = view.findViewById(IdResources.errorText) as TextView

        pager?.adapter = fragmentPagerAdapter
        // Keeps one page on each side of the current page alive.
        pager?.offscreenPageLimit = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so createPresenter finds router and the widget
        // storage set.
        activity?.let {
            getComponent(it)?.injectNewsWidgetSettings(this)
        }
        super.onCreate(savedInstanceState)
        fragmentPagerAdapter = WidgetConfigPagerAdapter(childFragmentManager)
    }

    override fun showLoading(show: Boolean) {
        // The progress bar and pager swap visibility; views not yet found are skipped.
        progressBar?.let { ViewUtils.setVisible(it, show) }
        pager?.let { ViewUtils.setVisible(it, !show) }
    }

    /**
     * Hides progress and pager and shows the error text. A DataNotFoundException means no widgets
     * exist; any other error gets the generic loading failure text.
     */
    override fun showError(error: Throwable) {
        progressBar?.let { ViewUtils.setVisible(it, false) }
        pager?.let { ViewUtils.setVisible(it, false) }
        errorText?.let { ViewUtils.setVisible(it, true) }

        if (error is DataNotFoundException) {
            errorText?.text = getString(StringResources.no_widgets_added)
        } else {
            errorText?.text = getString(StringResources.loading_widgets_failed)
        }

    }

    override fun showWidgets(list: List<NewsWidgetData>) {
        pager?.let { ViewUtils.setVisible(it, true) }
        fragmentPagerAdapter.setWidgets(list)

        // The indicator shows only when there is more than one page: one widget hides it, two show
        // it.
        pageIndicator?.let { ViewUtils.setVisible(it, list.size > 1) }

        pager?.let {
            // The indicator is attached after the adapter gets the new list, so it reads the
            // current page count.
            pageIndicator?.setViewPager(it)
        }
    }

    override fun isSubscribed(): Boolean {
        // The presenter's goBack result is returned as is.
        return presenter.goBack()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> isSubscribed()
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun setupToolbar(view: View) {
        setHasOptionsMenu(true)
        // The cast requires the view with this id to be a Toolbar, and the host to be an
        // AppCompatActivity.
        view.findViewById<View>(IdResources.toolbar)
            .let { it as Toolbar }
            .apply {
                title = getString(StringResources.news_widgets)
                (activity as AppCompatActivity).setSupportActionBar(this)
                (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
            }
    }

    companion object {
        fun newInstance(): NewsWidgetSettingsFragment {
            return NewsWidgetSettingsFragment()
        }
    }
}
