/*
 * A paging comment list adapter that registers a title delegate and a comment delegate; setItems
 * replaces the whole list.
 */
package unnamed

open class ListAdapterWithPaging(private val onListItemClickListener: (id: Long, authorId:Long, authorName: String) -> Unit,
                                 nextPageListener: () -> Unit) : PagingAdapter(nextPageListener) {

    init {
        delegateManager.addDelegate(CommentTitleDelegate())
        delegateManager.addDelegate(CommentAdapter(onListItemClickListener))
    }

    open fun setItems(model: List<Any>) {
        val size = items.size
        items.clear()
        // The old size is captured before clear. For example, with 5 old and 3 new items this
        // reports removal of positions 0–4, then insertion at 0–2.
        notifyItemRangeRemoved(0, size)
        items.addAll(model)
        notifyItemRangeInserted(0, model.size)
    }
}
