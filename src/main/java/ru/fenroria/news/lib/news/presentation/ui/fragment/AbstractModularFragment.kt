/*
 * Hosts a news list and an optional news details pane inside one drawer layout, and subclasses
 * supply only the list fragment and the screen title. Start-up values arrive as a serializable
 * ModularParams in the arguments or the saved state, are copied into fields in onCreate, and are
 * written back in onSaveInstanceState. Once the activity is created, the toolbar and drawer
 * controller are set up, details are shown when an id or alias is present, and the list is
 * attached. After that, list callbacks open or replace the details child, and menu events are
 * split between the two children.
 */
package ru.fenroria.news.lib.news.presentation.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import java.io.Serializable
import ru.fenroria.news.lib.news.R
import ru.fenroria.news.lib.news.presentation.ui.widget.DrawerHandleController
import ru.fenroria.news.lib.news.presentation.utils.setNavBarLogo
import unnamed.HasSubscription
import unnamed.Router
import unnamed.getCoreComponent
import unnamed.setVisible

/**
 * Serves as the listener for both child fragments and as the back-button subscriber, so the
 * children and the router reach the screen only through these overrides.
 */
abstract class AbstractModularFragment : Fragment(),
        NewsListFragment.NewsListInteractionListener, AbstractListFragment.ListInteractionListener,
        NewsDetailsFragment.ResumeListener, HasSubscription {

    /**
     * Lateinit; isSubscribed reads it, so it must be assigned before a home press is handled.
     */
    lateinit var router: Router

    private var listFragment: AbstractListFragment? = null
    private var detailsFragment: NewsDetailsFragment? = null

    private var drawerController: DrawerHandleController? = null
    private var drawerLayout: DrawerLayout? = null
    private var drawerHandle: ImageView? = null
    private var mainFrame: FrameLayout? = null
    private var offlineLabelFrame: FrameLayout? = null

    private var toolbar: Toolbar? = null

    /**
     * When true, taps on list items do not open details; the drawer controller's callback and
     * onItemOpened both write it.
     */
    private var detailsDisabled: Boolean = false

    /**
     * A newsId of zero together with an empty newsAlias means no story was requested at start.
     */
    private var newsId: Long = 0L
    private var categoryId = 0
    private var newsAlias = ""
    private var themeAlias = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        activity?.getCoreComponent()?.injectPlainFragment(this)
        super.onCreate(savedInstanceState)
        readModularParams(savedInstanceState)
    }

    /**
     * Saved state is preferred over arguments, so values changed at run time, such as the newsId
     * set in onItemOpened, survive recreation instead of reverting to the launch values.
     */
    protected open fun readModularParams(savedInstanceState: Bundle?) {
        val params = if (savedInstanceState != null) {
            savedInstanceState.getSerializable(EXTRA_MODULAR_PARAMS) as ModularParams
        } else {
            arguments?.getSerializable(EXTRA_MODULAR_PARAMS) as ModularParams
        }
        detailsDisabled = params.detailsDisabled
        newsId = params.newsId
        categoryId = params.categoryId
        newsAlias = params.newsAlias
        themeAlias = params.themeAlias

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_modular_news, container, false)
        drawerLayout = rootView.findViewById(R.id.listDrawer)
        drawerHandle = rootView.findViewById(R.id.drawerHandle)
        mainFrame = rootView.findViewById(R.id.mainFrame)
        toolbar = rootView.findViewById(R.id.toolbar)

        // The offline label is looked up inside the included layout, not from the root view.
        offlineLabelFrame = rootView.findViewById<View>(R.id.include).findViewById(R.id.offlineLabel)

        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setHasOptionsMenu(true)
        setupActionBar()
        initDrawerController()

        // Details open when either the id or the alias identifies a story: newsId 5 opens details
        // at once, newsId 0 with a non-empty alias also opens them, and newsId 0 with an empty
        // alias shows only the list.
        if (newsId == 0L) {
            if (!newsAlias.isNullOrEmpty()) {
                showDetailsFragment(newsId, categoryId, newsAlias)
            }
        } else {
            showDetailsFragment(newsId, categoryId, newsAlias)
        }
        // Runs on every activity creation; showListFragment reuses a tagged instance when one
        // already exists.
        showListFragment()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Failures while saving state are ignored.
        try {
            super.onSaveInstanceState(outState)
            // detailsDisabled, categoryId, newsId, newsAlias and themeAlias are saved for recreation.
            outState.putSerializable(EXTRA_MODULAR_PARAMS, ModularParams(detailsDisabled, categoryId, newsId, newsAlias, themeAlias))
        } catch(ignored: Exception) {
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Both children add their items to the same menu, details first.
        detailsFragment?.onCreateOptionsMenu(menu, inflater)
        listFragment?.onCreateOptionsMenu(menu, inflater)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home is handed to the router as back; favorite and share belong to details and return
        // false when there is no details pane; anything else goes to the list, or to the default
        // handling when there is no list.
        return if (item.itemId == android.R.id.home) {
            isSubscribed() //handle back button immediately
        } else if (item.itemId == R.id.favorite) {
            detailsFragment?.onOptionsItemSelected(item) ?: false
        } else if (item.itemId == R.id.share) {
            detailsFragment?.onOptionsItemSelected(item) ?: false
        } else {
            listFragment?.onOptionsItemSelected(item) ?: super.onOptionsItemSelected(item)
        }
    }

    private fun setupActionBar() {
        (activity as AppCompatActivity).setSupportActionBar(toolbar)

        val actionBar = (activity as AppCompatActivity).supportActionBar
        if (actionBar != null) {
            // An empty title hides the title text and shows the logo in its place.
            if (screenTitle.isEmpty()) {
                actionBar.setDisplayShowTitleEnabled(false)
                actionBar.setNavBarLogo()
            } else {
                actionBar.title = screenTitle
            }
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun initDrawerController() {
        if (drawerLayout != null && drawerHandle != null && mainFrame != null) {
            // The controller reports its state through the callback, which stores the inverse as
            // detailsDisabled; resetPosition then places the drawer to match the restored flag.
            drawerController = DrawerHandleController(drawerLayout!!, mainFrame!!, drawerHandle!!, { disabled -> detailsDisabled = !disabled })
            drawerController?.resetPosition(detailsDisabled)
        }
    }

    private fun showListFragment() {
        // After recreation the fragment manager already holds the child under this tag, so a new
        // list is created and committed only when none is found.
        listFragment = childFragmentManager.findFragmentByTag(LIST_FRAGMENT_TAG) as? NewsListFragment
        if (listFragment == null) {
            listFragment = createListFragment()
            childFragmentManager.beginTransaction()
                    .replace(R.id.mainFrame, listFragment!!, LIST_FRAGMENT_TAG)
                    .commit()
        }
    }

    override fun onItemSelected(id: Long, categoryId: Int) {
        if (!detailsDisabled) {
            openDetails(id, categoryId)
        }
    }

    /**
     * Opens details for the opened id, then disables further taps until the drawer callback flips
     * the flag back.
     */
    override fun onItemOpened(id: Long) {
        newsId = id
        openDetails(id, categoryId)
        drawerController?.close()
        detailsDisabled = true
    }

    private fun showDetailsFragment(id: Long, categoryId: Int, newsAlias: String) {
        // Uses the same tag lookup as the list: a details fragment is built from the given id,
        // alias and category only when none exists, and only in that case is the toolbar title
        // copied from the list.
        detailsFragment = childFragmentManager.findFragmentByTag(DETAILS_FRAGMENT_TAG) as? NewsDetailsFragment
        if (detailsFragment == null) {
            detailsFragment = NewsDetailsFragment.Companion.invoke(id, newsAlias, categoryId, true)
            childFragmentManager.beginTransaction()
                    .replace(R.id.optionalFrame, detailsFragment!!, DETAILS_FRAGMENT_TAG)
                    .commit()
            syncToolbarTitle()
        }
    }

    private fun openDetails(id: Long, categoryId: Int) {
        // The first open goes through showDetailsFragment with the stored newsAlias; every later
        // open replaces the pane and passes a null alias, so the story is identified by id alone.
        if (detailsFragment == null) {
            showDetailsFragment(id, categoryId, newsAlias)
        } else {
            replaceDetailsFragment(id, categoryId)
        }
    }

    private fun replaceDetailsFragment(id: Long, categoryId: Int) {
        // Committing under the same tag makes a later lookup in showDetailsFragment find this
        // newest details pane.
        detailsFragment = NewsDetailsFragment.Companion.invoke(id, null, categoryId, true)
        childFragmentManager.beginTransaction()
                .replace(R.id.optionalFrame, detailsFragment!!, DETAILS_FRAGMENT_TAG)
                .commit()
    }

    override fun onNewsDetailsResumed() {
        // Invalidating the menu makes onCreateOptionsMenu run again, so the resumed details pane
        // can add its items.
        this@AbstractModularFragment.activity?.invalidateOptionsMenu()
    }

    override fun onLoadingChanged(visible: Boolean) {
        // Does nothing until onCreateView has found the label.
        if(offlineLabelFrame != null)
            offlineLabelFrame!!.setVisible(visible)
    }

    private fun syncToolbarTitle() {
        // The toolbar title is left unchanged when there is no list or its title is null.
        if(listFragment?.title != null) {
            toolbar?.title = listFragment?.title
        }
    }

    abstract val screenTitle: String
    abstract fun createListFragment(): AbstractListFragment

    /**
     * Back is delegated to the router and always reported as handled.
     */
    override fun isSubscribed(): Boolean {
        router.handleBackButton()
        return true
    }

    /**
     * The defaults describe a plain start: details enabled, no category and no story.
     */
    open class ModularParams(val detailsDisabled: Boolean = false,
                             val categoryId: Int = 0,
                             val newsId: Long = 0,
                             val newsAlias: String = "",
                             val themeAlias: String = ""): Serializable

    companion object {
        /**
         * Key shared with subclass factories, used both for arguments and for saved state.
         */
        const val EXTRA_MODULAR_PARAMS = "extra_modular_params"
        private const val DETAILS_FRAGMENT_TAG = "details_fragment_tag"
        private const val LIST_FRAGMENT_TAG = "list_fragment_tag"
    }

}
