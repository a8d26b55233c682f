/*
 * Adapter delegate for the popular-comments block title row. It claims positions that hold a
 * PopularCommentsBlockTitleItem, inflates popular_comments_block_title and shows the top_comments
 * string. Tapping the row passes its position to the comments view's setPage.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.comments.domain.entity.PopularCommentsBlockTitleItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

internal class PopularCommentsTitleAdapter(private val commentItemClickListener: CommentsView) :
    AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return TitleViewHolder(parent.inflate(R.layout.popular_comments_block_title))
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is PopularCommentsBlockTitleItem
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val viewHolder = holder as TitleViewHolder
        // The listener is replaced on every bind, so a recycled holder reports the position it was
        // last bound with.
        viewHolder.itemView.setOnClickListener { view -> onItemClick(position, view) }
        viewHolder.bindTitle()
    }

    private fun onItemClick(position: Int, view: View) {
        commentItemClickListener.setPage(position)
    }

    private inner class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The lookup is nullable, so if the layout has no popularTitle, bindTitle does nothing.
         */
        private var titleView: TextView? = itemView.findViewById(R.id.popularTitle)

        fun bindTitle() {
            titleView?.let {
                it.text = itemView.context.getString(R.string.top_comments)
            }
        }
    }
}
