/*
 * Shows two photos in one container with a draggable slider. The left image's width follows the
 * slider, while the right image keeps the full width. bind sizes both images and the slider from
 * the left photo's dimensions and the list width. It loads each photo through Glide and wires
 * photo taps, author lines and an HTML description to the listener. onTouch then moves the slider
 * and resizes the left image to match. The holder opts out of recycling and exposes each image
 * through getItemView.
 */
package ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details

import android.annotation.SuppressLint
import android.net.Uri
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.fenroria.news.lib.core.entity.DoublePhotoDetailItem
import ru.fenroria.news.lib.core.entity.PageRequest
import ru.fenroria.news.lib.news.R
import unnamed.FontAwareViewHolder
import unnamed.Recyclable
import unnamed.CurrencyChartView
import unnamed.DateImageUtils
import unnamed.FrameListener
import unnamed.HtmlTextUtils
import unnamed.ImageUtils
import unnamed.MathUtils
import unnamed.ScreenNavigator
import unnamed.inflate
import ru.fenroria.news.lib.news.presentation.utils.setupSelectionMenu
import kotlin.math.max
import kotlin.math.min

class DoublePhotoDelegate(
        private val listener: FrameListener,
        private val fontController: CurrencyChartView,
        val glide: RequestManager) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int) = items[position] is DoublePhotoDetailItem

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as DoublePhotoViewHolder).bind(items[position] as DoublePhotoDetailItem)
    }

    /**
     * parent.width is read once, when the holder is created, and kept as width for every later
     * bind. All sizes therefore assume the list keeps that width.
     */
    public override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            DoublePhotoViewHolder(parent.inflate(R.layout.details_item_double_photo), fontController,
                    parent.width)

    private inner class DoublePhotoViewHolder(itemView: View,
                                              fontController: CurrencyChartView,
                                              private val width: Int) : FontAwareViewHolder(itemView,
            fontController), View.OnTouchListener, Recyclable, ItemViewProvider {
        private val imageContainer: View = itemView.findViewById(R.id.imageContainer)
        private val doubleImageLeft: ImageView = itemView.findViewById(R.id.doubleImageLeft)
        private val doubleImageRight: ImageView = itemView.findViewById(R.id.doubleImageRight)
        private val imageSlider: View = itemView.findViewById(R.id.imageSlider)
        private val description: TextView = itemView.findViewById(R.id.description)
        private val authorFirst: TextView = itemView.findViewById(R.id.authorFirst)
        private val authorSecond: TextView = itemView.findViewById(R.id.authorSecond)
        private val baseTextSize = description.textSize
        // The distance from the finger to the slider's x. It is set on ACTION_DOWN so that the
        // first move does not make the slider jump to the finger.
        private var startOffset: Float = 0.toFloat()

        init {
            // Marked not recyclable, so RecyclerView will not put this holder in its pool for
            // reuse by another position.
            setIsRecyclable(false)
            imageSlider.setOnTouchListener(this)
        }

        // Each image requests exactly width by imageHeight pixels and is center-cropped into that
        // box. DiskCacheStrategy.DATA caches the downloaded source data rather than the
        // transformed result.
        private fun loadImage(url: String, view: ImageView, size: Pair<Int, Int>) {
            val requestOptions = RequestOptions()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .override(size.first, size.second)
                .placeholder(R.color.background_middle)
                .centerCrop()
            glide.load(Uri.parse(url))
                .apply(requestOptions)
                .into(view)
        }

        // placeholderId is a string resource with a format argument that receives the author. A
        // null or empty author hides the view. Links inside the formatted HTML go to
        // listener.openLink.
        private fun bindAuthor(author: String?, view: TextView, placeholderId: Int) {
            if (!author.isNullOrEmpty()) {
                val authorText = itemView.context.resources.getString(placeholderId, author)
                HtmlTextUtils.setHtmlText(view, authorText, object : ScreenNavigator {
                    override fun navigateTo(link: String) {
                        listener.openLink(link)
                    }
                })
                view.setupSelectionMenu(listener)
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
        }

        private fun bindDescription(text: String?) {
            if (!text.isNullOrEmpty()) {
                HtmlTextUtils.setHtmlText(description, text, object : ScreenNavigator {
                    override fun navigateTo(link: String) {
                        listener.openLink(link)
                    }
                })
                description.setupSelectionMenu(listener)
                description.visibility = View.VISIBLE
            } else {
                description.visibility = View.GONE
            }
        }

        fun bind(doublePhotoItem: DoublePhotoDetailItem) {
            subscribeToFontRatio()
            // computeSize gets the left photo's width and height in the page and offset fields and
            // the holder width in limit. Only the second value of its pair is used, as the height
            // for both images and the slider.
            val imageHeight = DateImageUtils
                .computeSize(
                    PageRequest(
                        url = "",
                        page = doublePhotoItem.left.width,
                        offset = doublePhotoItem.left.height,
                        limit = width
                    )
                )
                .second
            // The left image starts at half the width and the right one at the full width. The
            // slider, centred below, therefore matches the split at the middle.
            doubleImageLeft.layoutParams.width = width / 2
            doubleImageLeft.layoutParams.height = imageHeight
            doubleImageRight.layoutParams.width = width
            doubleImageRight.layoutParams.height = imageHeight
            imageSlider.layoutParams.height = imageHeight
            // This runs in a post because the container and slider widths are only known after
            // layout. For example, a 1080 px container and a 40 px slider give x = 540 - 20 = 520.
            imageSlider.post {
                imageSlider.x = ((imageContainer.right - imageContainer.left) / 2 - imageSlider.width / 2).toFloat()
            }
            // The same resized URLs are both loaded and passed to openPhoto, so the opened photo
            // is the one shown.
            val leftUrl = DateImageUtils.getResizedUrl(
                PageRequest(
                    url = doublePhotoItem.left.imageUrl,
                    page = doublePhotoItem.left.width,
                    offset = doublePhotoItem.left.height,
                    limit = width
                )
            )
            val rightUrl = DateImageUtils.getResizedUrl(
                PageRequest(
                    url = doublePhotoItem.right.imageUrl,
                    page = doublePhotoItem.right.width,
                    offset = doublePhotoItem.right.height,
                    limit = width
                ))
            loadImage(leftUrl, doubleImageLeft, Pair(width, imageHeight))
            loadImage(rightUrl, doubleImageRight, Pair(width, imageHeight))
            doubleImageLeft.setOnClickListener { listener.openPhoto(doublePhotoItem.left.position, leftUrl, null) }
            doubleImageRight.setOnClickListener { listener.openPhoto(doublePhotoItem.right.position, rightUrl, null) }
            bindDescription(doublePhotoItem.description)
            bindAuthor(doublePhotoItem.left.author, authorFirst, R.string.photo_author_first)
            bindAuthor(doublePhotoItem.right.author, authorSecond, R.string.photo_author_second)
        }

        override fun recycle() {
            ImageUtils.clearImages(doubleImageLeft, doubleImageRight)
        }

        // Position 0 maps to the left image; any other position returns the right image.
        override fun getItemView(position: Int) = if (position == 0) doubleImageLeft else doubleImageRight

        // Dragging the slider moves it within the container and resizes the left image to match
        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            // rawX is in screen coordinates. Subtracting itemView.left gives the x that is
            // compared against the container bounds below.
            val x = event.rawX - itemView.left
            // Only DOWN and MOVE are consumed. UP, CANCEL and all other actions return false and
            // leave the slider where it stopped.
            when (event.action) {
                MotionEvent.ACTION_DOWN -> startOffset = imageSlider.x - x
                MotionEvent.ACTION_MOVE -> {
                    // Stops the parent list from taking over the gesture, so the drag keeps going
                    // to the slider.
                    v.parent.requestDisallowInterceptTouchEvent(true)
                    // Clamps the slider so its centre stays inside the container. With left 0,
                    // right 1080 and a 40 px slider, x ranges from -20 to 1060. A finger at 600
                    // with startOffset -10 gives 590.
                    val calculatedX = min(
                        max(
                            imageContainer.left - (imageSlider.width / 2).toInt().toFloat(),
                            x + startOffset
                        ).toInt(),
                        imageContainer.right - (imageSlider.width / 2).toInt()
                    )
                    imageSlider.x = calculatedX.toFloat()
                    // The left image's width equals the slider's centre relative to the container:
                    // 590 - 0 + 20 gives 610 px. requestLayout is needed for the changed layout
                    // params to take effect.
                    doubleImageLeft.layoutParams.width = calculatedX - imageContainer.left + (imageSlider.width / 2).toInt()
                    doubleImageLeft.requestLayout()
                }
                else -> return false
            }
            return true
        }

        override fun applyFontRatio(ratio: Float) {
            // One rounded size, scaled from the description's layout size, is applied to the
            // description and both author lines so all three stay equal.
            val size = MathUtils.round(baseTextSize * ratio).toFloat()
            description.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
            authorFirst.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
            authorSecond.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        }
    }
}
