/*
 * Shows one news list and wires it to NewsListFragmentPresenter. onCreate injects services, turns
 * the NewsListParams argument into a title, the toolbar flag and a NewsListParameter, then builds
 * an adapter whose clicks and load-more requests go to the presenter. The presenter drives the
 * screen back through the view methods: errors choose an empty-state layout, and loading,
 * selection and opening are forwarded to the parent fragment when it implements
 * NewsListInteractionListener. readArguments must run before createPresenter and the adapter,
 * since both read its results.
 */
package ru.fenroria.news.lib.news.presentation.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import com.bumptech.glide.Glide
import java.io.Serializable
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.fenroria.news.lib.core.CoreApp
import ru.fenroria.news.lib.core.ads.NativeAdManager
import ru.fenroria.news.lib.core.exception.DataNotFoundException
import ru.fenroria.news.lib.core.exception.NoInternetConnectionException
import ru.fenroria.news.lib.core.ui.widget.EmptyStateView
import ru.fenroria.news.lib.news.presentation.presenter.NewsListFragmentPresenter
import ru.fenroria.news.lib.news.presentation.presenter.NewsScreenActions
import ru.fenroria.news.lib.news.presentation.ui.adapter.NewsListAdapter
import ru.fenroria.news.lib.news.presentation.view.NewsListFragmentView
import unnamed.CommentUpdater
import unnamed.DrawableResources
import unnamed.LayoutProviderFactory
import unnamed.NetworkManager
import unnamed.NewsListInteractor
import unnamed.NewsListParameter
import unnamed.PlaceholderInserter
import unnamed.PreferencesFacade
import unnamed.ReadMarkColorizer
import unnamed.getCoreComponent
import unnamed.hideKeyboard
import unnamed.isConnected
import unnamed.setVisible
import unnamed.IdResources
import unnamed.StringResources
import unnamed.MenuResources

open class NewsListFragment : AbstractListFragment(), NewsListFragmentView {

    /**
     * Contract for a parent that wants list events; onAttach takes it only from parentFragment,
     * never from the activity.
     */
    interface NewsListInteractionListener : ItemCallbacks {
        fun onLoadingChanged(loading: Boolean)
    }

    @Inject
    lateinit var getNewsListInteractor: NewsListInteractor

    @Inject
    lateinit var networkManager: NetworkManager

    @Inject
    lateinit var preferencesFacade: PreferencesFacade

    @InjectPresenter
    override lateinit var presenter: NewsListFragmentPresenter

    /**
     * Filled only by readArguments; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var listParams: NewsListParameter

    /**
     * Null when the parent does not implement the listener, or after onDetach; the forwarding
     * methods then drop their events.
     */
    private var interactionListener: NewsListInteractionListener? = null

    /** Set when the list shows all news (the search screen's title marker). */
    private var isAllNews = false

    companion object {
        /**
         * Stores params under "extra_list_params", the key readArguments looks up.
         */
        fun newInstance(params: NewsListParams) = NewsListFragment().apply {
            arguments = Bundle().apply {
                putSerializable("extra_list_params", params)
            }
        }
    }

    /**
     * Serializable so it can travel in the arguments Bundle. All filters default to empty strings
     * and startPosition to 0. A title of "isSearchTitle" is a marker, not shown text.
     */
    class NewsListParams(val title: String,
                         val rubric: String = "",
                         val theme: String = "",
                         val tag: String = "",
                         val format: String = "",
                         val query: String = "",
                         val startPosition: Int = 0,
                         val searchable: Boolean = false,
                         val themeAlias: String = "",
                         val newsAlias: String = ""
    ) : Serializable

    /**
     * Missing or mistyped arguments give params = null: the toolbar stays visible, the title
     * becomes the all-news string and every filter is empty or 0. Example: title "Sport" is shown
     * as is, while "" or "isSearchTitle" both show the all-news string.
     */
    private fun readArguments() {
        val params = arguments?.getSerializable("extra_list_params") as? NewsListParams
        isToolbarHidden = params?.searchable ?: false
        val title = params?.title ?: ""
        if (title == "isSearchTitle") {
            isAllNews = true
            this.title = activity?.getString(StringResources.all_news) ?: ""
        }
        // With no activity this block is skipped, so the title keeps its previous value, or "" for
        // the search marker.
        activity?.apply {
            this@NewsListFragment.title = (
                if (title.isNotEmpty() && !isAllNews) {
                    params?.title ?: getString(StringResources.all_news)
                } else {
                    getString(StringResources.all_news)
                }
            )
        }
        // Fields are passed by position, so their order must match NewsListParameter's
        // constructor.
        listParams =
                NewsListParameter(
                        params?.rubric ?: "",
                        params?.theme ?: "",
                        params?.tag ?: "",
                        params?.format ?: "",
                        params?.query ?: "",
                        params?.startPosition ?: 0,
                        params?.themeAlias ?: "",
                        params?.newsAlias ?: ""
                )
    }

    /**
     * Called by the Moxy binder. PlaceholderInserter receives the negated connectivity at creation
     * time, e.g. true if the device is offline then; later network changes cannot alter that
     * value. router, resolveNewsLinkInteractor and getMenuInteractor are inherited members.
     * requireContext throws IllegalStateException if the fragment is not attached.
     */
    @ProvidePresenter
    open fun createPresenter() =
            NewsListFragmentPresenter(
                    isToolbarHidden, getNewsListInteractor, networkManager,
                    listParams,
                    PlaceholderInserter(
                            preferencesFacade,
                            !requireContext().isConnected()),
                    LayoutProviderFactory.create(requireContext()),
                    router,
                    resolveNewsLinkInteractor,
                    getMenuInteractor
            )



    /**
     * The base class runs first, then the error type picks the empty-state icon and texts. A null
     * error leaves the empty state as it was, and nothing happens if emptyStateView is null. Every
     * variant's button calls presenter.refreshList. Example: NoInternetConnectionException shows
     * the connection icon with network_error, while any unmatched exception shows the error icon
     * with news_loading_error.
     */
    override fun showError(show: Boolean, error: Throwable?) {
        super.showError(show, error)
        when (error) {
            null -> {
                // do nothing
            }
            is DataNotFoundException -> {
                emptyStateView?.setViewData(
                        DrawableResources.error_icon,
                        StringResources.empty_list,
                        StringResources.load_again,
                        object : EmptyStateView.ButtonClickListener {
                            override fun onButtonClicked() {
                                presenter.refreshList()
                            }
                        }
                )
            }
            is NoInternetConnectionException -> {
                emptyStateView?.setViewData(
                        DrawableResources.connection_icon,
                        StringResources.network_error,
                        StringResources.load_again,
                        object : EmptyStateView.ButtonClickListener {
                            override fun onButtonClicked() {
                                presenter.refreshList()
                            }
                        }
                )
            }
            else -> {
                emptyStateView?.setViewData(
                        DrawableResources.error_icon,
                        StringResources.news_loading_error,
                        StringResources.load_again,
                        object : EmptyStateView.ButtonClickListener {
                            override fun onButtonClicked() {
                                presenter.refreshList()
                            }
                        }
                )
            }
        }
    }

    /**
     * Maps the presenter's flag onto offlineLabel only; this is a no-op when the label is null.
     */
    override fun setLoadingVisible(visible: Boolean) {
        offlineLabel?.setVisible(visible)
    }

    override fun onLoadingChanged(loading: Boolean) {
        interactionListener?.onLoadingChanged(loading)
    }

    override fun showNewsById(id: Long, position: Int) {
        interactionListener?.onItemSelected(id, position)
    }

    /**
     * The keyboard is hidden after forwarding, even when no listener is attached.
     */
    override fun onItemOpened(id: Long) {
        interactionListener?.onItemOpened(id)
        hideKeyboard()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (parentFragment is NewsListInteractionListener)
            interactionListener = parentFragment as NewsListInteractionListener
    }

    /**
     * Order matters: injection fills the lateinit services, and readArguments then sets listParams
     * and isToolbarHidden before super.onCreate and before the adapter reads listParams.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        activity?.getCoreComponent()?.injectNewsList(this)
        readArguments()
        super.onCreate(savedInstanceState)
        // Adapter callbacks are remapped: updateTitle opens a section, updateText opens news with
        // that title, and updateRating ignores the rating and reports a plain item click. The
        // application-context cast throws ClassCastException unless the application is a CoreApp.
        adapter = NewsListAdapter(
                object : CommentUpdater {
                    override fun updateTitle(id: Long, title: String) {
                        presenter.openSection(id, title)
                    }

                    override fun updateText(id: Long, title: String) {
                        presenter.openNewsWithTitle(id, title)
                    }

                    override fun updateRating(id: Long, rating: Int) {
                        presenter.onItemClicked(id)
                    }
                },
                { presenter.loadMore() },
                ReadMarkColorizer(),
                listParams,
                NativeAdManager(requireContext().applicationContext),
                (requireContext().applicationContext as CoreApp).adsStorage,
                Glide.with(this),
                preferencesFacade.getUserId()
        )
    }

    /**
     * Adds this list's menu before the base class handles the menu.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(MenuResources.news_list_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Clearing the reference stops events reaching a parent the fragment no longer belongs to.
     */
    override fun onDetach() {
        super.onDetach()
        interactionListener = null
    }

    /**
     * For the search item, presenter.onNavigateBack's result is returned as the handled flag;
     * other items go to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            IdResources.search -> presenter.onNavigateBack()
            else -> super.onOptionsItemSelected(item)
        }
    }
}
