/*
 * Supplies hot-news link rows to a delegated RecyclerView adapter that works on lists of Any. A
 * row matches when its item is a LinkBlock, either bare or wrapped in a SectionItem. Binding does
 * not fill the views. It hides them and passes the holder to the ItemObservable through
 * requestLoad. The ItemObserver callback bind(LinkBlock) is what fills and colors them. Holders
 * join and leave that observable through register and recycle.
 */
package unnamed

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class HotNewsAdapter(
    private val onSectionClickListener: SectionClickListener,
    private val hotNewController: ItemObservable
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, pos: Int): Boolean {
        return isHotNewItem(items, pos)
    }

    override fun onBindViewHolder(items: List<Any>, pos: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        bindHotNewItem(items, pos, holder, payloads)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView = ViewUtils.inflate(parent, LayoutIds.section_hot_new)
        // The tablet check runs once, when the holder is created, so each holder keeps one style
        // for its whole life.
        val isAlternateStyle = ViewUtils.isTablet(parent.context)
        return HotNewViewHolder(itemView, onSectionClickListener, hotNewController, isAlternateStyle)
    }

    protected fun isHotNewItem(item: List<Any>, pos: Int): Boolean {
        // && binds tighter than ||, so this reads as (a SectionItem wrapping a LinkBlock) or (a
        // bare LinkBlock). pos must be a valid index.
        return item[pos] is SectionItem && (item[pos] as SectionItem).item is LinkBlock
                || item[pos] is LinkBlock
    }

    /**
     * The cast needs a holder made by onCreateViewHolder above. Any other holder type throws
     * ClassCastException.
     */
    protected fun bindHotNewItem(items: List<Any>, pos: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as HotNewViewHolder).requestLoad()
    }

    private class HotNewViewHolder(itemView: View, private val onSectionClickListener: SectionClickListener, private val hotNewController: ItemObservable, private val isAlternateStyle: Boolean) : RecyclerView.ViewHolder(itemView), ItemObserver, Recyclable {

        private val titleView: TextView
        private val frameLayout: View
        private val negativeColor: Int
        private val whiteColor: Int
        private val textColorWhite: Int
        private val typeView: TextView
        private val topView: View

        init {
            titleView = itemView.findViewById(IdRes2.tvText)
            frameLayout = itemView.findViewById(IdRes2.rlFrameLayout)
            negativeColor = ContextCompat.getColor(itemView.context, ColorRes.negative_color)
            whiteColor = ContextCompat.getColor(itemView.context, ColorRes.white)
            textColorWhite = ContextCompat.getColor(itemView.context, ColorRes.text_color_white)
            typeView = itemView.findViewById(IdRes2.tvType)
            topView = itemView.findViewById(IdRes2.viewTop)
        }

        /**
         * Resolves colorRes on every call and applies it with SRC_IN to each non-null compound
         * drawable, so each icon takes the flat color and keeps its shape.
         */
        fun TextView.tintCompoundDrawables(colorRes: Int) {
            this.compoundDrawables.filterNotNull().forEach {
                it.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(this.context, colorRes), PorterDuff.Mode.SRC_IN)
            }

        }

        override fun hideViews() {
            ViewUtils.hide(titleView)
            ViewUtils.hide(typeView)
        }

        override fun register() {
            hotNewController.register(this)
        }

        /**
         * First shows the views that requestLoad hid. A type of exactly "topic" gets a white
         * background with negative-colored text and no top strip. Any other type gets the inverted
         * scheme with the top strip shown.
         */
        override fun bind(hotNew: LinkBlock) {
            ViewUtils.show(titleView)
            ViewUtils.show(typeView)

            // Only the tablet style sets the type label's text and color and tints the title
            // icons. The phone branch leaves them untouched.
            if (isAlternateStyle) {
                if (hotNew.type == "topic") {
                    ViewUtils.hide(topView)
                    typeView.text = itemView.context.getString(StringRes.top_of_the_day)
                    typeView.setTextColor(negativeColor)
                    titleView.setTextColor(negativeColor)
                    frameLayout.setBackgroundColor(whiteColor)
                    titleView.tintCompoundDrawables(ColorRes.negative_color)
                } else {
                    ViewUtils.show(topView)
                    typeView.text = itemView.context.getString(StringRes.urgently)
                    typeView.setTextColor(textColorWhite)
                    titleView.setTextColor(textColorWhite)
                    frameLayout.setBackgroundColor(negativeColor)
                    titleView.tintCompoundDrawables(ColorRes.white)
                }
            } else {
                if (hotNew.type == "topic") {
                    titleView.setTextColor(negativeColor)
                    frameLayout.setBackgroundColor(whiteColor)
                    ViewUtils.hide(topView)
                } else {
                    ViewUtils.show(topView)
                    titleView.setTextColor(textColorWhite)
                    frameLayout.setBackgroundColor(negativeColor)
                }
            }

            titleView.text = hotNew.text

            // Each bind replaces the listener, which captures the current hotNew. A failure while
            // opening the link is logged instead of propagating, and categoryTitle takes its
            // default.
            itemView.setOnClickListener {
                try {
                    onSectionClickListener.onSectionLinkClicked(hotNew.absoluteUrl)
                } catch (e: Exception) {
                    Log.e("HotNewsAdapter", "Failed to open link", e)
                }
            }
        }

        /**
         * Hides the text so a reused row shows nothing stale until bind runs again.
         */
        fun requestLoad() {
            ViewUtils.hide(titleView)
            ViewUtils.hide(typeView)
            hotNewController.requestLoad(this)
        }

        /**
         * Removes this holder from the observable's listeners once the row is recycled.
         */
        override fun recycle() {
            hotNewController.removeListener(this)
        }
    }

    companion object {

    }
}
