/*
 * Adapter delegate for StoryItem rows. It inflates stories_item, and each holder binds the title,
 * a circle-cropped image loaded with Glide, and a border and text color chosen by featured.
 * Touches are handled by hand: a press shrinks the row, and a release or cancel grows it back. A
 * release within 200 ms of the press reports a click to SectionClickListener with the row's
 * position, image view, image link and transition name.
 */
package unnamed

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class StoriesDelegate(private val listener: SectionClickListener) : AdapterDelegate<List<Any>>() {

    protected fun isStoryItem(items: List<*>, position: Int): Boolean {
        return items[position] is StoryItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return StoriesViewHolder(parent.inflate(LayoutIds.stories_item), listener)
    }

    protected fun onBindItem(items: List<*>, position: Int,
                                       holder: RecyclerView.ViewHolder, payloads: List<Any?>) {
        (holder as StoriesViewHolder).bind(items[position] as StoryItem)
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return isStoryItem(items, position)
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder,
                                            payloads: List<Any>) {
        onBindItem(items, position, holder, payloads)
    }

    class StoriesViewHolder(view: View, val listener: SectionClickListener) : RecyclerView.ViewHolder(view) {

        /**
         * Drawables and colors are resolved once per holder from its context and reused on every
         * bind.
         */
        private val borderBlue =
            androidx.core.content.ContextCompat.getDrawable(itemView.context, DrawableResources.border_stories_blue)
        private val borderGrey =
            androidx.core.content.ContextCompat.getDrawable(itemView.context, DrawableResources.border_stories_grey)
        private val colorAccent = androidx.core.content.ContextCompat.getColor(itemView.context, R.color.colorAccent)
        private val colorDefault = androidx.core.content.ContextCompat.getColor(itemView.context, R.color.text_color)

        private var smallImage: ImageView? = itemView.findViewById(IdRes2.imageSmall)
        private var storiesImage: ImageView? = itemView.findViewById(IdRes2.imageStories)
        private var frameImage: FrameLayout? = itemView.findViewById(IdRes2.frameImage)
        private var titleView: TextView? = itemView.findViewById(IdRes2.textViewTitle)

        /**
         * Animates the row back to full size over 700 ms, starting from whatever scale it
         * currently has.
         */
        private fun scaleUp() {
            val scaleXAnim = ObjectAnimator.ofFloat(itemView, "scaleX", 1f)
            val scaleYAnim = ObjectAnimator.ofFloat(itemView, "scaleY", 1f)
            scaleXAnim.duration = 700
            scaleYAnim.duration = 700

            val scaleAnimSet = AnimatorSet()
            scaleAnimSet.play(scaleXAnim).with(scaleYAnim)
            scaleAnimSet.start()
        }

        /**
         * Shrinks the row to 80% in both axes over 700 ms, with X and Y running together in one
         * AnimatorSet.
         */
        private fun scaleDown() {
            val scaleXAnim = ObjectAnimator.ofFloat(itemView, "scaleX", 0.8f)
            val scaleYAnim = ObjectAnimator.ofFloat(itemView, "scaleY", 0.8f)
            scaleXAnim.duration = 700
            scaleYAnim.duration = 700

            val scaleAnimSet = AnimatorSet()
            scaleAnimSet.play(scaleXAnim).with(scaleYAnim)
            scaleAnimSet.start()
        }

        @SuppressLint("ClickableViewAccessibility")
        fun bind(storiesItem: StoryItem) {
            titleView?.text = storiesItem.title
            // Featured stories get the default text color and the grey border; all others get the
            // accent color and the blue border.
            titleView?.setTextColor(if (storiesItem.featured) colorDefault else colorAccent)
            storiesImage?.let {
                com.bumptech.glide.Glide.with(itemView.context).load(storiesItem.imageLink).circleCrop()
                    .into(it)
            }
            // The same "image_" plus id string is passed with the click, so a shared-element
            // transition can match this view.
            storiesImage?.transitionName = "image_" + storiesItem.id

            frameImage?.background = if (storiesItem.featured) borderGrey else borderBlue

            // A new listener replaces the old one on every bind, so a recycled holder never
            // reports the item it showed before.
            itemView.setOnTouchListener(object : View.OnTouchListener {
                private var downTime: Long = 0

                override fun onTouch(v: View?, event: MotionEvent): Boolean {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            // The press time is kept in the listener's own field, so each row
                            // times its own press.
                            this.downTime = Calendar.getInstance().timeInMillis
                            scaleDown()
                        }
                        MotionEvent.ACTION_CANCEL -> scaleUp()
                        MotionEvent.ACTION_UP -> {
                            scaleUp()
                            val time = Calendar.getInstance().timeInMillis
                            // A short press counts as a click
                            if (time - this.downTime < 200) {
                                listener.onSectionImageClicked(absoluteAdapterPosition, storiesImage!!, storiesItem.imageLink, "image_" + storiesItem.id)
                            }
                        }
                    }
                    // Every event is consumed, so the view's own click and long-click handling
                    // never runs, and clicks come only from the timing above.
                    return true
                }
            })
        }


    }
}
