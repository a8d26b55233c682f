/*
 * Renders a top-news section row inside a feed RecyclerView. A row's item is either a bare
 * TopNewsSectionItem or a SectionItem wrapping one, and only the wrapper's layout params are
 * applied to the row. Each row holder owns two nested lists, each with its own FeedAdapter: a
 * two-column article grid and a one-column left list. Binding fills the grid first; a layout
 * listener on the grid then trims the left list to fit the height the grid takes.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import ru.fenroria.news.lib.core.AppComponent
import ru.fenroria.news.lib.core.ads.AdsStorage
import ru.fenroria.news.lib.news.presentation.ui.adapter.FeedAdapter
import ru.fenroria.news.lib.news.presentation.ui.adapter.ScrollPositionStore
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

internal class TopNewsSectionDelegate(private val onSectionClickListener: SectionClickListener,
                                      private val adsStorage: AdsStorage,
                                      private val adsConfig: AppComponent,
                                      private val glide: RequestManager,
                                      private val spanCount: Int,
                                      private val viewPool: RecyclerView.RecycledViewPool?,
                                      private val itemAdapterFactory: ScrollPositionStore?) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ViewUtils.inflate(parent, LayoutIds.section_top_news)
        return SectionViewHolder(view)
    }

    /**
     * True for a SectionItem wrapping a TopNewsSectionItem or for a bare TopNewsSectionItem, which
     * is what makes the casts in onBindViewHolder hold.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is SectionItem && items[position] is SectionItem && (items[position] as SectionItem).item is TopNewsSectionItem
                || items[position] is TopNewsSectionItem
    }

    override fun onBindViewHolder(items: List<Any>,
                           position: Int,
                           holder: RecyclerView.ViewHolder,
                           payloads: List<Any>) {
        val sectionHolder = holder as SectionViewHolder
        val sectionItem: Any = items[position]
        val topNewsSection: TopNewsSectionItem
        // A wrapped item is unwrapped and its layout params are applied to the row view; a bare
        // item gets no decoration.
        if (sectionItem is SectionItem) {
            topNewsSection = sectionItem.item as TopNewsSectionItem
            val sectionLayoutParams = sectionItem.sectionLayoutParams
            sectionLayoutParams.decorate(sectionHolder.itemView)
        } else {
            topNewsSection = sectionItem as TopNewsSectionItem
        }
        sectionHolder.bind(topNewsSection)
    }

    private inner class SectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val articlesRecyclerView: RecyclerView
        private val leftColumnRecyclerView: RecyclerView
        private var articlesAdapter: FeedAdapter? = null
        private var leftColumnAdapter: FeedAdapter? = null
        private var sectionItem: TopNewsSectionItem? = null
        private var layoutChangeListener: View.OnLayoutChangeListener? = null
        private fun setUp(view: View) {
            // Both nested adapters are built from the same listener, ads storage, config, image
            // loader, spanCount, view pool and store that this delegate received.
            articlesAdapter = FeedAdapter(onSectionClickListener, adsStorage, adsConfig, glide,
                    spanCount, viewPool, itemAdapterFactory)
            val gridLayoutManager = GridLayoutManager(view.context, 2)
            gridLayoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val content: Any? = articlesAdapter?.getItem(position)
                    // Ads placeholders, ContentItem, FullWidthItem and ContentBundle fill both
                    // grid columns; any other item takes one column, so two of them share a row.
                    return when (content) {
                        is AdPlaceholderItem, is ContentItem,
                        is FullWidthItem, is ContentBundle -> {
                            2
                        }
                        else -> {
                            1
                        }
                    }
                }
            })
            articlesRecyclerView.layoutManager = gridLayoutManager
            articlesRecyclerView.setHasFixedSize(true)
            articlesRecyclerView.adapter = articlesAdapter
            leftColumnAdapter = FeedAdapter(onSectionClickListener, adsStorage, adsConfig, glide,
                    spanCount, viewPool, itemAdapterFactory)
            leftColumnRecyclerView.layoutManager = LinearLayoutManager(view.context)
            leftColumnRecyclerView.setHasFixedSize(true)
            leftColumnRecyclerView.adapter = leftColumnAdapter
            // Nested scrolling is turned off for both inner lists.
            articlesRecyclerView.isNestedScrollingEnabled = false
            leftColumnRecyclerView.isNestedScrollingEnabled = false
        }

        fun bind(sectionItem: TopNewsSectionItem) {
            // The first bind always runs; a later bind with an item equal to the current one
            // changes nothing, so adapters and listeners are not reset.
            if (this.sectionItem == null || this.sectionItem != null && !this.sectionItem!!.equals(sectionItem)) {
                articlesAdapter?.setItems(sectionItem.getSections())
                articlesAdapter?.notifyDataSetChanged()
                // The old listener is removed first; otherwise it would keep filling the left list
                // from the previous item.
                layoutChangeListener?.let { articlesRecyclerView.removeOnLayoutChangeListener(it) }
                val listener = View.OnLayoutChangeListener { _, _, top, _, bottom, _, _, _, _ ->
                    // how many left-column items fit into the height of the articles list
                    val heightOfRecyclerView = (bottom - top) / 196
                    // When every left item fits, the whole list is shown.
                    if (heightOfRecyclerView >= sectionItem.getLeftColumnList().size) {
                        leftColumnAdapter?.setItems(sectionItem.getLeftColumnList())
                    } else {
                        // Otherwise the first n-1 items are kept and the last item is appended,
                        // giving n items: with 8 items and n = 5, items 1 to 4 plus item 8 are
                        // shown. With n = 0 the first part is empty and only the last item is
                        // shown.
                        val leftItems: MutableList<Item2> = sectionItem.getLeftColumnList().subList(0, (heightOfRecyclerView - 1).coerceAtLeast(0)).toMutableList()
                        leftItems.add(sectionItem.getLeftColumnList()[sectionItem.getLeftColumnList().size - 1])
                        leftColumnAdapter?.setItems(leftItems)
                    }
                    // Each call reads the current height, so the left list is trimmed again when
                    // the grid's layout changes.
                    leftColumnAdapter?.notifyDataSetChanged()
                }
                layoutChangeListener = listener
                articlesRecyclerView.addOnLayoutChangeListener(listener)
                // The item is saved only after the listener is attached, so the equality check at
                // the top compares against the fully bound item.
                this.sectionItem = sectionItem
            }
        }

        /**
         * This block follows the field declarations, so the null initializers of the adapters have
         * already run and setUp's assignments are kept; the views must be found before setUp uses
         * them.
         */
        init {
            articlesRecyclerView = itemView.findViewById(IdRes2.articlesRecyclerView)
            leftColumnRecyclerView = itemView.findViewById(IdRes2.leftColumnRecyclerView)
            setUp(itemView)
        }
    }
}
