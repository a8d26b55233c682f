/*
 * Renders a feed row that holds a horizontal nested list of FeedItems. Binding subscribes the
 * row's holder to feedController, which pushes items into the row's SectionAdapter. Recycling
 * unsubscribes it. The row's horizontal scroll position is saved in listStateController under the
 * outer adapter position and restored each time items arrive. The outer position and inner
 * position therefore form the shared state between scrolling and rebinding.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.news.presentation.ui.adapter.ScrollPositionStore
import ru.fenroria.news.lib.news.presentation.ui.adapter.SectionAdapter
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

internal class SectionFeedAdapter(
    private val onSectionClickListener: SectionClickListener,
    private val listStateController: ScrollPositionStore,
    private val feedController: ItemsView
) : AdapterDelegate<List<Any>>() {
    /**
     * Matches a SectionItem wrapping an EmptyItemSource, or a bare EmptyItemSource.
     */
    protected override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return (items.get(position) is SectionItem && ((items.get(position) as SectionItem).item is EmptyItemSource))
                || items.get(position) is EmptyItemSource
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SectionViewHolder(
            parent.inflate(LayoutIds.section_feed), onSectionClickListener, listStateController
        )
    }

    protected override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // The cast holds because onCreateViewHolder only ever creates SectionViewHolder.
        val vh = holder as SectionViewHolder
        val item: Any = items.get(position)
        // A bare EmptyItemSource has no layout params, so only SectionItem rows get decorated.
        if (item is SectionItem) {
            item.sectionLayoutParams.decorate(vh.itemView)
        }
        // Binding registers the holder with feedController, so it gets items until recycle()
        // removes it again.
        vh.attach()
    }

    private inner class SectionViewHolder(
        itemView: View,
        private val onSectionClickListener: SectionClickListener,
        private val listStateController: ScrollPositionStore
    ) : RecyclerView.ViewHolder(itemView), ItemsView.Listener, Recyclable {
        private val divider: View
        private val recyclerView: RecyclerView
        private var adapter: SectionAdapter? = null

        init {
            this.recyclerView = itemView.findViewById<RecyclerView>(R.id.feedRecyclerView)
            this.divider = itemView.findViewById<View>(R.id.divider)

            setupRecyclerView(itemView)
        }

        private fun setupRecyclerView(view: View) {
            val layoutManager = LinearLayoutManager(view.getContext(), RecyclerView.HORIZONTAL, false)
            // When the outer list prefetches this row, six inner items are also prefetched so the
            // row can lay out ahead of scrolling.
            layoutManager.setInitialPrefetchItemCount(6)
            recyclerView.setLayoutManager(layoutManager)
            recyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // This is -1 when no inner item is fully visible.
                    val firstVisiblePosition: Int = (recyclerView.getLayoutManager() as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                    // No position is saved while adapterPosition returns -1.
                    if (adapterPosition !=  -1) {
                        listStateController.setPosition(adapterPosition, firstVisiblePosition)
                    }
                }

            })
            // One SectionAdapter lives for the holder's lifetime and is refilled on every
            // onItemsReceived call.
            adapter = SectionAdapter(onSectionClickListener)
            recyclerView.setAdapter(adapter)
        }

        /**
         * Detaching on recycle stops a reused holder from receiving items meant for its previous
         * row.
         */
        override fun recycle() = detach()

        fun attach() {
            feedController.addListener(this)
        }

        fun detach() {
            feedController.removeListener(this)
        }

        override fun onRetry() {}
        override fun onItemsReceived(items: List<FeedItem>) {
            setVisible(recyclerView, true)
            setVisible(divider, true)
            // All inner items are replaced, and notifyDataSetChanged redraws the whole list
            // instead of animating changes.
            run { if(adapter != null) adapter!!.replaceItems(items) }
            adapter?.notifyDataSetChanged()
            // Restores the position the scroll listener saved under the same adapterPosition key.
            recyclerView.scrollToPosition(listStateController.getPosition(adapterPosition))
        }
    }
}
