/*
 * Shows the settings of the user's weather widgets in a ViewPager, one page each, under a Moxy
 * presenter built from router and getWidgetDataInteractor. The presenter switches the screen
 * between three states. showLoading swaps the progress bar and the pager. showWidgets fills the
 * adapter and shows the page indicator only for more than one widget. showError hides both and
 * shows a message chosen by the error's type. Back and the toolbar's up arrow both go to
 * presenter.onBackPressed.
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
import ru.fenroria.news.lib.profile.presentation.presenter.WeatherWidgetSettingsFragmentPresenter
import ru.fenroria.news.lib.profile.presentation.view.WeatherWidgetSettingsFragmentView
import unnamed.GetWidgetDataInteractor
import unnamed.HasSubscription
import unnamed.IdResources
import unnamed.LayoutResources
import unnamed.Router
import unnamed.StringResources
import unnamed.ViewUtils
import unnamed.WeatherWidget
import unnamed.WidgetPagerAdapter
import unnamed.getComponent

/**
 * The weather widgets on the home screen, one settings page each (as the news widgets' list is
 * built): a pager with a page indicator, or a message when there are none.
 */
class WeatherWidgetSettingsFragment : BaseViewFragment(), WeatherWidgetSettingsFragmentView, HasSubscription {

    companion object {
        /**
         * Takes no arguments; the widgets come from the presenter.
         */
        fun newInstance(): WeatherWidgetSettingsFragment = WeatherWidgetSettingsFragment()
    }

    /**
     * The layout must hold the toolbar, circlePageIndicator, settingsPager, progress and errorText
     * ids read in onViewCreated.
     */
    override val layoutRes: Int = LayoutResources.fragment_widget_weather_settings

    /**
     * Both fields are set in onCreate before super.onCreate, and createPresenter reads them.
     */
    @Inject
    lateinit var router: Router

    @Inject
    lateinit var getWidgetDataInteractor: GetWidgetDataInteractor

    @InjectPresenter
    lateinit var presenter: WeatherWidgetSettingsFragmentPresenter

    /**
     * Created once per fragment in onCreate, so showWidgets always has an adapter even if it runs
     * before the pager exists.
     */
    private lateinit var pagerAdapter: WidgetPagerAdapter
    /**
     * The view fields stay null until onViewCreated, so the show methods reach them through
     * null-safe calls.
     */
    private var pager: ViewPager? = null
    private var pageIndicator: CirclePageIndicator? = null
    private var progressBar: ProgressBar? = null
    private var errorText: TextView? = null

    @ProvidePresenter
    fun createPresenter() = WeatherWidgetSettingsFragmentPresenter(router, getWidgetDataInteractor)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so router and getWidgetDataInteractor are set
        // before the presenter can be asked for.
        activity?.let { getComponent(it)?.injectWeatherWidgetSettings(this) }
        super.onCreate(savedInstanceState)
        // It uses childFragmentManager, so the pager's pages belong to this fragment. It is built
        // here rather than in onViewCreated, so a rebuilt view gets the same adapter with its
        // widgets.
        pagerAdapter = WidgetPagerAdapter(childFragmentManager)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this the up arrow would not reach onOptionsItemSelected.
        setHasOptionsMenu(true)
        val toolbar = view.findViewById<Toolbar>(IdResources.toolbar)
        toolbar.title = getString(StringResources.weather_widgets)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)

        pageIndicator = view.findViewById(IdResources.circlePageIndicator)
        pager = view.findViewById(IdResources.settingsPager)
        progressBar = view.findViewById(IdResources.progress)
        errorText = view.findViewById(IdResources.errorText)
        pager?.adapter = pagerAdapter
        // Keeps one page on each side of the current one built.
        pager?.offscreenPageLimit = 1
    }

    override fun showLoading(loading: Boolean) {
        // For example, true shows the bar and hides the pager, and false does the reverse. The
        // error text is not touched here.
        progressBar?.let { ViewUtils.setVisible(it, loading) }
        pager?.let { ViewUtils.setVisible(it, !loading) }
    }

    override fun showError(error: Throwable) {
        // An error hides both the bar and the pager, so only the message remains.
        progressBar?.let { ViewUtils.setVisible(it, false) }
        pager?.let { ViewUtils.setVisible(it, false) }
        errorText?.let { ViewUtils.setVisible(it, true) }
        // DataNotFoundException means there are no widgets and shows no_widgets_added. Any other
        // error shows loading_widgets_failed.
        errorText?.text = getString(
            if (error is DataNotFoundException) StringResources.no_widgets_added else StringResources.loading_widgets_failed
        )
    }

    override fun showWidgets(widgets: List<WeatherWidget>) {
        pager?.let { ViewUtils.setVisible(it, true) }
        // Widgets are handed to the adapter even when the view is gone, because the adapter lives
        // as long as the fragment.
        pagerAdapter.setWidgets(widgets)
        // For example, one widget hides the indicator and three show it.
        pageIndicator?.let { ViewUtils.setVisible(it, widgets.size > 1) }
        // The indicator is linked after the adapter holds the widgets, so it sees the current page
        // count.
        pager?.let { pageIndicator?.setViewPager(it) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) isSubscribed() else super.onOptionsItemSelected(item)

    override fun isSubscribed(): Boolean = presenter.onBackPressed()
}
