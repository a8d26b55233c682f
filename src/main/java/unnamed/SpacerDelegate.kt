package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * An empty gap of one standard margin in an article (SpacerItem), e.g. between the text and the
 * comments.
 */
class SpacerDelegate : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is SpacerItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val height = parent.resources.getDimensionPixelSize(DimenIds.standard_margin)
        val view = View(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {}
}
