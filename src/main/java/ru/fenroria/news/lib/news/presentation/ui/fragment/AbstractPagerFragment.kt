/*
 * Hosts a pager of news-detail pages and keeps its height matched to the room between the toolbar
 * and the bottom navigation as the app bar collapses and the bottom bar moves. Arguments are read
 * in onCreate before super runs, views are bound in onViewCreated, and onActivityCreated then sets
 * up the action bar, the app-bar and bottom-navigation listeners and the adapter before calling
 * presenter.next(). Swiping reports the page to the presenter through setPosition, and the
 * presenter pushes ids and the current page back through setItemIds and selectPage. Menu creation
 * and item clicks go to one registered menu listener. bottomNavigationController is lateinit and
 * must be assigned before onActivityCreated.
 */
package ru.fenroria.news.lib.news.presentation.ui.fragment

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import java.io.Serializable
import ru.fenroria.news.lib.core.entity.ScrollController
import ru.fenroria.news.lib.core.ui.BaseViewFragment
import ru.fenroria.news.lib.news.presentation.presenter.ControlsActions
import ru.fenroria.news.lib.news.presentation.ui.adapter.NewsDetailsPagerAdapter
import ru.fenroria.news.lib.news.presentation.ui.fragment.PanelState.BETWEEN
import ru.fenroria.news.lib.news.presentation.ui.fragment.PanelState.COLLAPSED
import ru.fenroria.news.lib.news.presentation.ui.fragment.PanelState.EXPANDED
import ru.fenroria.news.lib.news.presentation.ui.fragment.PanelState.NONE
import ru.fenroria.news.lib.news.presentation.ui.widget.CustomViewPager
import ru.fenroria.news.lib.news.presentation.utils.setNavBarLogo
import ru.fenroria.news.lib.news.presentation.view.NewsPagerView
import unnamed.ExchangeCallbacks
import unnamed.IdRes2
import unnamed.LayoutIds
import unnamed.MenuListenerHost
import unnamed.Screen

abstract class AbstractPagerFragment : BaseViewFragment(), NewsPagerView,
        Screen, NewsDetailsFragment.ResumeListener,
        ExchangeCallbacks, MenuListenerHost {
    override val layoutRes: Int = LayoutIds.fragment_news_pager

    abstract val presenter: ControlsActions

    protected lateinit var initialList: List<Long>
    private var pagerAdapter: NewsDetailsPagerAdapter? = null
    protected var position: Int = 0
        private set
    /**
     * Stays NONE until the first app-bar offset callback; computePagerHeight treats NONE the same
     * as EXPANDED.
     */
    var appBarState: PanelState = NONE
    private var toolbar: Toolbar? = null
    lateinit var bottomNavigationController: ScrollController
    /**
     * Written only by the app-bar listener: zero when fully collapsed and minus the total scroll
     * range when fully expanded.
     */
    var verticalOffset: Int = 0
    private var viewPager: CustomViewPager? = null
    private var appBar: AppBarLayout? = null
    lateinit var bottomNavigationListener: ScrollController.ScrollListener

    override fun isSubscribed(): Boolean = presenter.isVisible()

    /**
     * Starts from the bottom navigation's offset and subtracts the toolbar's on-screen y plus,
     * depending on app-bar state, its height or the partial collapse. Example: offset 1800,
     * toolbar height 150 at y 80, expanded, gives 1800 - 150 - 80 = 1570.
     */
    private fun computePagerHeight(): Int {

        val bottomNavigationOffset = bottomNavigationController.getOffset()
        val toolbarHeight = toolbar?.layoutParams?.height ?: 0
        val toolbarOffset = IntArray(2)
        toolbar?.getLocationOnScreen(toolbarOffset)
        val toolbarY = toolbarOffset[1]
        return when (appBarState) {
            NONE, EXPANDED -> bottomNavigationOffset - toolbarHeight - toolbarY
            COLLAPSED -> bottomNavigationOffset - Math.abs(toolbarY)
            BETWEEN -> bottomNavigationOffset - Math.abs(verticalOffset) - toolbarY
        }

    }


    private fun setupAppBarListener() {
        appBar?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            this@AbstractPagerFragment.verticalOffset = Math.abs(verticalOffset) - appBarLayout.totalScrollRange

            // The state comes from the raw offset: the full scroll range means collapsed, zero
            // means expanded.
            if (Math.abs(verticalOffset) ==
                    appBarLayout.totalScrollRange) {//  Collapsed
                appBarState = COLLAPSED
            } else if (Math.abs(verticalOffset) == 0) {  // Expanded
                appBarState = EXPANDED
            } else {  //Somewhere in between
                appBarState = BETWEEN
            }
        })
    }

    private fun setupActionBar() {
        (activity as AppCompatActivity).apply {
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
            supportActionBar?.setNavBarLogo()
            supportActionBar?.setDisplayShowHomeEnabled(true)
        }
    }

    private fun setupViewPager() {
        setupAppBarListener()

        // Resizes up front only if the bottom navigation already reports a nonzero offset;
        // otherwise the first offset change sizes the pager.
        if (bottomNavigationController.getOffset() != 0) {
            updateViewPagerHeight()
        }

        // Kept in a field so that onDestroyView removes this same instance from the controller.
        bottomNavigationListener = object : ScrollController.ScrollListener {
            override fun onOffsetChanged(offset: Int) {
                updateViewPagerHeight()
            }

            override fun onExpandedChanged(expanded: Boolean) = Unit

            override fun onScrollingChanged(scrolling: Boolean) = Unit

        }
        bottomNavigationController.addListener(bottomNavigationListener)

        // Uses the child fragment manager because the pages are fragments nested inside this one.
        pagerAdapter = NewsDetailsPagerAdapter(childFragmentManager)

        // Keeps one page on each side of the current page alive.
        viewPager?.offscreenPageLimit = PAGE_LIMIT
        viewPager?.adapter = pagerAdapter
        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageSelected(position: Int) {
                presenter.setPosition(position)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }
        })
    }

    private fun updateViewPagerHeight() {
        // Throws if called before onViewCreated has bound the pager.
        val layoutParams = viewPager!!.layoutParams
        layoutParams.height = computePagerHeight()
        viewPager?.layoutParams = layoutParams
        viewPager?.requestLayout()
    }

    override fun selectPage(position: Int) {
        // Jumps straight to the page with no scroll animation.
        viewPager?.setCurrentItem(position, false)
    }

    private var menuListener: MenuListenerHost.MenuListener? = null

    override fun addMenuListener(listener: MenuListenerHost.MenuListener) {
        menuListener = listener
    }

    override fun removeMenuListener(listener: MenuListenerHost.MenuListener) {
        // Clears only when the same listener is passed; calling addMenuListener again replaces the
        // earlier one.
        if (listener == menuListener) menuListener = null
    }

    override fun onNewsDetailsResumed() {
        // Rebuilding the menu makes onCreateOptionsMenu ask the current menu listener again.
        activity?.invalidateOptionsMenu()
    }

    override fun setItemIds(list: List<Long>) {
        pagerAdapter?.setIds(list)
    }

    protected open fun readArguments() {
        // If the arguments are missing or hold another type, position falls back to 0 and
        // initialList to an empty list.
        val params = arguments?.getSerializable("extra_fragment_params") as? FragmentParams
        position = params?.position ?: 0
        initialList = params?.initialList ?: emptyList()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setHasOptionsMenu(true)
        setupActionBar()
        setupViewPager()
        presenter.next()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so position and initialList are set before the base class's
        // onCreate runs.
        readArguments()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menuListener?.onCreateMenu(menu, inflater)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onDestroyView() {
        bottomNavigationController.removeListener(bottomNavigationListener)
        // With the adapter cleared, setItemIds does nothing until a new view is set up.
        pagerAdapter = null
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                presenter.isVisible()
            }
            else -> {
                // When no menu listener is registered, the default handling from super applies.
                menuListener?.onItemSelected(item) ?: super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appBar = view.findViewById(IdRes2.appBar)
        toolbar = view.findViewById(IdRes2.toolbar)
        viewPager = view.findViewById(IdRes2.viewPager)
    }

    /**
     * Serializable so it can be stored in the arguments bundle under the key read by
     * readArguments.
     */
    open class FragmentParams(val position: Int, val initialList: List<Long>) : Serializable

    companion object {
        private const val PAGE_LIMIT = 1
    }
}
