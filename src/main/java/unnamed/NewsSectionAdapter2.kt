/*
 * Adapter delegate that draws a news section as a horizontal nested list inside the outer feed.
 * isForViewType accepts a NewsSectionListItem bare or wrapped in a SectionItem; onBindViewHolder
 * unwraps it, applies the wrapper's layout params and passes the inner item to
 * SectionViewHolder.bind. Holders share one recycled view pool and record their first fully
 * visible inner position in ScrollPositionStore while scrolling, so bind can restore each
 * section's scroll by outer adapter position.
 */
package unnamed

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.news.presentation.ui.adapter.NewsSectionAdapter
import ru.fenroria.news.lib.news.presentation.ui.adapter.RecycledPoolAdapter
import ru.fenroria.news.lib.news.presentation.ui.adapter.ScrollPositionStore
import ru.fenroria.news.lib.news.presentation.ui.adapter.SpacingItemDecoration
import androidx.recyclerview.widget.PagerSnapHelper
import com.bumptech.glide.RequestManager

class NewsSectionAdapter2(
    private val recycledViewPool: RecyclerView.RecycledViewPool,
    private val onSectionClickListener: SectionClickListener,
    private val listStateController: ScrollPositionStore,
    private val glide: RequestManager,
    private val horizontalSpacing:Int
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The nested list is configured once in the holder's init, not on each bind.
        return SectionViewHolder(parent.inflate(LayoutIds.section_horizontal_item), recycledViewPool, onSectionClickListener, listStateController)
    }

    override fun isForViewType(items: List<Any>, i: Int): Boolean {
        // A SectionItem wrapping any other item type is left to other delegates.
        return (items.get(i) is SectionItem && (items.get(i) as SectionItem).getItem() is NewsSectionListItem) || items.get(i) is NewsSectionListItem
    }

    override fun onBindViewHolder(items: List<Any>, i: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val viewHolder = holder as SectionViewHolder
        val item = items.get(i)
        // Only a wrapped item decorates the item view with its layout params before binding.
        val sectionItem = if (item is SectionItem) {
            val listItem = if (item.getItem() is NewsListItem) {
                item.getItem() as ListItem
            } else
                item.getItem() as NewsSectionListItem
            val layoutParams = item.getSectionLayoutParams()
            val view = viewHolder.itemView
            layoutParams.decorate(view)
            listItem
        } else {
            if (item is NewsListItem) {
                item as ListItem
            } else {
                item as NewsSectionListItem
            }
        }
        viewHolder.bind(sectionItem)
    }

    /**
     * Each holder owns one nested horizontal list plus title, divider and chevron views.
     */
    private inner class SectionViewHolder(itemView: View, recycledViewPool: RecyclerView.RecycledViewPool, private val onSectionClickListener: SectionClickListener, private val listStateController: ScrollPositionStore) : RecyclerView.ViewHolder(itemView) {
        private val recyclerView: RecyclerView = itemView.findViewById(IdRes2.newsRecyclerView)
        private val titleView: TextView = itemView.findViewById(IdRes2.title)
        private val dividerView: View = itemView.findViewById(IdRes2.view)
        private val chevronView: View = itemView.findViewById(IdRes2.chevron)
        private var adapter: NewsSectionAdapter? = null


        private fun setupRecyclerView(view: View, recycledViewPool: RecyclerView.RecycledViewPool) {
            val layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
            // Lets the outer list prefetch six inner items before this nested list comes on
            // screen.
            layoutManager.initialPrefetchItemCount = 6
            recyclerView.layoutManager = layoutManager
            recyclerView.setHasFixedSize(true)
            // The shared pool lets inner item views be reused across every section holder.
            recyclerView.setRecycledViewPool(recycledViewPool)
            val margin = view.context.resources.getDimensionPixelSize(DimenRes.small_margin)
            val isTablet = view.context.resources.getBoolean(BoolRes.is_tablet)
            recyclerView.addItemDecoration(SpacingItemDecoration(margin, isTablet))
            // Tablets snap to the start edge with DragSnapHelper, and other devices attach
            // PagerSnapHelper instead.
            if (isTablet) {
                val snapHelper = DragSnapHelper(Gravity.START)
                snapHelper.attachToRecyclerView(recyclerView)
            } else {
                PagerSnapHelper().attachToRecyclerView(recyclerView)
            }
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val position = layoutManager.findFirstCompletelyVisibleItemPosition()
                    // Saved under this holder's outer position, skipped while it is -1 (unbound);
                    // the saved inner value itself is -1 when no item is fully visible.
                    if (adapterPosition != -1)
                        listStateController.setPosition(adapterPosition, position)
                }
            })
        }

        private fun setupChevron(sectionItem: NewsSectionListItem) {
            // With a link, the chevron shows and a title tap opens it with the title or an empty
            // string; without one the listener is cleared so a recycled holder keeps no stale
            // target.
            if (sectionItem.section.link != null) {
                chevronView.show()
                titleView.setOnClickListener {
                    onSectionClickListener.onSectionLinkClicked(sectionItem.section.link, sectionItem.section.title ?: "")
                }
            } else {
                chevronView.hide()
                titleView.setOnClickListener(null)
            }
        }

        /**
         * Runs after the property initializers above, so recyclerView is already set when setup
         * uses it.
         */
        init {
            setupRecyclerView(itemView, recycledViewPool)
        }

        fun bind(sectionItem: ListItem) {
            // Tag sections hide the title, show the divider only when not a tablet and build a
            // fresh RecycledPoolAdapter on every bind.
            if (sectionItem is TagsListItem) {
                titleView.hide()
                if(itemView.context.resources.getBoolean(BoolRes.is_tablet))
                    dividerView.hide()
                else
                    dividerView.show()
                val tmpAdapter = RecycledPoolAdapter(onSectionClickListener, recycledViewPool)
                recyclerView.adapter = tmpAdapter
                tmpAdapter.replaceItems(sectionItem.items)
                tmpAdapter.notifyDataSetChanged()
            }

            if (sectionItem is NewsSectionListItem) {
                titleView.show()
                dividerView.hide()
                // An empty title falls back to the news_title string.
                val title = if (sectionItem.title.isEmpty())
                    itemView.context.resources.getString(StringRes.news_title)
                else
                    sectionItem.title
                titleView.text = title
                // A new NewsSectionAdapter per bind, with horizontalSpacing passed as its
                // spanCount.
                adapter = NewsSectionAdapter(onSectionClickListener,glide,spanCount = horizontalSpacing)
                recyclerView.adapter = adapter
                adapter?.setItems(sectionItem.items)
                adapter?.notifyDataSetChanged()
                setupChevron(sectionItem)
            }
            // Restores the inner scroll saved for this outer position, so a revisited section
            // reopens where it was left.
            recyclerView.scrollToPosition(listStateController.getPosition(adapterPosition))
        }
    }
}
