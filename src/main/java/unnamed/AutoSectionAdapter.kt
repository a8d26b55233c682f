/*
 * Shows a row holding a horizontal inner list of widgets whose contents come from autoController.
 * The delegate claims the row, and its view holder builds the inner RecyclerView once, at
 * creation. Each bind decorates the row and registers a listener with autoController; recycle
 * unregisters it. Pushed items fill a WidgetsAdapter and the row grows to wrap them, while an
 * empty state collapses the row to zero height. The inner list's first fully visible position is
 * saved in listStateController, keyed by the outer row's position, and restored on each update.
 */
package unnamed

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.news.presentation.ui.adapter.ScrollPositionStore
import ru.fenroria.news.lib.news.presentation.ui.adapter.SpacingItemDecoration
import ru.fenroria.news.lib.news.presentation.ui.adapter.WidgetsAdapter
import androidx.recyclerview.widget.PagerSnapHelper

internal class AutoSectionAdapter(private val autoController: CommentsPresenter,
                                  private val onWidgetClickListener: LinkSelectionListener,
                                  private val listStateController: ScrollPositionStore,
                                  private val widgetPlace: WidgetKind) : AdapterDelegate<List<Any>>() {

    /**
     * Claims the auto row (AutoSectionItem, a WidgetSectionItem), bare or wrapped in a SectionItem.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        // Both shapes match here, but only the SectionItem-wrapped form gets layout decoration in
        // onBindViewHolder.
        return items[position] is SectionItem && (items[position] as SectionItem).item is WidgetSectionItem
                || items[position] is WidgetSectionItem
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val groupViewHolder = holder as AutoViewHolder
        val item: Any = items[position]
        if (item is SectionItem) {
            val sectionLayoutParams = item.sectionLayoutParams
            // Bare WidgetSectionItem rows skip this and keep the layout the inflated view already
            // has.
            sectionLayoutParams.decorate(groupViewHolder.itemView)
        }
        // The listener is added on every bind, and its only removal is in recycle, so those two
        // calls must stay paired.
        groupViewHolder.subscribe()
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The holder gets the same listStateController the adapter was built with, so saved
        // positions are shared across holders.
        val viewHolder = AutoViewHolder(parent.inflate(R.layout.section_auto_item), listStateController)
        return viewHolder
    }

    private inner class AutoViewHolder(itemView: View, private val listStateController: ScrollPositionStore) : RecyclerView.ViewHolder(itemView), Recyclable, View.OnClickListener {
        private val recyclerView: RecyclerView = itemView.findViewById(R.id.newsRecyclerView)
        /**
         * This is null only until init runs setupRecyclerView, which always assigns it.
         */
        private var newsAdapter: WidgetsAdapter? = null
        private val progressBar: ProgressBar = itemView.findViewById(R.id.progress)

        private val autoListener: CommentsPresenter.Listener = object : CommentsPresenter.Listener {
            override fun showItems(items: List<Item>) {
                // Positions are read back under the holder's current adapterPosition, which is the
                // same key the scroll listener below writes to.
                setVisible(progressBar, false)
                newsAdapter?.setItems(items)
                newsAdapter?.notifyDataSetChanged()
                // вернуть последнюю прокрутку
                recyclerView.scrollToPosition(listStateController.getPosition(adapterPosition))
                // растягиваем блок
                if (itemView.layoutParams.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                    // The height check skips requestLayout when the row is already wrapping
                    // content, so repeated updates cause no extra layout pass.
                    itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    itemView.requestLayout()
                }
            }

            override fun showEmptyState() {
                // скрываем блок
                if (itemView.layoutParams.height != 0) {
                    // A zero height hides the row without removing it from the outer list, and
                    // showItems can expand it again later.
                    itemView.layoutParams.height = 0
                    itemView.requestLayout()
                }
            }

        }

        init {
            setupRecyclerView()
        }

        private fun setupRecyclerView() {
            val layoutManager = LinearLayoutManager(itemView.context,
                    OrientationHelper.HORIZONTAL, false)
            // This is the number of inner items prefetched while this nested list is scrolling
            // into view inside the outer list.
            layoutManager.initialPrefetchItemCount = 3
            recyclerView.layoutManager = layoutManager
            recyclerView.setHasFixedSize(true)
            newsAdapter = WidgetsAdapter(onWidgetClickListener, widgetPlace)
            recyclerView.adapter = newsAdapter
            val listSpacing = itemView.context.resources.getDimensionPixelSize(R.dimen.small_margin)
            val isTablet = itemView.context.resources.getBoolean(R.bool.is_tablet)
            recyclerView.addItemDecoration(SpacingItemDecoration(listSpacing, isTablet))

            // Phones use PagerSnapHelper, which settles on one item per fling; tablets use
            // DragSnapHelper with START gravity.
            if (isTablet) {
                val snapHelper = DragSnapHelper(Gravity.START)
                snapHelper.attachToRecyclerView(recyclerView)
            } else {
                val snapHelper = PagerSnapHelper()
                snapHelper.attachToRecyclerView(recyclerView)
            }

            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    // This returns NO_POSITION (-1) when no item is fully visible, and that value
                    // is stored unchanged.
                    val position = layoutManager.findFirstCompletelyVisibleItemPosition()
                    // A holder that is detached or pending removal has no adapterPosition, so
                    // nothing is saved under an invalid key.
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        listStateController.setPosition(adapterPosition, position)
                    }
                }
            })
        }

        fun subscribe() {
            autoController.addListener(autoListener)
            itemView.setOnClickListener(this)
        }

        override fun recycle() {
            autoController.removeListener(autoListener)
        }

        override fun onClick(v: View) {
            // A tap on the row itself always reports the same fixed link, whatever items the row
            // holds.
            onWidgetClickListener.onLinkSelected("https://auto.ru")
        }
    }
}
