/*
 * Pager adapter for a strip of photo slides: each page inflates a slide layout, loads a
 * center-cropped, resized image with Glide and reports clicks to the FrameListener. The image view
 * stays invisible while loading. SlideLoadListener reveals it and hides the progress bar when the
 * load ends, whether it succeeded or failed.
 */
package ru.fenroria.news.lib.news.presentation.ui.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import ru.fenroria.news.lib.core.entity.PageRequest
import unnamed.DateImageUtils
import unnamed.DetailsPhotoItem
import unnamed.FrameListener
import unnamed.IdRes2
import unnamed.LayoutIds
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import unnamed.inflate

internal class GallerySlideAdapter(
    private val context: Context,
    val listener: FrameListener,
    private val imageWidth: Int,
    private val glide: RequestManager
) : BasePagerAdapter<DetailsPhotoItem>() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflated = container.inflate(LayoutIds.view_gallery_slide)

        val slideImage = inflated.findViewById(IdRes2.slideImage) as ImageView
        val progressBar = inflated.findViewById(IdRes2.progressBar) as ProgressBar

        // The image stays hidden until SlideLoadListener runs, so the progress bar is what shows
        // while the image loads.
        slideImage.visibility = View.INVISIBLE
        slideImage.tag = position
        val item = items[position]
        val url = buildImageUrl(item)
        loadImage(url, slideImage, progressBar)

        slideImage.setOnClickListener { view ->
            onSlideClicked(item, url, slideImage, view)
        }

        container.addView(inflated, 0)
        return inflated
    }

    /**
     * Unlike GalleryPagerAdapter, this uses the imageWidth given to the constructor as the target
     * width instead of the screen width.
     */
    private fun buildImageUrl(item: DetailsPhotoItem): String =
        DateImageUtils.getResizedUrl(
            PageRequest(
                item.imageUrl,
                item.width,
                item.height,
                imageWidth
            )
        )

    private fun loadImage(url: String, slideImage: ImageView, progressBar: ProgressBar) {
        // centerCrop fills the slide's bounds and cuts the image's edges when its aspect ratio
        // differs.
        val options: RequestOptions = RequestOptions().dontAnimate().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).centerCrop()
        glide.load(url)
            .apply(options)
            .listener(SlideLoadListener(slideImage, progressBar))
            .into(slideImage)
    }

    /**
     * Sends item.position, which is the item's own field rather than the pager position, along
     * with the loaded URL and the ImageView that shows it.
     */
    private fun onSlideClicked(item: DetailsPhotoItem, url: String, slideImage: ImageView, view: View) {
        listener.openPhoto(item.position, url, slideImage)
    }

    internal class SlideLoadListener(
        private val slideImage: ImageView,
        private val progressBar: ProgressBar
    ) : RequestListener<Drawable> {

        override fun onResourceReady(
            resource: Drawable, model: Any,
            target: Target<Drawable>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            slideImage.visibility = View.VISIBLE
            progressBar.visibility = View.INVISIBLE
            return false
        }

        /**
         * Failure is handled the same way as success: the image view becomes visible, the progress
         * bar is hidden and no separate error state appears. Returning false lets Glide apply its
         * own failure handling to the target.
         */
        override fun onLoadFailed(
            e: GlideException?, model: Any,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            slideImage.visibility = View.VISIBLE
            progressBar.visibility = View.INVISIBLE
            return false
        }
    }
}
