package unnamed

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * View holder for rendering [LinkSection] of type "more"
 */
class MoreLinkViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    private val linkText: TextView = itemView.findViewById(R.id.more)

    /**
     * Applied once at creation. Under other layout managers the params are left untouched and no
     * full span is set.
     */
    init {
        // make this view span across all columns
        val lp = itemView.layoutParams
        if (lp is StaggeredGridLayoutManager.LayoutParams) {
            lp.isFullSpan = true
        }
    }

    /**
     * Binds data of section [linkItem] to view
     * @param linkItem [LinkSection] holding data
     * @param onSectionClickListener listener notified when the link is clicked
     */
    fun bind(linkItem: LinkSection, onSectionClickListener: SectionClickListener) {
        linkText.text = linkItem.title
        // Reassigned on each bind so a recycled holder reports this section's link.
        linkText.setOnClickListener {
            onSectionClickListener.onSectionLinkClicked(linkItem.link)
        }
    }

}
