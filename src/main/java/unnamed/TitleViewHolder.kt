/*
 * Shows a section header's title and makes its frame clickable only when the item has a subtitle;
 * a click passes that subtitle to onSectionLinkClicked.
 */
package unnamed

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val titleView: TextView = itemView.findViewById(R.id.newsTitle)
    private val titleFrame: FrameLayout = itemView.findViewById(R.id.titleFrame)

    fun bind(titleItem: HeaderItem, onSectionClickListener: OnSectionClickListener) {
        titleView.text = titleItem.title
        if (!titleItem.subtitle.isNullOrEmpty()) {
            titleFrame.setOnClickListener { onSectionClickListener.onSectionLinkClicked(titleItem.subtitle) }
        } else {
            // Holders are reused, so without clearing, a rebound frame would still fire the
            // previous item's subtitle.
            titleFrame.setOnClickListener(null)
        }
    }
}
