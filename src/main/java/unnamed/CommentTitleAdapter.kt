/*
 * Adapter delegate that renders a title row in a RecyclerView whose list holds items of mixed
 * types. The delegates manager asks isForViewType about each position, and CommentPosition items
 * are claimed here. onCreateViewHolder inflates the title layout into a CommentTitleViewHolder,
 * and onBindViewHolder casts back to that holder and binds the item.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.comments.domain.entity.CommentPosition
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class CommentTitleAdapter : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is CommentPosition
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // The cast relies on this delegate's onCreateViewHolder having made the holder for this
        // view type.
        val holder = viewHolder as CommentTitleViewHolder
        holder.bindCommentTitle(items[position] as CommentPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return CommentTitleViewHolder(ViewUtils.inflate(parent, R.layout.view_comments_title))
    }

    inner class CommentTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleView: TextView = itemView.findViewById(R.id.commentTitle)
        private val titleFrame: ConstraintLayout = itemView.findViewById(R.id.titleFrame)

        fun bindCommentTitle(commentTitle: CommentPosition) {
            // The same fixed text is set whatever CommentPosition is passed in.
            titleView.text = "Новые ответы"
        }
    }

}
