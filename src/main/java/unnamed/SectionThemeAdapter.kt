/*
 * Shows each FeedItem row as its title, coloured by the item's status, and hands the item to
 * SectionClickListener.handleResponse when the row is tapped.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class SectionThemeAdapter(
    private val onSectionClickListener: SectionClickListener
) : AdapterDelegate<List<Any>>() {
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        // Claims every FeedItem row; the casts in onBindViewHolder rely on it.
        return items[position] is FeedItem
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as ThemeViewHolder).bind(items[position] as FeedItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ThemeViewHolder(inflate(parent, R.layout.list_item_theme))
    }


    private inner class ThemeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val themeText: TextView = itemView.findViewById(R.id.theme)
        /**
         * All five colours are resolved once when the holder is created and reused on each bind.
         */
        private val negativeColor: Int = ContextCompat.getColor(itemView.context, R.color.negative_color)
        private val galleryBackgroundColor: Int = ContextCompat.getColor(itemView.context, R.color.gallery_background)
        private val whiteTextColor: Int = ContextCompat.getColor(itemView.context, R.color.text_color_white)
        private val whiteColor: Int = ContextCompat.getColor(itemView.context, R.color.white)
        private val textColor: Int = ContextCompat.getColor(itemView.context, R.color.text_color)

        private fun onThemeClicked(adapter: SectionThemeAdapter, themeItem: FeedItem, view: View) {
            adapter.onSectionClickListener.handleResponse(themeItem)
        }

        fun bind(themeItem: FeedItem) {
            themeText.text = themeItem.title
            // Status must match these exact strings: tragic gives white text on the gallery
            // background, hot gives white text on the negative colour, and any other value gives
            // text_color on white. Each branch sets both colours, since a recycled holder would
            // otherwise keep the previous row's colours.
            when (themeItem.status) {
                "tragic" -> {
                    themeText.setTextColor(whiteTextColor)
                    themeText.setBackgroundColor(galleryBackgroundColor)
                }
                "hot" -> {
                    themeText.setTextColor(whiteTextColor)
                    themeText.setBackgroundColor(negativeColor)
                }
                else -> {
                    themeText.setTextColor(textColor)
                    themeText.setBackgroundColor(whiteColor)
                }
            }
            // The listener is replaced on every bind, so a tap reports the item currently bound
            // and not one from before recycling.
            itemView.setOnClickListener { view -> onThemeClicked(this@SectionThemeAdapter, themeItem, view) }
        }

    }


    companion object
}
