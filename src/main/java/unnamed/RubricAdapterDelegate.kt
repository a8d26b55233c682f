/*
 * Adapter delegate that renders the RubricItem entries of a feed list as rows showing the rubric
 * label, and forwards row clicks to the given callbacks.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class RubricAdapterDelegate(private val rubricClickListener: ResultCallbacks?) : AdapterDelegate<List<FeedItemData>>() {

    override fun isForViewType(feedItems: List<FeedItemData>, position: Int): Boolean {
        // Claims only positions that hold a RubricItem, which keeps the casts in onBindViewHolder
        // valid.
        return feedItems[position] is RubricItem
    }

    override fun onBindViewHolder(feedItems: List<FeedItemData>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as RubricViewHolder).bindRubricItem(feedItems[position] as RubricItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return RubricViewHolder(inflate(parent, LayoutIds.menu_rubric))
    }

    private inner class RubricViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val rubricName: TextView

        init {
            rubricName = itemView.findViewById(IdRes2.rubricName)
        }

        fun bindRubricItem(rubricItem: RubricItem) {
            rubricName.text = rubricItem.label

            // A click calls handleError with the bound item; with a null listener no click handler
            // is set at all.
            if (rubricClickListener != null) {
                itemView.setOnClickListener { rubricClickListener.handleError(rubricItem) }
            }
        }
    }
}
