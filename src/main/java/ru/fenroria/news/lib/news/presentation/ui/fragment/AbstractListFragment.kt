/*
 * Provides a base list screen that subclasses finish by supplying a presenter and an adapter.
 * onCreateView looks up the toolbar, app bar, list, swipe-refresh, empty-state view, offline label
 * and scroll-to-top button. onActivityCreated then wires the toolbar, the overflow popup, the
 * RecyclerView, pull-to-refresh and the scroll-to-top button. User actions such as menu taps,
 * refresh pulls and popup choices are forwarded to the presenter. The presenter drives the screen
 * back through the ListFragmentView methods, which switch between the loading, error and content
 * states, feed the adapter, and take the toolbar title from section headers.
 */
package ru.fenroria.news.lib.news.presentation.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import javax.inject.Inject
import ru.fenroria.news.lib.core.ui.BaseViewFragment
import ru.fenroria.news.lib.core.ui.widget.EmptyStateView
import ru.fenroria.news.lib.core.ui.widget.WrapContentLinearLayoutManager
import ru.fenroria.news.lib.news.presentation.presenter.NewsScreenActions
import ru.fenroria.news.lib.news.presentation.ui.adapter.NewsListAdapter2
import ru.fenroria.news.lib.news.presentation.ui.widget.MenuListener
import ru.fenroria.news.lib.news.presentation.ui.widget.MenuPopup
import ru.fenroria.news.lib.news.presentation.view.ListFragmentView
import unnamed.CollectionUtils
import unnamed.DimenIds
import unnamed.FeedItem
import unnamed.HasSubscription
import unnamed.IdRes2
import unnamed.LayoutIds
import unnamed.LinkResolver
import unnamed.MarginDividerDecoration
import unnamed.MenuContainer
import unnamed.MenuUseCase
import unnamed.NewsList
import unnamed.ResIds
import unnamed.Router
import unnamed.RubricItem
import unnamed.SectionHeaderItem
import unnamed.ViewUtils

abstract class AbstractListFragment : BaseViewFragment(), ListFragmentView, HasSubscription {

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var getMenuInteractor: MenuUseCase

    @Inject
    lateinit var resolveNewsLinkInteractor: LinkResolver

    /**
     * initRecyclerView attaches this once, so a subclass must assign it before onActivityCreated
     * runs. Otherwise the list gets a null adapter.
     */
    protected var adapter: NewsListAdapter2? = null
    /**
     * This is read only in onActivityCreated. When it is true, the app bar is hidden and no
     * options menu is registered.
     */
    protected var isToolbarHidden: Boolean = false
    /**
     * This is assigned only when a context and a toolbar exist. setOverflowMenuShown and
     * showOverflowMenu touch it without a check, so calling them without a toolbar throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var overflowMenu: MenuPopup
    private var appBar: AppBarLayout? = null
    private var scrollToTopButton: FloatingActionButton? = null
    var recyclerView: RecyclerView? = null
        private set
    private var toolbar: Toolbar? = null
    private var swipeRefresh: SwipeRefreshLayout? = null
    var emptyStateView: EmptyStateView? = null
        private set
    var offlineLabel: FrameLayout? = null
        private set
    /**
     * When true, showNews replaces the section title with the name of the section's first
     * category.
     */
    var sectionFlag: Boolean? = null
    override val layoutRes: Int = LayoutIds.fragment_list
    /**
     * The title is applied to the toolbar in initToolbar and is overwritten by showNews whenever a
     * section header supplies one.
     */
    var title: String = ""

    abstract val presenter: NewsScreenActions


    /**
     * Callbacks for an item chosen from a row menu (item id and menu item id) or for an item that
     * is opened.
     */
    interface ItemCallbacks {
        fun onItemSelected(itemId: Long, menuItemId: Int)

        fun onItemOpened(itemId: Long)
    }

    /** The events a list hands to its modular parent: ItemCallbacks under the name the favourites and history lists use. */
    interface ListInteractionListener : ItemCallbacks


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is inflated without attaching it to the container, because the fragment manager
        // attaches the returned view itself.
        val view = inflater.inflate(layoutRes, container, false)
        offlineLabel = view.findViewById(IdRes2.offlineLabel)
        appBar = view.findViewById(IdRes2.appBar)
        scrollToTopButton = view.findViewById(IdRes2.scrollToTopButton)
        recyclerView = view.findViewById(IdRes2.listRecyclerView)
        toolbar = view.findViewById(IdRes2.toolbar)
        swipeRefresh = view.findViewById(IdRes2.swipeRefreshLayout)
        emptyStateView = view.findViewById(IdRes2.emptyStateView)
        return view
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The toolbar and the options menu are set up only when the toolbar is shown. Otherwise
        // only the app bar is hidden, and the overflow popup is still attempted below.
        if (!isToolbarHidden) {
            initToolbar()
            setHasOptionsMenu(true)
        } else
            appBar?.let { ViewUtils.setVisible(it, false) }

        initOverflowMenu()
        initRecyclerView()
        initRefresh()
        initScrollToTop()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home returns presenter.isActive() and the sections item returns
            // presenter.canGoBack(), so the presenter's answer decides whether the event counts as
            // handled.
            android.R.id.home -> return presenter.isActive()
            IdRes2.sections -> return presenter.canGoBack()
            else -> return super.onOptionsItemSelected(item)
        }
    }

    private fun initToolbar() {
        toolbar?.title = title

        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        val actionBar = (activity as AppCompatActivity).supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)

    }

    private fun initOverflowMenu() {
        val ctx = context
        if (ctx == null || toolbar == null) {
            return
        }
        // Each popup choice calls one presenter method: favourite calls showLoading2, history
        // calls close, handleError calls showNews with the rubric, and handleResponse calls
        // showStory with the feed item. Any exception from these calls is swallowed.
        overflowMenu = MenuPopup.factory.create(ctx, toolbar!!, object : MenuListener {

            override fun onFavoriteClick() {

                try {
                    presenter.showLoading2()
                } catch (e: Exception) {
                }

            }

            override fun onHistoryClick() {
                try {
                    presenter.close()
                } catch (e: Exception) {
                }

            }

            override fun handleError(rubricItem: RubricItem) {
                try {
                    presenter.showNews(rubricItem)
                } catch (e: Exception) {
                }

            }

            override fun handleResponse(themeItem: FeedItem) {
                try {
                    presenter.showStory(themeItem)
                } catch (e: Exception) {
                }

            }
        })
    }

    private fun initRecyclerView() {
        // A fixed size is declared, so item changes do not make the RecyclerView re-measure
        // itself.
        recyclerView?.layoutManager = WrapContentLinearLayoutManager(context)
        recyclerView?.setHasFixedSize(true)
        recyclerView?.adapter = adapter

        val margin = resources.getDimension(DimenIds.standard_margin)
        // The same standard margin is passed as both arguments of the divider decoration.
        recyclerView?.addItemDecoration(MarginDividerDecoration(margin, margin))

        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Any vertical movement closes the soft keyboard.
                if (dy != 0) {
                    ViewUtils.hideKeyboard(this@AbstractListFragment)
                }
                // Scrolling down hides the scroll-to-top button. Scrolling up, or a scroll event
                // with dy of 0, shows it.
                if (dy > 0) {
                    scrollToTopButton?.hide()
                } else {
                    scrollToTopButton?.show()
                }
            }
        })

    }

    private fun initScrollToTop() {
        if (scrollToTopButton != null) {
            scrollToTopButton!!.setOnClickListener { view -> scrollListToTop(view) }
        }
    }

    private fun initRefresh() {
        if (swipeRefresh != null) {
            swipeRefresh!!.setOnRefreshListener { onRefreshRequested() }
            // The spinner arrow uses the accent colour and its background is white.
            swipeRefresh!!.setColorSchemeColors(ContextCompat.getColor(swipeRefresh!!.context, ResIds.colorAccent))
            if (swipeRefresh!!.context != null) {
                swipeRefresh!!.setProgressBackgroundColorSchemeColor(
                        ContextCompat.getColor(swipeRefresh!!.context, ResIds.white))
            }
        }
    }

    private fun onRefreshRequested() {
        presenter.refreshContent()
    }

    private fun scrollListToTop(view: View?) {
        try {
            // A smooth scroll to position 0 animates back to the first row. Any exception is
            // ignored.
            recyclerView?.smoothScrollToPosition(0)
        } catch (e: Exception) {
        }

    }

    override fun setOverflowMenuShown(shown: Boolean) {
        if (shown) {
            // The popup is shown anchored to the toolbar it was created with.
            overflowMenu.showAtAnchor()
        } else {
            overflowMenu.dismiss()
        }
    }

    override fun showOverflowMenu(menuContainer: MenuContainer) {
        overflowMenu.updateMenu(menuContainer)
    }

    override fun showLoading(show: Boolean) {
        if (show) {
            // While loading, pull-to-refresh is disabled and its spinner is stopped, so only the
            // empty-state loader shows. The list becomes INVISIBLE rather than GONE, so it keeps
            // its layout space.
            swipeRefresh?.isEnabled = false
            swipeRefresh?.isRefreshing = false
            emptyStateView?.showLoading(true)
            emptyStateView?.visibility = View.VISIBLE
            recyclerView?.visibility = View.INVISIBLE
        } else {
            // When loading ends, pull-to-refresh is enabled again, the empty-state view is removed
            // from layout and the list is shown.
            swipeRefresh?.isEnabled = true
            swipeRefresh?.isRefreshing = false
            emptyStateView?.visibility = View.GONE
            recyclerView?.visibility = View.VISIBLE
        }

    }

    override fun showError(isEmpty: Boolean, error: Throwable?) {
        // When isEmpty is true, the empty-state view is shown and the list is hidden, and the
        // reverse when it is false. The error itself is not used here.
        if (emptyStateView != null) {
            ViewUtils.setVisible(emptyStateView!!, isEmpty)
        }
        if (recyclerView != null) {
            ViewUtils.setVisible(recyclerView!!, !isEmpty)
        }
    }


    override fun isSubscribed(): Boolean {
        // The subscription state is whatever presenter.isActive() reports.
        return presenter.isActive()
    }

    override fun applyFlag(flag: Boolean) {
        // The footer change is posted with postViewAction rather than applied directly, and an
        // exception from the adapter is ignored.
        postViewAction {
            try {
                adapter?.setLoadingFooter(flag)
            } catch (e: Exception) {
            }
        }
    }

    override fun setRefreshing(refreshing: Boolean) {
        swipeRefresh?.isRefreshing = refreshing
    }

    override fun showNews(newsModel: NewsList) {
        // The adapter update is posted, while the title scan below runs straight away on the
        // calling thread.
        postViewAction {
            try {
                showLoading(false)
                adapter?.setNews(newsModel)
            } catch (e: Exception) {
            }
        }
        try {
            // Every SectionHeaderItem is visited, so the last header that sets a title wins. For
            // example, headers titled "A" and then "B" leave "B" in the toolbar.
            for (x in newsModel.newsList) {
                if (x is SectionHeaderItem)
                {
                    if (x.section.title.isNotEmpty()) {
                        title = x.section.title
                        toolbar?.setTitle(title)
                    }
                    // With sectionFlag true and a first category present, that category's name
                    // replaces the header title set just above. An exception from the scan, such
                    // as a null name reaching the !! operator, is swallowed and leaves the title
                    // as it was at that point.
                    if (sectionFlag == true && CollectionUtils.first(x.section.categories) != null && !x.section.categories.isEmpty()) {
                        val m = CollectionUtils.first(x.section.categories)
                        title = m?.name!!
                        toolbar?.setTitle(title)
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

}
