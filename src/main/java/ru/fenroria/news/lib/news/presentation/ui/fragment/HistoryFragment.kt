/*
 * Shows the history list on top of AbstractListFragment. onCreate injects dependencies, reads the
 * "is_nested" flag into isToolbarHidden, sets the title and then builds a NewsListAdapter2. The
 * adapter's item callbacks and load-more hook all call HistoryFragmentPresenter. Selecting or
 * opening an item is passed up to the parent fragment when it implements ListInteractionListener
 * and is dropped otherwise. A failed load shows a no-history empty state.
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
import ru.fenroria.news.lib.news.R
import ru.fenroria.news.lib.news.presentation.presenter.HistoryFragmentPresenter
import ru.fenroria.news.lib.news.presentation.ui.adapter.NewsListAdapter2
import unnamed.CommentUpdater
import unnamed.HistoryInteractor
import unnamed.LayoutProviderFactory
import unnamed.PreferencesFacade
import unnamed.ThemeTextStyle
import unnamed.getCoreComponent

class HistoryFragment : AbstractListFragment() {
	@Inject
	lateinit var historyInteractor: HistoryInteractor

	@Inject
	lateinit var preferencesFacade: PreferencesFacade

	@InjectPresenter
	override lateinit var presenter: HistoryFragmentPresenter
	private var listener: AbstractListFragment.ListInteractionListener? = null
	@ProvidePresenter
	fun createPresenter(): HistoryFragmentPresenter {
		// router, resolveNewsLinkInteractor and getMenuInteractor come from AbstractListFragment,
		// and isToolbarHidden must already be read from the arguments.
		return HistoryFragmentPresenter(historyInteractor, isToolbarHidden, router, LayoutProviderFactory.create(requireContext()), resolveNewsLinkInteractor, getMenuInteractor)
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		val parent = parentFragment
		// The listener is taken only from the parent fragment, never from the activity.
		if (parent is AbstractListFragment.ListInteractionListener) {
			listener = parent
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		// Injection and isToolbarHidden must be set before super.onCreate because createPresenter
		// reads both. With no arguments, the toolbar is shown.
		activity?.getCoreComponent()?.injectHistory(this)
		isToolbarHidden = arguments?.getBoolean("is_nested", false) ?: false
		title = getString(R.string.history)
		super.onCreate(savedInstanceState)
		// updateText opens the news item with its title, and updateTitle opens a section.
		// updateRating ignores the rating and treats the call as a click on the item.
		val handler: CommentUpdater = object : CommentUpdater {
			override fun updateText(item: Long, title: String) {
				presenter.openNewsWithTitle(item, title)
			}

			override fun updateTitle(item: Long, title: String) {
				presenter.openSection(item, title)
			}

			override fun updateRating(item: Long, rating: Int) {
				presenter.onItemClicked(item)
			}

		}
		// The presenter is read only when a callback fires, so building the adapter does not touch
		// it.
		val fetchMoreListener: () -> Unit = { presenter.loadMore() }
		val textStyle = ThemeTextStyle()
		// viewMode takes the value of preferencesFacade.getUserId() as it stands.
		adapter = NewsListAdapter2(handler, fetchMoreListener, textStyle, glide = Glide.with(this), viewMode = preferencesFacade.getUserId())
	}

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		inflater.inflate(R.menu.overflow_menu, menu)
		super.onCreateOptionsMenu(menu, inflater)
	}

	override fun onDetach() {
		super.onDetach()
		listener = null
	}

	override fun showNewsById(itemId: Long, position: Int) {
		listener?.onItemSelected(itemId, position)
	}

	override fun onItemOpened(itemId: Long) {
		listener?.onItemOpened(itemId)
	}

	override fun showError(clearBeforeLoad: Boolean, error: Throwable?) {
		super.showError(clearBeforeLoad, error)

		// Only a real error swaps in the error icon and the no_history text; a null error leaves
		// the base handling alone.
		if (error != null) {
			emptyStateView?.setViewData(R.drawable.error_icon, R.string.no_history)
		}
	}

	companion object {
		fun newInstance(isNested: Boolean): HistoryFragment {
			val fragment = HistoryFragment()
			val bundle = Bundle()
			bundle.putBoolean("is_nested", isNested)
			fragment.arguments = bundle
			return fragment
		}
	}
}
