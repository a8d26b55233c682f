/*
 * Renders a top-comments block row as a toggle group of up to four sort buttons above a nested
 * comment list. Binding stores the TopCommentsBlockItem, then bindButtons shows a button only for
 * each non-empty category and picks the sort to apply. handleButtonClick then filters the comments
 * through TopCommentsSort, submits them to the nested TopCommentsAdapter, saves the choice through
 * the outer CommentsView and checks the button. The chosen sort is stored in that CommentsView as
 * a button view id, so it carries over between binds and between rows. TopBlockListener passes the
 * nested list's events back to the same CommentsView.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import ru.fenroria.news.lib.comments.domain.entity.SortOrder
import ru.fenroria.news.lib.comments.domain.entity.TopCommentsBlockItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class CommentsTopBlockAdapter(
    private val onCommentItemClickListener: CommentsView,
    private val listController: ListenerRegistry,
    private val fontController: CurrencyChartView
) : AdapterDelegate<List<Any>>() {

    /**
     * Claims every row whose item is a TopCommentsBlockItem; the casts in onBindViewHolder rely on
     * this check.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is TopCommentsBlockItem
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // The holder cast holds because onCreateViewHolder only ever creates a TopBlockViewHolder.
        return (holder as TopBlockViewHolder).bind((items[position] as TopCommentsBlockItem))
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return TopBlockViewHolder(parent.inflate(R.layout.details_comments_top_block), fontController)
    }

    inner class TopBlockViewHolder(itemView: View, fontController: CurrencyChartView) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        private var recyclerView: RecyclerView? = itemView.findViewById(R.id.recyclerView)
        /**
         * Assigned in bind before bindButtons runs, and click listeners are attached only inside
         * bindButtons, so handleButtonClick never reads it before it is set.
         */
        private lateinit var topCommentsBlockItem: TopCommentsBlockItem
        private val toggleButtonGroup = itemView.findViewById<MaterialButtonToggleGroup>(R.id.toggleButtonGroup)
        /**
         * Created once per holder and reused across binds; each bind replaces its list through
         * submit rather than building a new adapter.
         */
        private var adapter: TopCommentsAdapter? = TopCommentsAdapter(
            TopBlockListener(this@CommentsTopBlockAdapter, this),
            listController, fontController)

        /**
         * The view id doubles as the sort order value saved through setSortOrder and later read
         * back by getSortOrder; an id that matches no branch changes nothing.
         */
        private fun handleButtonClick(viewId: Int) {
            when (viewId) {
                R.id.materialButtonPopular -> {
                    adapter?.submit(TopCommentsSort.POPULAR.filter(topCommentsBlockItem.comments))
                    onCommentItemClickListener.setSortOrder(viewId)
                    toggleButtonGroup.check(viewId)
                }
                R.id.materialButtonPositive -> {
                    adapter?.submit(TopCommentsSort.POSITIVE.filter(topCommentsBlockItem.comments))
                    onCommentItemClickListener.setSortOrder(viewId)
                    toggleButtonGroup.check(viewId)
                }
                R.id.materialButtonNegative -> {
                    adapter?.submit(TopCommentsSort.NEGATIVE.filter(topCommentsBlockItem.comments))
                    onCommentItemClickListener.setSortOrder(viewId)
                    toggleButtonGroup.check(viewId)
                }
                R.id.materialButtonVotes -> {
                    adapter?.submit(TopCommentsSort.VOTES.filter(topCommentsBlockItem.comments))
                    onCommentItemClickListener.setSortOrder(viewId)
                    toggleButtonGroup.check(viewId)
                }
            }
        }

        /**
         * The order of the checks below sets the default sort: ids collects votes, positive,
         * negative and popular in that order, so with no saved order the first non-empty category
         * is applied. For example, with votes empty and positive non-empty, Positive is applied.
         */
        private fun bindButtons() {
            val ids = mutableListOf<Int>()
            var size = 0
            if (!topCommentsBlockItem.comments.votes.isEmpty()) {
                size++
                ids.add(R.id.materialButtonVotes)
                toggleButtonGroup.findViewById<MaterialButton>(R.id.materialButtonVotes).visibility = View.VISIBLE
                toggleButtonGroup.findViewById<MaterialButton>(R.id.materialButtonVotes).setOnClickListener(this)
            } else {
                toggleButtonGroup.findViewById<MaterialButton>(R.id.materialButtonVotes).visibility = View.GONE
            }
            if (!topCommentsBlockItem.comments.positive.isEmpty()) {
                size++
                ids.add(R.id.materialButtonPositive)
                toggleButtonGroup.findViewById<MaterialButton>(R.id.materialButtonPositive).visibility = View.VISIBLE
                toggleButtonGroup.findViewById<MaterialButton>(R.id.materialButtonPositive).setOnClickListener(this)
            } else {
                toggleButtonGroup.findViewById<MaterialButton>(R.id.materialButtonPositive).visibility = View.GONE
            }
            if (!topCommentsBlockItem.comments.negative.isEmpty()) {
                size++
                ids.add(R.id.materialButtonNegative)
                toggleButtonGroup.findViewById<MaterialButton>(R.id.materialButtonNegative).visibility = View.VISIBLE
                toggleButtonGroup.findViewById<MaterialButton>(R.id.materialButtonNegative).setOnClickListener(this)
            } else {
                toggleButtonGroup.findViewById<MaterialButton>(R.id.materialButtonNegative).visibility = View.GONE
            }
            if (!topCommentsBlockItem.comments.popular.isEmpty()) {
                size++
                ids.add(R.id.materialButtonPopular)
                toggleButtonGroup.findViewById<MaterialButton>(R.id.materialButtonPopular).visibility = View.VISIBLE
                toggleButtonGroup.findViewById<MaterialButton>(R.id.materialButtonPopular).setOnClickListener(this)
            } else {
                toggleButtonGroup.findViewById<MaterialButton>(R.id.materialButtonPopular).visibility = View.GONE
            }

            toggleButtonGroup.setVisible(true)
            if (size == 0) {
                toggleButtonGroup.setVisible(false)
                return
            }
            // With only one non-empty category the toggle group is hidden, but that category's
            // list is still submitted below; with zero categories nothing is submitted.
            toggleButtonGroup.setVisible(size > 1)
            // A saved non-zero order is applied as is, without checking it against ids; 0 means no
            // order has been chosen yet.
            val type = onCommentItemClickListener.getSortOrder()
            if (type == 0) {
                handleButtonClick(ids.firstOrNull() ?: 0)
            } else {
                handleButtonClick(type)
            }
        }

        init {
            // The layout manager and adapter are attached once per holder, not on each bind.
            recyclerView?.layoutManager = LinearLayoutManager(itemView.context)
            recyclerView?.adapter = adapter
        }

        override fun onClick(view: View?) {
            // A null view maps to 0, which matches no button and so does nothing.
            handleButtonClick(view?.id ?: 0)
        }

        fun bind(topCommentsBlockItem: TopCommentsBlockItem) {
            this.topCommentsBlockItem = topCommentsBlockItem
            bindButtons()
        }
    }

    /**
     * Forwards most calls to the outer adapter's listener; getComment, openCommentsByUrl and
     * refresh are answered locally.
     */
    class TopBlockListener(private val commentsAdapter: CommentsTopBlockAdapter,
                           private val holder: TopBlockViewHolder) : CommentsView {
        override fun setVoteState(id: Long, voteState: Boolean) {
            commentsAdapter.onCommentItemClickListener.setVoteState(id, voteState)
        }

        /**
         * Nested rows read and write the same stored sort order as the outer listener, so a choice
         * made there is what bindButtons reads on the next bind.
         */
        override fun getSortOrder(): Int {
            return commentsAdapter.onCommentItemClickListener.getSortOrder()
        }

        override fun setPage(page: Int) {
            commentsAdapter.onCommentItemClickListener.setPage(holder.adapterPosition)
        }

        override fun removeComment(id: Long) {
            commentsAdapter.onCommentItemClickListener.removeComment(id)
        }

        override fun setSortOrder(order: Int) {
            commentsAdapter.onCommentItemClickListener.setSortOrder(order)
        }

        override fun clear() {
            commentsAdapter.onCommentItemClickListener.clear()
        }

        override fun hideComment(id: Long) {
            commentsAdapter.onCommentItemClickListener.hideComment(id)
        }

        override fun getComment(): SortOrder {
            return SortOrder.ASCENDING
        }

        override fun openComment(targetUrl: Long) {
            commentsAdapter.onCommentItemClickListener.removeComment(targetUrl)
        }

        override fun deleteComment(id: Long) {
            commentsAdapter.onCommentItemClickListener.deleteComment(id)
        }

        override fun openCommentsByUrl(url: String) {}
        override fun refresh() {}
    }
}
