/*
 * Adapter delegate that shows a stories list for a StoryBatch, whether bare or wrapped in a
 * SectionItem. Binding asks the StoriesController to load stories for the holder, and the holder,
 * as the controller's Listener, then receives bindStories or hideContent. Scrolling reports the
 * first fully visible story to the controller, keyed by the holder's adapter position, and
 * bindStories restores that offset; recycling unsubscribes the holder.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class SectionStoriesDelegate(private val onSectionClickListener: SectionClickListener,
                             private val storiesController: StoriesController) : AdapterDelegate<List<Any>>() {


    /**
     * Accepts either form; the bound item itself is never read, because the content comes from the
     * controller.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is SectionItem && (items[position] as SectionItem).item is StoryBatch
                || items[position] is StoryBatch
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as SectionStoriesViewHolder).reloadStories()
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SectionStoriesViewHolder(inflate(parent, LayoutIds.section_story), onSectionClickListener, storiesController)
    }

    private class SectionStoriesViewHolder(itemView: View, private val sectionClickListener: SectionClickListener,
                                           private val storiesController: StoriesController) : RecyclerView.ViewHolder(itemView), StoriesController.Listener, Recyclable {

        private val storiesList: RecyclerView = itemView.findViewById(IdRes2.storiesList)
        private var viewBottom: View = itemView.findViewById(IdRes2.viewBottom)
        private var storiesAdapter: SectionsAdapter? = SectionsAdapter(sectionClickListener)

        fun reloadStories() {
            storiesController.load(this)
        }

        init {
            // Offsets are stored per outer adapter position, so each stories strip keeps its own
            // scroll offset; events that arrive while the holder has no position are dropped.
            storiesList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The cast requires the stories list to use a LinearLayoutManager; any other
                    // layout manager makes it throw ClassCastException.
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    // This is NO_POSITION when no story is fully visible, and that value is still
                    // passed on to the controller.
                    val firstItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        storiesController.onStoriesPositionChanged(adapterPosition, firstItemPosition)
                    }
                }
            })

            storiesList.adapter = storiesAdapter
        }

        /**
         * Called when the controller has nothing to show; it hides both storiesList and
         * viewBottom.
         */
        override fun hideContent() {
            hide(storiesList)
            hide(viewBottom)
        }

        override fun unsubscribe() {
            storiesController.unsubscribe(this)
        }

        /**
         * Shows both views again, hands the stories to the inner adapter, then scrolls to the
         * offset stored for this adapter position.
         */
        override fun bindStories(storiesContainer: StoryBatch) {
            show(storiesList)
            show(viewBottom)

            storiesAdapter?.bindModel(storiesContainer.storiesList)
            storiesList.scrollToPosition(storiesController.getOffset(adapterPosition))
        }

        /**
         * Recycling stops the controller's callbacks, so a reused holder no longer receives
         * results meant for its earlier binding.
         */
        override fun recycle() = unsubscribe()
    }
}
