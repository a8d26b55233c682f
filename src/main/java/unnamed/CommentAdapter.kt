/*
 * Renders the Comment entries of a mixed item list as RecyclerView rows through adapter delegates.
 * isForViewType claims positions that hold a Comment, and onCreateViewHolder inflates the row
 * layout. onBindViewHolder casts the holder and item back, then fills in the date, the HTML
 * comment text, the article title and the vote counts. Clicking a row passes the comment id,
 * article id and article URL to the constructor's callback.
 */
package unnamed

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.fenroria.news.lib.comments.domain.entity.Comment

class CommentAdapter(
    private val onCommentItemClickListener: (commentId: Long, articleId: Long, articleUrl: String) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        CommentViewHolder(parent.inflate(R.layout.view_user_comment))

    private inner class CommentViewHolder (itemView : View) : RecyclerView.ViewHolder(itemView){

        private val bsvIcon = itemView.findViewById<TextView>(R.id.date)
        private val bsvDescription = itemView.findViewById<TextView>(R.id.commentText)
        private val commentNewsName = itemView.findViewById<TextView>(R.id.newsTitle)
        private val positiveVotes = itemView.findViewById<TextView>(R.id.positiveVotes)
        private val negativeVotes = itemView.findViewById<TextView>(R.id.negativeVotes)

        private fun bindVotes(comment: Comment) {
            // A zero count shows as plain 0 with no sign. For example, 5 up and 3 down votes show
            // as +5 and -3.
            positiveVotes.text = if (comment.votesPlus != 0) "+${comment.votesPlus}"
            else "0"
            negativeVotes.text = if (comment.votesMinus != 0) "-${comment.votesMinus}"
            else "0"
        }

        private fun onCommentClick(comment: Comment, view: View) {
            onCommentItemClickListener(comment.id, comment.recordId, comment.recordUrl)
        }

        fun bindComment(commentItem: Comment) {
            bsvIcon.text = DateImageUtils.formatDate(commentItem.date,
                getDateTimeShortFormat(), true)
            setHtmlText(bsvDescription, commentItem.text, null)
            setHtmlText(commentNewsName, commentItem.recordTitle, null)
            bindVotes(commentItem)
            // The listener is set again on each bind, so a recycled row reports the comment it now
            // shows.
            itemView.setOnClickListener { onCommentClick(commentItem, it) }
        }
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is Comment
    }

    /**
     * Both casts rely on isForViewType having matched this position and on this delegate having
     * created the holder.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payLoad: List<Any>) {
        (holder as CommentViewHolder).bindComment(items[position] as Comment )
    }
}
