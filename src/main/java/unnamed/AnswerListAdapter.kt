/*
 * Shows a pageable list of answers. The base PagingAdapter gets the next-page callback, and four
 * row delegates are registered here: answer items (wired to the click listener), a loading row, a
 * comment title and an empty-list placeholder. setItems swaps the whole contents in one step.
 */
package unnamed

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.fenroria.news.lib.comments.data.response.NotAnswersObject
import ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details.LoadingDelegate

open class AnswerListAdapter(nextPageListener: Callback0<Unit>, private val answersClickListener: ItemListener) :
    PagingAdapter(nextPageListener) {

    /**
     * Registration order matters because delegatesManager gives the first matching delegate an
     * item, so later delegates only see items the earlier ones reject.
     */
    init {
        delegatesManager.addDelegate(AnswerItemDelegate(answersClickListener))
        delegatesManager.addDelegate(LoadingDelegate())
        delegatesManager.addDelegate(CommentTitleAdapter())
        delegatesManager.addDelegate(NotAnswersDelegate())
    }

    /**
     * Captures the old size before clearing, because items.size is zero afterwards. For example,
     * five old rows and three new ones give a removal of 0..5 and then an insertion of 0..3.
     */
    open fun setItems(model: List<Any>) {
        val count = items.size
        items.clear()
        notifyItemRangeRemoved(0, count)
        items.addAll(model)
        notifyItemRangeInserted(0, model.size)
    }
}

/** The row UserAnswersPresenter puts in place of an empty answers list: its text, or "Список пуст". */
private class NotAnswersDelegate : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is NotAnswersObject

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(inflate(parent, R.layout.details_comments_empty)) {}

    /**
     * The empty layout's root view must be a TextView for this cast; the string resource is the
     * fallback when the item's text is empty.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val text = (items[position] as NotAnswersObject).text
        (holder.itemView as TextView).text = text.ifEmpty { holder.itemView.context.getString(R.string.empty_list) }
    }
}
