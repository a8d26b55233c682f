/*
 * Renders "more" rows for LinkSection entries, whether bare or wrapped in a SectionItem.
 * isForViewType accepts both shapes, and onBindViewHolder unwraps the section before binding it
 * with the click listener.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class SectionMoreDelegate(private val onSectionClickListener: SectionClickListener) : AdapterDelegate<List<Any>>() {

  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    return MoreLinkViewHolder(ViewUtils.inflate(parent, R.layout.list_item_more))
  }

  override fun isForViewType(items: List<Any>, position: Int): Boolean {
    val item = items[position]
    // A SectionItem matches only when its wrapped item is a LinkSection.
    return (item is SectionItem && item.item is LinkSection) || item is LinkSection
  }

  override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
    val viewHolder = holder as MoreLinkViewHolder
    val section: LinkSection
    val item = items[position]
    if (item is SectionItem) {
      section = item.item as LinkSection
      val layoutParams = item.sectionLayoutParams
      // Only wrapped items carry layout params, which are applied to the row view before the
      // section is bound.
      layoutParams.decorate(viewHolder.itemView)
    } else {
      section = item as LinkSection
    }
    viewHolder.bind(section, onSectionClickListener)

  }
}
