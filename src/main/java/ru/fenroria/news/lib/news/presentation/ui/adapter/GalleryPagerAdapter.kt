/*
 * Pager adapter for full-screen photos: each page inflates a layout with a zoomable PhotoView, a
 * progress bar and an error view, and loads a resized image with Glide. The page at
 * currentPosition loads with a thumbnail preview once setThumbnailUrl has supplied one, while
 * every other page shows the progress bar and loads the full image directly. After a full image
 * loads, the same URL is fetched again through downloadOnly and the file is stored in cachedFiles
 * under the page position. Taps on the page or the photo go to pageListener.onDismissed, and the
 * error button retries the full load.
 */
package ru.fenroria.news.lib.news.presentation.ui.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.github.chrisbanes.photoview.PhotoView
import java.io.File
import ru.fenroria.news.lib.core.entity.PageRequest
import unnamed.DateImageUtils
import unnamed.DetailsPhotoItem
import unnamed.IdRes2
import unnamed.LayoutIds
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import unnamed.inflate
import unnamed.setVisible

class GalleryPagerAdapter (
    private val context: Context,
    private val glide: RequestManager,
    val pageListener: BasePagerAdapter.ItemListener
) : BasePagerAdapter<DetailsPhotoItem>() {

    /**
     * Starts at -1, so no page matches until setCurrentPosition is called, and until then every
     * page takes the plain full-load path.
     */
    private var currentPosition = -1
    /**
     * Maps a page position to its downloaded file. An entry is added only after downloadFile
     * succeeds, and a later download for the same position replaces it.
     */
    val cachedFiles = mutableMapOf<Int, File>()
    private var thumbnailUrl = ""

    companion object {
        /**
         * Int.MIN_VALUE is the value of Glide's Target.SIZE_ORIGINAL, so downloadFile asks for the
         * image at its original size.
         */
        const val MAX_SIZE = Int.MIN_VALUE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflated = container.inflate(LayoutIds.view_gallery_item)

        val progressBar: ProgressBar = inflated.findViewById(IdRes2.progressBar)
        val errorView: View = inflated.findViewById(IdRes2.errorStateView)
        val errorButton: Button = inflated.findViewById(IdRes2.errorButton)
        val photoView: PhotoView = inflated.findViewById(IdRes2.galleryImage)
        photoView.tag = position

        inflated.setOnClickListener {
            onContainerClicked(adapter = this, it)
        }

        photoView.setOnViewTapListener { view, x, y ->
            onPhotoTapped(
                adapter = this@GalleryPagerAdapter,
                view = view,
                x, y)
        }

        val item = items[position]
        val options = buildOptions()
        val url = buildImageUrl(item)

        // Both conditions are needed: the preview path is only for the page named by
        // setCurrentPosition, and only when setThumbnailUrl gave a non-empty URL. With
        // currentPosition 2 and a thumbnail set, page 2 goes through loadWithPreview and pages 1
        // and 3 go through loadFullImage.
        if(position == currentPosition && thumbnailUrl.isNotEmpty()) {
            // On this path no listener touches the progress bar or the error view, so they keep
            // the visibility set by the inflated layout.
            loadWithPreview(thumbnailUrl, url, options, photoView, position)
        } else {
            progressBar.visibility = View.VISIBLE
            photoView.visibility = View.INVISIBLE
            loadFullImage(url, options, photoView, progressBar, errorView, position)
        }

        // The retry listener is attached on both paths and captures this page's url, options and
        // views, so a retry always reloads through loadFullImage.
        errorButton.setOnClickListener(PhotoClickListener(progressBar, photoView, errorView, this@GalleryPagerAdapter, url, options, position))

        container.addView(inflated, 0)
        return inflated
    }

    /**
     * Builds a fresh options object for each page, with no animation and Glide's automatic
     * disk-cache choice.
     */
    private fun buildOptions(): RequestOptions = RequestOptions().dontAnimate().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)

    /**
     * The resized URL comes from the item's own width and height together with the screen width,
     * so the requested size follows the device rather than the view.
     */
    private fun buildImageUrl(item: DetailsPhotoItem): String {
        return DateImageUtils.getResizedUrl(
            PageRequest(item.imageUrl, item.width, item.height,
                DateImageUtils.getScreenWidth(context), true)
        )
    }

    private fun onContainerClicked(adapter: GalleryPagerAdapter, view: View) {
        adapter.pageListener.onDismissed()
    }

    private fun onPhotoTapped(adapter: GalleryPagerAdapter, view: View, x: Float, y: Float) {
        adapter.pageListener.onDismissed()
    }

    /**
     * Puts the page back into its loading state, hiding both the photo and the error view, before
     * repeating the same full load.
     */
    private fun onRetryClicked(
        progressBar: ProgressBar, photoView: PhotoView, errorView: View,
        adapter: GalleryPagerAdapter, url: String, options: RequestOptions,
        position: Int, view: View) {
        progressBar.setVisible(true)
        photoView.setVisible(false)
        errorView.setVisible(false)
        adapter.loadFullImage(url, options, photoView, progressBar, errorView, position)
    }

    private fun loadFullImage(
        url: String, options: RequestOptions,
        photoView: PhotoView, progressBar: ProgressBar,
        errorView: View, position: Int) {
        glide.load(url)
            .apply(options)
            .listener(PhotoLoadListener(photoView, progressBar, errorView, this, url, position))
            .into(photoView)
    }

    class PhotoLoadListener(private val photoView: PhotoView, private val progressBar: ProgressBar,
                            private val errorView: View, private val adapter: GalleryPagerAdapter,
                            private val url: String, private val position: Int) : RequestListener<Drawable> {

        /**
         * Shows the photo, hides the progress and error views, then starts downloadFile so
         * cachedFiles gets an entry for this position. Returning false lets Glide still set the
         * drawable into the PhotoView.
         */
        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>,
                                     dataSource: DataSource, isFirstResource: Boolean): Boolean {
            photoView.visibility = View.VISIBLE
            progressBar.visibility = View.INVISIBLE
            errorView.visibility = View.INVISIBLE
            adapter.downloadFile(url, position)
            return false
        }

        /**
         * Shows only the error view. Returning false leaves Glide's normal failure handling on the
         * target in place.
         */
        override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable>,
                                  isFirstResource: Boolean): Boolean {
            photoView.visibility = View.INVISIBLE
            progressBar.visibility = View.INVISIBLE
            errorView.visibility = View.VISIBLE
            return false
        }
    }

    fun setCurrentPosition(position: Int) {
        currentPosition = position
    }

    fun setThumbnailUrl(thumbnailUrl: String) {
        this.thumbnailUrl = thumbnailUrl
    }

    /**
     * The outer request loads url and the thumbnail request loads thumbnailUrl. The full url is only
     * passed to downloadFile after the outer
     * request succeeds. onItemSelected is called on success and failure of both requests, so it
     * can fire more than once for one page.
     */
    private fun loadWithPreview(thumbnailUrl: String, url: String, options: RequestOptions, photoView: PhotoView,
                                position: Int) {
        // The thumbnail request does not apply options and only adds fitCenter, so it uses neither
        // the dontAnimate nor the disk-cache setting given to the full request.
        glide.load(url)
            .apply(options)
            .thumbnail(glide.load(thumbnailUrl)
                .fitCenter()
                .listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(resource: Drawable, model: Any,
                                                 target: Target<Drawable>, dataSource: DataSource,
                                                 isFirstResource: Boolean): Boolean {
                        pageListener.onItemSelected(position)
                        return false
                    }

                    override fun onLoadFailed(e: GlideException?, model: Any,
                                              target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        pageListener.onItemSelected(position)
                        return false
                    }
                })).listener(object : RequestListener<Drawable> {
                override fun onResourceReady(resource: Drawable, model: Any,
                                             target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    pageListener.onItemSelected(position)
                    downloadFile(url, position)
                    return false
                }

                override fun onLoadFailed(e: GlideException?, model: Any,
                                          target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    pageListener.onItemSelected(position)
                    return false
                }
            })
                .into(photoView)
    }

    /**
     * Fetches the same URL as a file rather than as a drawable. Both callbacks return true, which
     * in Glide marks the result as handled so it is not passed on to the target, and a failed
     * download leaves cachedFiles unchanged.
     */
    private fun downloadFile(url: String, position: Int) {
        glide.downloadOnly()
            .load(url)
            .listener(object : RequestListener<File> {
                override fun onResourceReady(resource: File, model: Any?,
                                             target: Target<File>?, dataSource: DataSource?,
                                             isFirstResource: Boolean): Boolean {
                    cachedFiles.put(position, resource)
                    return true
                }

                override fun onLoadFailed(e: GlideException?, model: Any?,
                                          target: Target<File>?, isFirstResource: Boolean): Boolean {
                    return true
                }
            })
            .submit(MAX_SIZE, MAX_SIZE)
    }

    /**
     * Holds one page's views, url, options and position, so the retry button restarts the load for
     * exactly that page.
     */
    private class PhotoClickListener(val progressBar: ProgressBar, val photoView: PhotoView,
                                     val errorView: View, val adapter: GalleryPagerAdapter,
                                     val url: String, val options: RequestOptions, val position: Int
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            adapter.onRetryClicked(progressBar, photoView, errorView, adapter, url, options, position, v)
        }
    }
}
