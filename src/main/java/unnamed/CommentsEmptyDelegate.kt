/*
 * Adapter delegate that claims every list position holding a LoadingItem and shows it with the
 * fixed details_comments_empty layout. The adapter calls isForViewType to choose this delegate,
 * onCreateViewHolder to inflate the view, and then onBindViewHolder, which hands off to
 * onBindItem.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.comments.domain.entity.LoadingItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class CommentsEmptyDelegate : AdapterDelegate<List<Any>>() {
    protected fun isCommentItem(items: List<*>, position: Int): Boolean {
        return items[position] is LoadingItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return EmptyViewHolder(parent.inflate(R.layout.details_comments_empty))
    }

    /**
     * Binds nothing, because the inflated layout is shown as it is and takes no data from the
     * item.
     */
    protected fun onBindItem(items: List<*>, position: Int,
                                       holder: RecyclerView.ViewHolder, payloads: List<Any?>) { }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return isCommentItem(items, position)
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder,
                                  payloads: List<Any?>) {
        onBindItem(items, position, holder, payloads)
    }

    private inner class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
