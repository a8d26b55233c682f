/*
 * Shows the user's favorite news as a list built on AbstractListFragment. Before super.onCreate,
 * onCreate injects dependencies and sets the nested flag and title; it then creates the adapter,
 * whose callbacks all forward to the presenter. Opening and selecting an item are passed up to the
 * parent fragment when it implements ListInteractionListener; that listener is attached in
 * onAttach and cleared in onDetach.
 */
package ru.fenroria.news.lib.news.presentation.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater

import com.bumptech.glide.Glide

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.fenroria.news.lib.news.presentation.presenter.FavoriteFragmentPresenter
import ru.fenroria.news.lib.news.presentation.ui.adapter.SwipeDeleteAdapter

import unnamed.CommentUpdater
import unnamed.DrawableResources
import unnamed.FavoriteInteractor
import unnamed.FavoriteUseCase
import unnamed.LayoutProviderFactory
import unnamed.MenuResources
import unnamed.SettingsStore2
import unnamed.StateHolder
import unnamed.StringResources
import unnamed.ThemeTextStyle
import unnamed.getCoreComponent

class FavoriteFragment : AbstractListFragment() {

    @InjectPresenter
    override lateinit var presenter: FavoriteFragmentPresenter

    @Inject
    lateinit var setFavoriteNewsInteractor: FavoriteUseCase

    @Inject
    lateinit var eventBus: StateHolder

    @Inject
    lateinit var favoriteInteractor: FavoriteInteractor

    @Inject
    lateinit var preferencesFacade: SettingsStore2

    private var listener: AbstractListFragment.ListInteractionListener? = null


    /**
     * Base handling runs first. Only when an actual error is given does the empty state switch to
     * the no-favorites icon and message, so a null error leaves the base view as it is.
     */
    override fun showError(isEmpty: Boolean, error: Throwable?) {
        super.showError(isEmpty, error)
        error ?: return
        emptyStateView?.setViewData(DrawableResources.no_favorite_icon, StringResources.favorite_not_found)
    }

    /**
     * Both forwards do nothing when the parent fragment is not a listener.
     */
    override fun showNewsById(itemId: Long, removingPosition: Int) {
        listener?.onItemSelected(itemId, removingPosition)
    }

    override fun onItemOpened(itemId: Long) {
        listener?.onItemOpened(itemId)
    }

    /**
     * Combines the injected fields with router, resolveNewsLinkInteractor and getMenuInteractor
     * from the base class, and uses isToolbarHidden as set in onCreate.
     */
    @ProvidePresenter
    fun createPresenter(): FavoriteFragmentPresenter = FavoriteFragmentPresenter(
        eventBus,
        setFavoriteNewsInteractor,
        LayoutProviderFactory.create(requireContext()),
        favoriteInteractor,
        isToolbarHidden,
        router,
        resolveNewsLinkInteractor,
        getMenuInteractor
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (parentFragment is AbstractListFragment.ListInteractionListener) {
            listener = parentFragment as AbstractListFragment.ListInteractionListener
        }
    }

    /**
     * Injection, isToolbarHidden and title are set before super.onCreate because createPresenter
     * reads isToolbarHidden and the injected fields. Missing arguments or a missing "is_nested" give
     * false.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        activity?.let { it.getCoreComponent()?.injectFavorite(this) }
        isToolbarHidden = arguments?.getBoolean("is_nested") ?: false
        title = getString(StringResources.favorite)
        super.onCreate(savedInstanceState)
        // The callbacks read presenter only when they fire. The first lambda passes its argument
        // to setFavorite, and the last requests the next page through loadMore.
        adapter = SwipeDeleteAdapter(
            {
                presenter.setFavorite(it)
            },
            object : CommentUpdater {
                override fun updateRating(commentId: Long, rating: Int) {
                    presenter.onItemClicked(commentId)
                }

                override fun updateText(commentId: Long, title: String) {
                    presenter.openNewsWithTitle(commentId, title)
                }

                override fun updateTitle(commentId: Long, title: String) {
                    presenter.openSection(commentId, title)
                }
            },
            {
                presenter.loadMore()
            },
            ThemeTextStyle(),
            Glide.with(this),
            preferencesFacade.getUserId()
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(MenuResources.overflow_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    companion object Factory {
        /**
         * The flag is stored under "is_nested", the key onCreate reads into isToolbarHidden.
         */
        fun createWithNested(isNested: Boolean): FavoriteFragment {
            val fragment = FavoriteFragment()
            val fragmentArguments = Bundle()
            fragmentArguments.putBoolean("is_nested", isNested)
            fragment.arguments = fragmentArguments
            return fragment
        }
    }
}
