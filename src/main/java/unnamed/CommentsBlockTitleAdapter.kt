/*
 * Provides the RecyclerView delegate for the comments block title row. It claims only positions
 * holding a CommentsBlockTitleItem, inflates the title layout and hands the comment count and sort
 * to a CommentsSortHeader built once per view holder. Title clicks and every header callback are
 * forwarded to the CommentsView passed in.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.comments.domain.entity.CommentsBlockTitleItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class CommentsBlockTitleAdapter(private val onCommentItemClickListener: CommentsView) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is CommentsBlockTitleItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            TitleViewHolder(parent.inflate(R.layout.details_comments_block_title))

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val titleViewHolder = holder as TitleViewHolder
        val commentsBlockTitleItem = items[position] as CommentsBlockTitleItem
        // The lambda captures position as it was at bind time, whereas the header callbacks below
        // read adapterPosition when they run.
        holder.titleView.setOnClickListener {
            onCommentItemClickListener.setPage(position)
        }
        titleViewHolder.bind(commentsBlockTitleItem)
    }

    inner class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val titleView: TextView = itemView.findViewById(R.id.newsTitle)

        /**
         * The lambdas run refresh before setPage, then map the next two callbacks to getComment
         * and clear; the CommentsView itself is also handed over.
         */
        private val presenter = CommentsSortHeader(
                itemView,
                {
                    onCommentItemClickListener.refresh()
                    // adapterPosition is read at callback time, so it reflects the holder's
                    // current slot rather than its slot at the last bind.
                    onCommentItemClickListener.setPage(adapterPosition)
                },
                {
                    onCommentItemClickListener.getComment()
                },
                {
                    onCommentItemClickListener.clear()
                },
                onCommentItemClickListener
        )

        fun bind(commentsBlockTitleItem: CommentsBlockTitleItem) {
            presenter.bind(commentsBlockTitleItem.commentsCount, commentsBlockTitleItem.sort)
        }
    }

}
