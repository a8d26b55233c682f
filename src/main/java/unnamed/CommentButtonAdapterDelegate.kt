/*
 * Renders CommentButtonItem entries of a mixed RecyclerView list as a single button row and passes
 * taps to the CommentsView listener. The adapter calls isForViewType to claim an item, then
 * onCreateViewHolder to inflate the button layout, then onBindViewHolder, which sets the label and
 * a click handler that carries the item's url.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.comments.domain.entity.CommentButtonItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class CommentButtonAdapterDelegate(private val listener: CommentsView) : AdapterDelegate<List<Any>>() {
    public override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return CommentButtonViewHolder(parent.inflate(R.layout.details_comments_button))
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        // Claims a position only when the item there is a CommentButtonItem, which is what lets
        // both casts in onBindViewHolder succeed.
        return items[position] is CommentButtonItem
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as CommentButtonViewHolder).bind(items[position] as CommentButtonItem)
    }

    private inner class CommentButtonViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private var commentButton: Button? = itemView.findViewById(R.id.commentButton)

        fun bind(commentButtonItem: CommentButtonItem) {
            commentButton?.apply { setText(itemView.context.getString(R.string.go_to_discuss)) }
            // The listener is set again on every bind, so a recycled holder opens the url of the
            // item it shows now, not an earlier one.
            commentButton?.setOnClickListener { view -> onCommentButtonClick(
                this@CommentButtonAdapterDelegate,
                commentButtonItem,
                view
            ) }
        }

        private fun onCommentButtonClick(
            outer: CommentButtonAdapterDelegate,
            commentButtonItem: CommentButtonItem,
            view: View
        ) {
            listener.openCommentsByUrl(commentButtonItem.url)
        }
    }
}
