package unnamed

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import ru.fenroria.news.lib.comments.domain.entity.toCommentItemsFromUa

/**
 * The list inside the top comments row (CommentsTopBlockAdapter): the chosen top list, each
 * comment shown as a comment row without nesting.
 */
class TopCommentsAdapter(
    listener: CommentsView,
    listController: ListenerRegistry,
    fontController: CurrencyChartView
) : ListDelegationAdapter<List<Any>>() {

    init {
        items = emptyList()
        delegatesManager.addDelegate(CommentListAdapter(listener, listController, fontController))
    }

    fun submit(comments: List<TopCommentItem>) {
        items = comments.toCommentItemsFromUa()
        notifyDataSetChanged()
    }
}
