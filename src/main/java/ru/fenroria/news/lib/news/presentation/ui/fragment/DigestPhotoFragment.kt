/*
 * Runs a full-screen photo gallery whose content and visibility state are driven by a Moxy
 * presenter built from injected repositories, router and link resolver. Injection happens in
 * onCreate, and onViewCreated then binds the views, installs the toolbar, builds the gallery
 * binder and hooks drag events from the host. The presenter pushes data and UI changes back
 * through the DigestPhotoFragmentView methods. The gallery binder's callbacks send taps and page
 * changes to the presenter, or close the activity with a chosen URL. Shared element transitions
 * are re-targeted at the photo currently shown whenever the page changes.
 */
package ru.fenroria.news.lib.news.presentation.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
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
import ru.fenroria.news.lib.news.presentation.presenter.DigestPhotoFragmentPresenter
import ru.fenroria.news.lib.news.presentation.ui.widget.PhotoGalleryBinder
import ru.fenroria.news.lib.news.presentation.utils.setLowProfileMode
import ru.fenroria.news.lib.news.presentation.utils.toggleLowProfileMode
import ru.fenroria.news.lib.news.presentation.view.DigestPhotoFragmentView
import unnamed.AnalyticsTrackers
import unnamed.ContentType
import unnamed.CommentsHeaderItem
import unnamed.DragSource
import unnamed.DrawableResources
import unnamed.IdRes2
import unnamed.LayoutIds
import unnamed.LayoutProviderFactory
import unnamed.LinkResolver
import unnamed.MenuResources
import unnamed.PhotoOfTheDayRepository
import unnamed.ProgressReporter
import unnamed.RubricContainer
import unnamed.Router
import unnamed.TextUtils2
import unnamed.getCoreComponent
import unnamed.setVisible
import unnamed.shareFile

class DigestPhotoFragment : BaseViewFragment(), DigestPhotoFragmentView {
    override val layoutRes: Int
        get() = LayoutIds.fragment_digest_gallery

    /**
     * Set only when the host context implements DragSource, and cleared again in onDetach.
     */
    private var dragSource: DragSource? = null
    private var dragListener: DragSource.DragListener? = null
    @Inject
    lateinit var getPhotoInteractor: PhotoOfTheDayRepository
    @Inject
    lateinit var resolveNewsLinkInteractor: LinkResolver
    @Inject
    lateinit var router: Router
    @Inject
    lateinit var sharedElementObserver: ProgressReporter
    private lateinit var galleryViewHolder: PhotoGalleryBinder
    private var header: TextView? = null
    private var fragmentLayout: FrameLayout? = null
    private var appBar: AppBarLayout? = null
    private var photoDataFrame: ConstraintLayout? = null

    @InjectPresenter
    lateinit var presenter: DigestPhotoFragmentPresenter

    /**
     * Built from the injected fields, so it depends on onCreate having run injection first.
     */
    @ProvidePresenter
    fun providePresenter(): DigestPhotoFragmentPresenter {
        return DigestPhotoFragmentPresenter(
            getPhotoInteractor,
            router,
            LayoutProviderFactory.create(requireContext()),
            resolveNewsLinkInteractor
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is DragSource) {
            this.dragSource = context
        }
    }

    override fun onCreate(bundle: Bundle?) {
        // Injection runs before super.onCreate so the lateinit fields below are populated before
        // the base class can ask for the presenter.
        activity?.let {
            it.getCoreComponent()?.injectDigestPhoto(this)
        }
        super.onCreate(bundle)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(MenuResources.share_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onDetach() {
        dragSource = null
        super.onDetach()
    }

    /**
     * The home branch returns whatever presenter.onBackPressed reports as the handled flag.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // Handle item selection
        return when (menuItem.itemId) {
            android.R.id.home -> {
                presenter.onBackPressed()
            }

            IdRes2.share -> {
                // Returns false when no photo file is available, so the share item counts as
                // unhandled.
                shareCurrentPhoto()
            }

            else -> super.onOptionsItemSelected(menuItem)
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Needed for onCreateOptionsMenu to inflate the share menu.
        setHasOptionsMenu(true)

        header = view.findViewById(IdRes2.header)
        fragmentLayout = view.findViewById(IdRes2.fragmentLayout)
        appBar = view.findViewById(IdRes2.appBar)
        photoDataFrame = view.findViewById(IdRes2.photoDataFrame)

        // Header must already be looked up here, because setupToolbar attaches its click listener.
        setupToolbar(view)
        createGalleryViewHolder(view)
        registerDragListener()
    }

    override fun showPage(position: Int) {
        // The callback is rebuilt on every page change so the shared element tracks the page now
        // visible.
        galleryViewHolder.setCurrentPhoto(position)
        setupSharedElementCallback(position)
    }

    override fun setPhotos(photoBundle: RubricContainer) {
        // A null item list leaves the gallery untouched, and otherwise only each item's image is
        // passed on.
        val newsItems = photoBundle.items?.map { it.image } ?: return

        galleryViewHolder.setPhotos(
            newsItems,
            photoBundle.currentNewsItemId,
            photoBundle.position
        )
    }

    override fun updateInformation(photoInfo: CommentsHeaderItem) {
        header?.let {
            TextUtils2.setText(it, photoInfo.headerText, null)
        }

        galleryViewHolder.bindPhotoInfo(photoInfo)
    }

    override fun hideSystemUI() {
        activity?.setLowProfileMode()
    }

    override fun toggleSystemUI() {
        activity?.toggleLowProfileMode()
    }

    /**
     * The app bar and the photo data frame always change visibility together.
     */
    override fun updateElementsVisibility(visible: Boolean) {
        appBar?.setVisible(visible)
        photoDataFrame?.setVisible(visible)
    }

    override fun goBack() {
        activity?.onBackPressed()
    }

    // Maps the shared element transition onto the photo view tagged with the current position.
    private fun setupSharedElementCallback(position: Int) {
        val callback = object : SharedElementCallback() {
            override fun onMapSharedElements(
                names: MutableList<String>,
                sharedElements: MutableMap<String, View>
            ) {
                // Views are matched by a tag equal to the boxed position: for position 3 it looks
                // for the view tagged 3, and if none exists the default mapping is kept.
                val newSharedView = galleryViewHolder.viewRoot
                    .findViewWithTag<View>(position) ?: return

                if (names.isEmpty()) return

                // Only the first transition name is remapped, and any further names keep their
                // original views.
                sharedElements[names[0]] = newSharedView
            }
        }

        // Registered on the activity, so it is consulted when the activity runs its shared element
        // transition, including the one started by finishAfterTransition.
        activity?.setEnterSharedElementCallback(callback)
    }

    /**
     * Drag start hides the photos and cancel restores them.
     */
    private fun registerDragListener() {
        dragListener = object : DragSource.DragListener {
            override fun onDragStart() {
                presenter.hidePhotos()
            }

            override fun onDragCancel() {
                presenter.restoreVisibility()
            }

            override fun onDragEnd() {
            }
        }

        // Without a DragSource host nothing is registered and drags have no effect here.
        dragSource?.setDragListener(dragListener!!)
    }

    private fun createGalleryViewHolder(view: View) {
        // The lambdas route a tap to toggle visibility, a page selection to the presenter, and a
        // chosen URL to finishing the activity.
        galleryViewHolder =
            PhotoGalleryBinder(
                view,
                Glide.with(this),
                sharedElementObserver,
                {
                    presenter.toggleVisibility()
                },
                {
                    presenter.selectPhoto(it)
                },
                {
                    finishWithResult(it)
                }
            )
    }

    private fun finishWithResult(targetUrl: String) {
        val data = Intent()
        // The caller reads the URL back from this extra key, so the key must match on both sides.
        data.putExtra("extra target url", targetUrl)
        activity?.setResult(Activity.RESULT_OK, data)
        // Plays the reverse shared element transition before the activity closes.
        activity?.finishAfterTransition()
    }

    private fun setupToolbar(fragmentView: View) {
        val toolbar = fragmentView.findViewById<Toolbar>(IdRes2.toolbar)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        val actionBar = (activity as AppCompatActivity).supportActionBar

        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setHomeAsUpIndicator(DrawableResources.app_small_logo_light)
            actionBar.setDisplayHomeAsUpEnabled(true)
        }

        // Tapping the header toggles visibility the same way as tapping a photo.
        header?.setOnClickListener {
            presenter.toggleVisibility()
        }
    }

    private fun shareCurrentPhoto(): Boolean {
        // The index comes from the presenter, so the shared file matches the page the presenter
        // considers current.
        val file = galleryViewHolder.getPhotoFile(presenter.currentIndex)
        if (file == null) return false
        context?.shareFile(file)
        AnalyticsTrackers.trackContent("", ContentType.PHOTO_OF_THE_DAY)
        return true
    }

    companion object Factory {
        /**
         * Takes no arguments, and all photo data comes through the presenter.
         */
        fun newInstance(): DigestPhotoFragment {
            return DigestPhotoFragment()
        }
    }
}
