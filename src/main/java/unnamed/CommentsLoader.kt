/*
 * An adapter delegate that claims every ErrorItem in the mixed comments list and inflates the
 * comments error layout for it.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/** The comments list's row for an ErrorItem: the comments could not be loaded. */
class CommentsLoader : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is ErrorItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ErrorViewHolder(parent.inflate(R.layout.details_comments_error))

    /**
     * Binding does nothing, so the row shows only what the inflated layout holds.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {}

    /**
     * A bare holder that keeps no view references, since nothing is bound.
     */
    private class ErrorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
