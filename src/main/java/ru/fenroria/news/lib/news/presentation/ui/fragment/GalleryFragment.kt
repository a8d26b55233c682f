/*
 * Shows a full-screen photo gallery driven by GalleryFragmentPresenter through the
 * GalleryFragmentView callbacks. onViewCreated sets up three things: the toolbar, a
 * PhotoGalleryBinder inside pagerFrame, and a drag listener on the host context when that context
 * is a DragSource. Taps and page changes flow from the binder and drag listener to the presenter.
 * The presenter answers through setPhotos, showPage, updateElementsVisibility and the system UI
 * methods. Each showPage call also re-registers the activity's enter shared element mapping, so it
 * points at the page now shown.
 */
package ru.fenroria.news.lib.news.presentation.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.SharedElementCallback
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.fenroria.news.lib.core.ui.BaseViewFragment
import ru.fenroria.news.lib.news.R
import ru.fenroria.news.lib.news.presentation.presenter.GalleryFragmentPresenter
import ru.fenroria.news.lib.news.presentation.ui.widget.PhotoGalleryBinder
import ru.fenroria.news.lib.news.presentation.utils.setLowProfileMode
import ru.fenroria.news.lib.news.presentation.utils.toggleLowProfileMode
import ru.fenroria.news.lib.news.presentation.view.GalleryFragmentView
import unnamed.AnalyticsTrackers
import unnamed.CommentsHeaderItem
import unnamed.ContentType
import unnamed.DragSource
import unnamed.GalleryBundle
import unnamed.GalleryListInteractor
import unnamed.LayoutProviderFactory
import unnamed.LinkResolver
import unnamed.ProgressReporter
import unnamed.Router
import unnamed.ToastUtils
import unnamed.getCoreComponent
import unnamed.setVisible

class GalleryFragment : BaseViewFragment(), GalleryFragmentView {

	@Inject
	lateinit var getGalleryListInteractor: GalleryListInteractor

	@Inject
	lateinit var resolveNewsLinkInteractor: LinkResolver

	@Inject
	lateinit var sharedElementObserver: ProgressReporter

	@Inject
	lateinit var router: Router
	/**
	 * Set only while attached to a context that implements DragSource, and cleared in onDetach;
	 * otherwise drags never reach the presenter.
	 */
	private var dragLayout: DragSource? = null
	/**
	 * Held so onDestroyView can drop the listener reference together with the view.
	 */
	private var dragListener: DragSource.DragListener? = null

	@InjectPresenter
	lateinit var presenter: GalleryFragmentPresenter
	/**
	 * Assigned in setupPager only when pagerFrame is found, so view callbacks that use it must not
	 * run before onViewCreated.
	 */
	private lateinit var galleryViewHolder: PhotoGalleryBinder
	var pagerFrame: FrameLayout? = null
		private set
	private var appBar: AppBarLayout? = null
	private var photoDataFrame: ConstraintLayout? = null
	override val layoutRes: Int
		get() = R.layout.fragment_gallery

	// Maps the entering shared element to the page view tagged with its position
	private fun setupSharedElements(position: Int) {
		val activity = activity
		activity?.setEnterSharedElementCallback(object : SharedElementCallback() {
			override fun onMapSharedElements(names: List<String>, sharedElements: MutableMap<String, View>) {
				// If no page view carries this tag yet, the mapping is left untouched and the
				// framework keeps its default.
				val view = pagerFrame?.findViewWithTag<View>(position) ?: return
				// Only the first requested name is mapped, to the one page view.
				if (names.isNotEmpty()) {
					sharedElements.put(names[0], view)
				}
			}
		})
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		if (context is DragSource) {
			dragLayout = context
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		// Injection runs before super.onCreate so the fields that createPresenter reads are set
		// before base setup.
		activity?.let { activity -> activity.getCoreComponent()?.injectGallery(this) }
		super.onCreate(savedInstanceState)
	}

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		inflater.inflate(R.menu.share_menu, menu)
		super.onCreateOptionsMenu(menu, inflater)
	}

	override fun onDestroyView() {
		dragListener = null
		super.onDestroyView()
	}

	override fun onDetach() {
		dragLayout = null
		super.onDetach()
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		return when (item.itemId) {
			// The home button's result is whatever presenter.onBackPressed returns, so the
			// presenter decides whether the event is consumed.
			android.R.id.home -> presenter.onBackPressed()
			R.id.share -> shareCurrentPhoto()
			else -> super.onOptionsItemSelected(item)
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		appBar = view.findViewById(R.id.appBar)
		photoDataFrame = view.findViewById(R.id.photoDataFrame)
		// Needed for onCreateOptionsMenu to be called and the share item to appear.
		setHasOptionsMenu(true)
		setupToolbar(view)
		setupPager(view)
		setupDragListener()
	}

	override fun updateInformation(photoInfo: CommentsHeaderItem) {
		galleryViewHolder.bindPhotoInfo(photoInfo)
	}

	private fun setupDragListener() {
		val dragListener = object : DragSource.DragListener {
			// Starting a drag hides the photos and cancelling restores them; a finished drag
			// changes nothing here.
			override fun onDragStart() {
				presenter.hidePhotos()
			}

			override fun onDragEnd() {}
			override fun onDragCancel() {
				presenter.restoreVisibility()
			}
		}
		this.dragListener = dragListener
		dragLayout?.setDragListener(dragListener)
	}

	private fun setupPager(view: View) {
		pagerFrame = view.findViewById(R.id.pagerFrame)
		pagerFrame?.let {
			// A tap on a photo toggles visibility in the presenter, and a page change reports its
			// index so the presenter can track currentIndex.
			galleryViewHolder = PhotoGalleryBinder(it, Glide.with(this), sharedElementObserver, { presenter.toggleVisibility() }, { position -> presenter.selectPhoto(position) })
		}
	}

	@ProvidePresenter
	fun createPresenter(): GalleryFragmentPresenter {
		// requireContext throws if the fragment is not attached when Moxy asks for the presenter.
		return GalleryFragmentPresenter(getGalleryListInteractor, router, LayoutProviderFactory.create(requireContext()), resolveNewsLinkInteractor)
	}

	private fun setupToolbar(view: View) {
		val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
		(activity as AppCompatActivity).setSupportActionBar(toolbar)
		(activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
	}

	override fun setPhotos(galleryBundle: GalleryBundle) {
		galleryViewHolder.setPhotos(galleryBundle.photos, galleryBundle.author, galleryBundle.index)
	}

	override fun showPage(position: Int) {
		galleryViewHolder.setCurrentPhoto(position)
		setupSharedElements(position)
	}

	private fun shareCurrentPhoto(): Boolean {
		// The file is looked up for the presenter's current index; a null result returns false, so
		// the menu event is not consumed.
		val file = galleryViewHolder.getPhotoFile(presenter.currentIndex)
		file ?: return false
		context?.let {
			ToastUtils.shareFile(it, file)
			// Sharing and the analytics event happen only when a context is available.
			AnalyticsTrackers.trackContent("", ContentType.PHOTO_OF_THE_DAY)
		}
		// True is returned once a file exists, even if there was no context to share with.
		return true
	}

	override fun hideSystemUI() {
		activity?.setLowProfileMode()
	}

	override fun toggleSystemUI() {
		activity?.toggleLowProfileMode()
	}

	override fun updateElementsVisibility(visible: Boolean) {
		// The app bar and the photo info panel are always shown or hidden together.
		appBar?.setVisible(visible)
		photoDataFrame?.setVisible(visible)
	}

	override fun goBack() {
		activity?.onBackPressed()
	}

	companion object {
		fun newInstance(): GalleryFragment {
			return GalleryFragment()
		}
	}
}
