package unnamed

import ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details.LoadingDelegate

open class AnswerListAdapter(nextPageListener: Callback0<Unit>, private val answersClickListener: ItemListener) :
    PagingAdapter(nextPageListener) {

    init {
        delegatesManager.addDelegate(AnswerItemDelegate(answersClickListener))
        delegatesManager.addDelegate(LoadingDelegate())
        delegatesManager.addDelegate(CommentTitleAdapter())
    }

    /**
     * Removal is notified with the old count before inserting, so each notified range matches the
     * list at that moment.
     */
    open fun setItems(model: List<Any>) {
        val count = items.size
        items.clear()
        notifyItemRangeRemoved(0, count)
        items.addAll(model)
        notifyItemRangeInserted(0, model.size)
    }
}
