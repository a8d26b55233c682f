/*
 * Adapter delegate that renders CommentPosition items as a title row in a RecyclerView list.
 * isForViewType claims the row, onCreateViewHolder builds the holder from view_comments_title, and
 * onBindViewHolder fills in the title text.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.comments.domain.entity.CommentPosition
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class CommentTitleDelegate : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int) =
        items[position] is CommentPosition

    /**
     * The casts rely on isForViewType having matched this position to a CommentPosition.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as CommentTitleViewHolder).bindTitle(items[position] as CommentPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return CommentTitleViewHolder(parent.inflate(R.layout.view_comments_title))
    }

    inner class CommentTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleView: TextView = itemView.findViewById(R.id.commentTitle)

        @SuppressLint("SetTextI18n")
        fun bindTitle(commentTitle: CommentPosition) {
            // Expanded positions get fixed text; otherwise the position number is formatted into
            // the comment_title string resource.
            if (commentTitle.isExpanded) {
                titleView.text = "Новые ответы 2ЭЭЭ"
            } else {
                titleView.text = itemView.resources.getString(R.string.comment_title, commentTitle.position)
            }
        }

        private val titleFrame: ConstraintLayout = itemView.findViewById(R.id.titleFrame)
    }
}
