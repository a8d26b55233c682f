/*
 * Adapter delegate that takes list entries holding a NewsOpinion, either directly or wrapped in a
 * SectionItem. It inflates the item_opinion layout into an OpinionViewHolder.
 */
package unnamed

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class OpinionAdapter : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.item_opinion)
        return OpinionViewHolder(view)
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        // Matches a bare NewsOpinion and also a SectionItem whose item is a NewsOpinion. Any other
        // entry returns false.
        return (items[position] is SectionItem && (items[position] as SectionItem).item is NewsOpinion)
                || items[position] is NewsOpinion
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {

    }

    /**
     * Looks up the avatar image view and the name and header text views once, when the row view is
     * created.
     */
    inner class OpinionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val avatar: ImageView = view.findViewById(R.id.imageAvatar)
        private val name: TextView = view.findViewById(R.id.tvName)
        private val header: TextView = view.findViewById(R.id.tvHeader)
    }
}
