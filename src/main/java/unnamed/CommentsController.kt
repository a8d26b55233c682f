/*
 * Contract between a comment list controller and its View: the view attaches and detaches itself
 * and forwards search, selection and removal, then receives items, a loading flag and an empty
 * state.
 */
package unnamed

interface CommentsController {
    fun onSearchQueryChanged(query: String)

    fun attachView(view: View)

    fun detachView(view: View)

    fun onItemSelected(id: Long?, title: String, position: Int)

    fun onItemRemoved(id: Long)

    fun onDestroy()

    interface View {
        fun showItems(items: CommentItems)

        fun setLoading(loading: Boolean)

        fun showEmpty()
    }
}
