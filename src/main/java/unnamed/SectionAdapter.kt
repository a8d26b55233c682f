/*
 * Adapter delegate that draws a news section as one row holding its own horizontally scrolling
 * list. The outer list offers each item to isForViewType, and items it accepts are bound through
 * SectionViewHolder.bind. bind swaps in a child adapter that fits the item type and then restores
 * the row's saved scroll position from listStateController. Each holder's scroll listener writes
 * that position back as the row scrolls. All rows share one RecycledViewPool, so child views can
 * move between rows.
 */
package unnamed

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import ru.fenroria.news.lib.news.presentation.ui.adapter.RecycledPoolAdapter
import ru.fenroria.news.lib.news.presentation.ui.adapter.ScrollPositionStore
import ru.fenroria.news.lib.news.presentation.ui.adapter.SpacingItemDecoration
import ru.fenroria.news.lib.news.presentation.ui.adapter.NewsSectionAdapter
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import androidx.recyclerview.widget.PagerSnapHelper

internal class SectionAdapter(
    private val recycledViewPool: RecyclerView.RecycledViewPool,
    private val sectionClickListener: SectionClickListener,
    private val listStateController: ScrollPositionStore,
    private val glide: RequestManager,
    private val columns: Int
) : AdapterDelegate<List<Any>>() {

    // Handles news items, either plain or wrapped in a section item
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        val item = items[position]
        // && binds tighter than ||, so this accepts either a SectionItem wrapping a NewsItem or a
        // bare NewsItem.
        return item is SectionItem && item.item is NewsItem || item is NewsItem
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val sectionHolder = holder as SectionViewHolder
        val sectionItem: ListItem
        val item = items[position]
        if (item is SectionItem) {
            // For a wrapped item, the inner item is what gets bound, and the wrapper's section
            // layout params decorate the row view first.
            sectionItem = if (item.item is NewsItem) item.item as ListItem else item.item as NewsSectionListItem
            val sectionLayoutBinder = item.sectionLayoutParams
            sectionLayoutBinder.decorate(sectionHolder.itemView)
        } else sectionItem = if (item is NewsItem) item as ListItem else item as NewsSectionListItem
        sectionHolder.bind(sectionItem)
    }

    /**
     * Every holder gets the same pool and listeners that were passed to this delegate, so all rows
     * share one view pool and one position store.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        SectionViewHolder(
            parent.inflate(LayoutIds.section_horizontal_item),
            recycledViewPool = recycledViewPool,
            sectionClickListener = sectionClickListener,
            listStateController = listStateController
        )

    /**
     * This is an inner class so bind can read glide and columns from the enclosing delegate.
     */
    private inner class SectionViewHolder(
        itemView: View,
        recycledViewPool: RecyclerView.RecycledViewPool,
        private val sectionClickListener: SectionClickListener,
        private val listStateController: ScrollPositionStore
    ) : RecyclerView.ViewHolder(itemView) {

        // A new adapter is assigned on each bind of a titled section, so it never carries items
        // over from a previous bind.
        private var itemAdapter: NewsSectionAdapter? = null
        private val newsRecyclerView: RecyclerView =
            itemView.findViewById(IdRes.newsRecyclerView)
        private var titleView: TextView =
            itemView.findViewById(IdRes.title)
        private var dividerView: View =
            itemView.findViewById(IdRes.view)

        // Setup runs once per holder, so the layout manager, decoration, snap helper and scroll
        // listener stay in place across rebinds.
        init {
            setupRecycler(itemView, recycledViewPool)
        }

        private fun setupRecycler(
            view: View,
            recycledViewPool: RecyclerView.RecycledViewPool
        ) {
            val layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
            // Tells the nested list to lay out 6 child items ahead when the row is about to scroll
            // into view.
            layoutManager.setInitialPrefetchItemCount(6)
            newsRecyclerView.layoutManager = layoutManager
            newsRecyclerView.setHasFixedSize(true)
            // Sharing the pool lets child views recycled from one row be reused by another.
            newsRecyclerView.setRecycledViewPool(recycledViewPool)
            val spacing = view.context.resources.getDimensionPixelSize(DimenRes.small_margin)
            // On tablets the row snaps to the start edge with DragSnapHelper, and on phones
            // PagerSnapHelper pages one item at a time.
            val isTablet = view.context.resources.getBoolean(BoolRes.is_tablet)
            newsRecyclerView.addItemDecoration(SpacingItemDecoration(spacing, isTablet))
            if (isTablet) DragSnapHelper(Gravity.START).attachToRecyclerView(newsRecyclerView) else {
                PagerSnapHelper().attachToRecyclerView(newsRecyclerView)
            }
            // Remembers the first fully visible position of this row
            newsRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val manager = recyclerView.layoutManager as LinearLayoutManager
                    // This is -1 when no child is fully visible, and that value is stored
                    // unchanged.
                    val firstPosition = manager.findFirstCompletelyVisibleItemPosition()
                    // Positions are stored under the key adapterPosition, and nothing is stored while adapterPosition is
                    // -1.
                    if (adapterPosition != -1) listStateController.setPosition(adapterPosition, firstPosition)
                }
            })
        }

        // An item of neither handled type keeps the previous adapter, title and divider, and only
        // the scroll restore at the end runs.
        fun bind(sectionItem: ListItem) {
            if (sectionItem is NewsSectionListItem) {
                show(titleView)
                hide(dividerView)
                // An empty section title falls back to the news_title string resource.
                if (sectionItem.title.isEmpty()) titleView.text =
                    itemView.context.resources.getString(StringRes.news_title) else titleView.text =
                    sectionItem.title
                itemAdapter =
                    NewsSectionAdapter(
                        sectionClickListener,
                        glide,
                        spanCount = columns
                    )
                newsRecyclerView.setAdapter(itemAdapter)
                // Items are set after the adapter is attached, and then a full refresh redraws the
                // list.
                itemAdapter?.setItems(sectionItem.items)
                itemAdapter?.notifyDataSetChanged()
            }

            // Recycled sections have no title, and the divider shows only on phones.
            if (sectionItem is RecycledSectionItem) {
                hide(titleView)
                val isTablet = itemView.context.resources.getBoolean(BoolRes.is_tablet)
                if (isTablet) hide(dividerView) else show(dividerView)
                val recycledPoolAdapter =
                    RecycledPoolAdapter(sectionClickListener, recycledViewPool)
                newsRecyclerView.setAdapter(recycledPoolAdapter)
                recycledPoolAdapter.replaceItems(sectionItem.items)
                recycledPoolAdapter.notifyDataSetChanged()
            }
            // Restores the remembered position under the same adapterPosition key the scroll listener writes.
            // This runs after the adapter is set so the scroll applies to the new items.
            newsRecyclerView.scrollToPosition(listStateController.getPosition(adapterPosition))
        }
    }
}
