/*
 * Renders a video section as a horizontal, snapping carousel inside a vertical list. The delegate
 * claims rows that are a TitledSectionList, either bare or wrapped in a SectionItem, and unwraps
 * them on bind for an inner holder. Each holder builds its carousel once on a shared view pool. It
 * saves the first fully visible item in ScrollPositionStore, keyed by the outer row position, so a
 * rebound row scrolls back to where it was.
 */
package unnamed

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.bumptech.glide.RequestManager
import ru.fenroria.news.lib.news.presentation.ui.adapter.NewsSectionAdapter
import ru.fenroria.news.lib.news.presentation.ui.adapter.ScrollPositionStore
import ru.fenroria.news.lib.news.presentation.ui.adapter.SpacingItemDecoration

class VideoSectionDelegate(
        private val recycledViewPool: RecyclerView.RecycledViewPool,
        private val onSectionClickListener: SectionClickListener,
        private val listStateController: ScrollPositionStore,
        private val glide: RequestManager,
        private val columns: Int
) :
        AdapterDelegate<List<Any>>() {
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        val item = items[position]
        // A SectionItem wrapping anything else is rejected here, so the casts in onBindViewHolder
        // hold for every claimed row.
        return (item is SectionItem && item.item is TitledSectionList) || item is TitledSectionList
    }

    override fun onBindViewHolder(
            items: List<Any>,
            position: Int,
            holder: RecyclerView.ViewHolder,
            payloads: List<Any>
    ) {
        val viewHolder = holder as VideoSectionViewHolder
        val sectionItem = items[position]
        val sectionListItem: TitledSectionList
        if (sectionItem is SectionItem) {
            sectionListItem = sectionItem.item as TitledSectionList
            // Only wrapped items carry layout params, so bare lists are bound without decoration.
            sectionItem.sectionLayoutParams.decorate(viewHolder.itemView)
        } else {
            sectionListItem = sectionItem as TitledSectionList
        }
        viewHolder.bind(sectionListItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return VideoSectionViewHolder(parent.inflate(R.layout.section_video))
    }

    private inner class VideoSectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val videoRecycler: RecyclerView
        private val titleView: TextView
        private var sectionAdapter: NewsSectionAdapter? = null
        private fun setupRecyclerView(view: View, recycledViewPool: RecyclerView.RecycledViewPool) {
            val linearLayoutManager =
                    LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
            // Asks the layout manager to prefetch six items when this nested list is about to
            // appear inside the outer one.
            linearLayoutManager.initialPrefetchItemCount = 6
            videoRecycler.layoutManager = linearLayoutManager
            videoRecycler.setHasFixedSize(true)
            // Sharing one pool across video rows lets item views recycle between carousels.
            videoRecycler.setRecycledViewPool(recycledViewPool)
            val spacing = view.context.resources.getDimensionPixelSize(R.dimen.small_margin)
            val isTablet = view.context.resources.getBoolean(R.bool.is_tablet)
            videoRecycler.addItemDecoration(SpacingItemDecoration(spacing, isTablet))
            // Tablets snap items to the start edge through DragSnapHelper, while phones snap one
            // item per fling with PagerSnapHelper.
            if (isTablet) {
                DragSnapHelper(Gravity.START).attachToRecyclerView(videoRecycler)
            } else {
                PagerSnapHelper().attachToRecyclerView(videoRecycler)
            }
            videoRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    // This is -1 when no item is completely visible, and that value is stored
                    // unchanged.
                    val itemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                    // Nothing is saved while the holder has no adapter position, for example
                    // before binding or during removal, because -1 would not identify a row.
                    if (adapterPosition != -1) listStateController.setPosition(
                            adapterPosition,
                            itemPosition
                    )
                }
            })
        }

        /**
         * "&nbsp;" is replaced before tags are stripped and bare "&nbsp" after. The lazy pattern
         * stops at the first '>'. For example, "<b>Day</b>\nclip&nbsp;1" becomes "Day clip 1", and
         * null becomes "".
         */
        private fun stripHtml(html: String?): String {
            // Line breaks become spaces first so that the tag pattern, whose dot does not match
            // newlines, can remove tags split across lines.
            val formatted = html
                    ?.replace("\r", " ")
                    ?.replace("\n", " ")
                    ?.replace("&nbsp;", " ")
                    ?.replace("""<.*?(>|/>)""".toRegex(), "")
                    ?.replace("&nbsp", " ")
            return formatted ?: ""
        }

        fun bind(videoSectionItem: TitledSectionList) {
            // An empty title falls back to the localized video-of-the-day string; any other title
            // has its markup stripped.
            if (videoSectionItem.title.isEmpty()) {
                titleView.text = itemView.context.resources.getString(R.string.video_of_the_day)
            } else {
                titleView.text = stripHtml(videoSectionItem.title)
            }
            // A new adapter is built on every bind rather than reusing sectionAdapter, with null
            // passed as its third argument.
            sectionAdapter = NewsSectionAdapter(onSectionClickListener, glide, null, columns)
            videoRecycler.adapter = sectionAdapter
            sectionAdapter?.setItems(videoSectionItem.sections)
            sectionAdapter?.notifyDataSetChanged()
            // Restores the saved first-visible item for this row; what the store returns for a row
            // it has never seen is up to the store.
            videoRecycler.scrollToPosition(listStateController.getPosition(adapterPosition))
        }

        /**
         * The views must be looked up before setupRecyclerView runs, because it configures
         * videoRecycler.
         */
        init {
            titleView = itemView.findViewById(R.id.title)
            videoRecycler = itemView.findViewById(R.id.newsRecyclerView)
            setupRecyclerView(itemView, recycledViewPool)
        }
    }
}
