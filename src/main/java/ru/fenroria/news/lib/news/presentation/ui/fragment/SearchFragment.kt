/*
 * Turns the news list into a search: text typed or submitted in the toolbar's SearchView is
 * trimmed and pushed into a subject. The presenter takes that subject over once the view exists
 * and lets it go when the view is destroyed. The presenter itself is built from dependencies the
 * base list fragment already holds.
 */
package ru.fenroria.news.lib.news.presentation.ui.fragment

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import io.reactivex.subjects.PublishSubject
import ru.fenroria.news.lib.news.presentation.presenter.SearchFragmentPresenter
import unnamed.IdResources
import unnamed.LayoutProviderFactory
import unnamed.MenuResources
import unnamed.PlaceholderInserter
import unnamed.StringResources
import unnamed.isConnected

/**
 * The news search: the news list of NewsListFragment whose query comes from a search field in the
 * toolbar. Each typed query goes to SearchFragmentPresenter.bindQueryObservable, which waits for a
 * pause in typing and reloads the list for it.
 */
class SearchFragment : NewsListFragment() {

    /** The text of the search field, as it is typed. */
    private val queries = PublishSubject.create<String>()

    /** The presenter the base class's binder created through createPresenter. */
    private val searchPresenter: SearchFragmentPresenter?
        get() = presenter as? SearchFragmentPresenter

    /**
     * The offline flag given to PlaceholderInserter is read once, here, so a later change of
     * connection does not alter it; requireContext throws if the fragment is not attached.
     */
    override fun createPresenter(): SearchFragmentPresenter =
            SearchFragmentPresenter(
                    isToolbarHidden, getNewsListInteractor, networkManager,
                    listParams,
                    LayoutProviderFactory.create(requireContext()),
                    router,
                    resolveNewsLinkInteractor,
                    getMenuInteractor,
                    PlaceholderInserter(preferencesFacade, !requireContext().isConnected())
            )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(StringResources.search)
        // Without this, onCreateOptionsMenu is never called and no query ever reaches the
        // presenter.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs for every new view and pairs with disposeSearch in onDestroyView; a PublishSubject
        // replays nothing, so text pushed before the presenter subscribes is lost.
        searchPresenter?.bindQueryObservable(queries)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(MenuResources.search_menu, menu)
        // If the menu has no such item, or its action view is not a SearchView, the method returns
        // quietly and no query is ever emitted.
        val item = menu.findItem(IdResources.search_query) ?: return
        val searchView = item.actionView as? SearchView ?: return
        searchView.queryHint = getString(StringResources.search)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Submit and every change both emit, so a submitted query can arrive again after
                // the same changed text; trimming makes "  news " and "news" the same string.
                queries.onNext(query.trim())
                searchView.clearFocus()
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                queries.onNext(newText.trim())
                return true
            }
        })
        item.expandActionView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
            if (item.itemId == IdResources.search_query) false else super.onOptionsItemSelected(item)

    override fun onDestroyView() {
        // Stops the search before super tears the view down; onViewCreated binds the subject again
        // for the next view.
        searchPresenter?.disposeSearch()
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): SearchFragment = SearchFragment().apply {
            arguments = Bundle().apply {
                // The list params carry an empty title; the fragment's title property is set from
                // the string resource in onCreate.
                putSerializable("extra_list_params", NewsListParams(title = ""))
            }
        }
    }
}
