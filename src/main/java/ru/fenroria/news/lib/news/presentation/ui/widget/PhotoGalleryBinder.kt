/*
 * Sets up a full-screen photo gallery from a root view. It looks up the pager, counter, caption,
 * author and chevron views, builds a GalleryPagerAdapter and attaches it together with a
 * page-change listener. Callers load photos with setPhotos, jump with setCurrentPhoto and fill the
 * per-photo text with bindPhotoInfo. A page selection reports its index to both
 * onPageSelectedListener and sharedElementObserver. An adapter item selection resumes the
 * activity's postponed enter transition, and a dismissal calls onClickListener.
 */
package ru.fenroria.news.lib.news.presentation.ui.widget

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.RequestManager
import java.io.File
import java.util.Locale
import ru.fenroria.news.lib.core.ui.ViewPagerFixed
import ru.fenroria.news.lib.core.ui.widget.LinkTextView
import ru.fenroria.news.lib.news.presentation.ui.adapter.BasePagerAdapter
import ru.fenroria.news.lib.news.presentation.ui.adapter.GalleryPagerAdapter
import unnamed.CommentsHeaderItem
import unnamed.DetailsPhotoItem
import unnamed.IdRes2
import unnamed.ProgressReporter
import unnamed.StringRes
import unnamed.setHtmlText
import unnamed.setVisible

class PhotoGalleryBinder(
        viewGroup: View,
        private val glide: RequestManager,
        val sharedElementObserver: ProgressReporter,
        val onClickListener: () -> Unit,
        val onPageSelectedListener: (currentPosition: Int) -> Unit,
        val chevronClickListener: (url: String) -> Unit = {}
) {
    private val context = viewGroup.context
    private val root = viewGroup

    /** The gallery's root view, where the fragments look up the shared-element photo by its tag. */
    @get:JvmName("viewRootView")
    val viewRoot: View get() = root

    // Views are looked up once. An absent id leaves its field null, and updates to that field are
    // skipped.
    private var galleryPager: ViewPagerFixed? = viewGroup.findViewById(IdRes2.galleryPager)
    private var counter: TextView? = viewGroup.findViewById(IdRes2.counter)

    private var caption: LinkTextView? = viewGroup.findViewById(IdRes2.imageCaption)
    private var author: LinkTextView? = viewGroup.findViewById(IdRes2.imageAuthor)
    private var chevron: ImageView? = viewGroup.findViewById(IdRes2.chevron)

    // Built during property initialization, after context is set. onItemSelected casts context to
    // Activity, so the root's context must be an Activity or that callback throws.
    private var adapter: GalleryPagerAdapter? = GalleryPagerAdapter(context!!, glide, object : BasePagerAdapter.ItemListener {

        override fun onItemSelected(position: Int) {
            (context as Activity).startPostponedEnterTransition()
        }

        override fun onDismissed() {
            onClickListener()
        }
    })

    init {
        // Keeps two pages on each side of the current one alive, so the neighbours of the shown
        // photo stay loaded.
        galleryPager?.setOffscreenPageLimit(2)
        galleryPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // The position goes first to the caller's callback and then to the shared-element
            // observer.
            override fun onPageSelected(position: Int) {
                onPageSelectedListener(position)
                sharedElementObserver.setProgress(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        galleryPager?.adapter = adapter
    }

    // Returns null when the adapter or its cachedFiles is null.
    fun getPhotoFile(position: Int): File? {
        return adapter?.cachedFiles?.get(position)
    }

    // Returns the same root as viewRoot, the view passed to the constructor.
    fun getViewRoot(): View {
        return root
    }

    // An empty list returns early and leaves the adapter's previous images, thumbnail and position
    // as they were. Otherwise all three setters run before notifyDataSetChanged, so the pager
    // refreshes with the complete new state.
    fun setPhotos(photoList: List<DetailsPhotoItem>, thumbnailUrl: String, position: Int) {
        if (photoList.isEmpty()) return

        adapter?.setImages(photoList)
        adapter?.setThumbnailUrl(thumbnailUrl)
        adapter?.setCurrentPosition(position)

        adapter?.notifyDataSetChanged()
    }

    fun setCurrentPhoto(position: Int) {
        // Jumps without the scroll animation. onPageSelected still fires when the item changes.
        galleryPager?.setCurrentItem(position, false)
    }

    fun bindPhotoInfo(photoInfo: CommentsHeaderItem) {
        // currentIndex is zero-based and the counter shows it one-based: currentIndex 2 of count
        // 10 passes 3 and 10 to galleryTitle.
        counter?.text = context!!.getString(StringRes.galleryTitle, photoInfo.currentIndex + 1, photoInfo.count)

        if (photoInfo.description.isNotEmpty()) {
            caption?.visibility = View.VISIBLE
            caption?.setHtmlText(photoInfo.description, null)
        } else {
            caption?.visibility = View.GONE
        }

        if (photoInfo.author.isNotEmpty()) {
            author?.visibility = View.VISIBLE

            // An author text that already contains "фото" in any letter case is shown as it is.
            // Any other author text is wrapped in the photo_author string.
            val text = if (photoInfo.author.toLowerCase(Locale.ROOT).contains("фото")) {
                photoInfo.author
            } else {
                context.resources.getString(StringRes.photo_author, photoInfo.author)
            }

            author?.setHtmlText(text, null)
        } else {
            author?.visibility = View.GONE
        }

        // The chevron appears only when photoPosition is non-empty. Its click passes photoPosition
        // as the url to chevronClickListener, whose default does nothing.
        if (photoInfo.photoPosition.isNotEmpty()) {
            chevron?.setVisible(true)
            chevron?.setOnClickListener { chevronClickListener(photoInfo.photoPosition) }
        } else chevron?.setVisible(false)
    }
}
