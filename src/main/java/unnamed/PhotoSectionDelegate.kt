/*
 * Renders a photo section of a list as a title plus a horizontal nested RecyclerView of photos.
 * Rows match either a bare PhotosSectionItem or a SectionItem wrapping one, and wrapped items also
 * get their section layout params applied to the row view. Each view holder sets up its nested
 * list once, with a recycled view pool shared across rows and snapping, then saves the first fully
 * visible photo per outer row in ScrollPositionStore so rebinding restores it. A ProgressReporter
 * listener scrolls to a given photo and passes that photo's view to onSharedViewChanged.
 */
package unnamed

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import ru.fenroria.news.lib.news.presentation.ui.adapter.NewsSectionAdapter
import ru.fenroria.news.lib.news.presentation.ui.adapter.ScrollPositionStore
import ru.fenroria.news.lib.news.presentation.ui.adapter.SpacingItemDecoration
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.bumptech.glide.RequestManager

class PhotoSectionDelegate(
    private val recycledViewPool: RecyclerView.RecycledViewPool,
    private val onSectionClickListener: SectionClickListener,
    private val listStateController: ScrollPositionStore,
    private val glide: RequestManager,
    private val sharedElementObserver: ProgressReporter,
    private val onSharedViewChanged: LoadFunction<View, Unit>,
    private val spacing: Int
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val v = parent.inflate(R.layout.section_photo)
        return PhotoSectionViewHolder(v)
    }

    /**
     * && binds tighter than ||, so this reads as (SectionItem wrapping a PhotosSectionItem) or a
     * bare PhotosSectionItem.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is SectionItem &&
                (items[position] as SectionItem).getItem() is PhotosSectionItem ||
                items[position] is PhotosSectionItem
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val photosSectionItem: PhotosSectionItem
        val photoHolder = holder as PhotoSectionViewHolder
        val item = items[position]
        if (item is SectionItem) {
            val sectionItem: SectionItem = item
            photosSectionItem = sectionItem.getItem() as PhotosSectionItem
            val layoutParams = sectionItem.getSectionLayoutParams()
            layoutParams.decorate(photoHolder.itemView)
        } else {
            photosSectionItem = item as PhotosSectionItem
        }
        photoHolder.bind(photosSectionItem)
    }

    private inner class PhotoSectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Recyclable {

        private val newsRecyclerView: RecyclerView = itemView.findViewById(R.id.newsRecyclerView)
        private val titleView: TextView = itemView.findViewById(R.id.title)
        private var adapter: NewsSectionAdapter? = null

        init {
            val layoutManager = LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false)
            // Lets the nested list lay out up to 6 photos ahead when the outer list prefetches
            // this row.
            layoutManager.setInitialPrefetchItemCount(6)
            newsRecyclerView.setLayoutManager(layoutManager)
            newsRecyclerView.setHasFixedSize(true)
            // One pool for every photo row lets photo views move between rows instead of being
            // inflated per row.
            newsRecyclerView.setRecycledViewPool(recycledViewPool)
            val distance: Int = itemView.getContext().getResources()
                .getDimensionPixelSize(R.dimen.small_margin)
            val isTablet: Boolean = itemView.getContext().getResources().getBoolean(R.bool.is_tablet)
            newsRecyclerView.addItemDecoration(SpacingItemDecoration(distance, isTablet))
            // Tablets snap to the start edge with DragSnapHelper; phones use PagerSnapHelper,
            // which settles on a single photo per fling.
            if (isTablet) {
                val dragSnapHelper = DragSnapHelper(Gravity.START)
                dragSnapHelper.attachToRecyclerView(newsRecyclerView)
            } else {
                val snapHelper = PagerSnapHelper()
                snapHelper.attachToRecyclerView(newsRecyclerView)
            }
            newsRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager2: RecyclerView.LayoutManager? = recyclerView.getLayoutManager()
                    val lm = layoutManager2 as LinearLayoutManager
                    val firstVisiblePosition = lm.findFirstCompletelyVisibleItemPosition()
                    // adapterPosition is NO_POSITION while the holder is not bound to a row, and
                    // nothing is saved then. Otherwise the outer row is the key, e.g. row 3
                    // scrolled to photo 5 stores (3, 5); the value is -1 when no photo is fully
                    // visible.
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        listStateController.setPosition(adapterPosition, firstVisiblePosition)
                    }
                }
            })
        }

        private val photoClickListener = object : ProgressReporter.Listener {
            private fun notifySharedView(
                holder: PhotoSectionViewHolder,
                position: Int,
                delegate: PhotoSectionDelegate
            ) {
                val vh = holder.newsRecyclerView
                val viewHolder = vh.findViewHolderForAdapterPosition(position)
                val iv: View? = if (viewHolder != null) {
                    val v = viewHolder.itemView
                    if (v != null) {
                        // Looks up the child whose tag equals the position; if no view or tag
                        // matches, onSharedViewChanged is not called.
                        val clickView: View? = v!!.findViewWithTag(position)
                        clickView
                    } else {
                        null
                    }
                } else {
                    null
                }
                if (iv != null) {
                    delegate.onSharedViewChanged.invoke(iv)
                }
            }

            override fun onProgress(position: Int) {
                newsRecyclerView.scrollToPosition(position)
                // Posting defers the lookup until after the scroll's layout pass, when a view
                // holder for the target position can exist.
                newsRecyclerView.post {
                    notifySharedView(this@PhotoSectionViewHolder, position, this@PhotoSectionDelegate)
                }
            }
        }

        override fun recycle() {
            sharedElementObserver.addListener(photoClickListener)
        }

        fun bind(photosSectionItem: PhotosSectionItem) {
            if (photosSectionItem.title.isEmpty()) {
                // An empty title falls back to the photo_of_the_day string.
                titleView.setText(itemView.getContext().getResources().getString(R.string.photo_of_the_day))
            } else {
                titleView.setText(photosSectionItem.title)
            }
            // A new adapter is created on every bind and filled with this item's photos before
            // refreshing.
            adapter = NewsSectionAdapter(onSectionClickListener, glide, null,
                spacing)
            newsRecyclerView.setAdapter(adapter)
            if (adapter != null) {
                adapter!!.setItems(photosSectionItem.photos)
            }
            if (adapter != null) {
                adapter!!.notifyDataSetChanged()
            }
            // Restores the photo index saved for this row by the scroll listener.
            newsRecyclerView.scrollToPosition(listStateController.getPosition(adapterPosition))
            sharedElementObserver.removeListener(photoClickListener)
        }
    }
}
