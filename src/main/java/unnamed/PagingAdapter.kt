package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager

/**
 * A delegating list adapter that asks for the next page as its end comes into view: binding one of
 * the last PAGE_THRESHOLD rows calls nextPageListener (once per bound row, the caller ignores calls
 * while a page is loading). Rows are drawn by the delegates subclasses register in delegatesManager
 * (also readable as delegateManager); items is the list they draw, and changes to it need the
 * matching notify call from the caller.
 */
open class PagingAdapter(private val nextPageListener: () -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    protected val delegatesManager = AdapterDelegatesManager<List<Any>>()
    protected val delegateManager: AdapterDelegatesManager<List<Any>> get() = delegatesManager
    val items: MutableList<Any> = ArrayList()

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = delegatesManager.getItemViewType(items, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegatesManager.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegatesManager.onBindViewHolder(items, position, holder)
        requestNextPageNear(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        delegatesManager.onBindViewHolder(items, position, holder, payloads)
        requestNextPageNear(position)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        delegatesManager.onViewRecycled(holder)
        if (holder is Recyclable) {
            holder.recycle()
        }
    }

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean =
        delegatesManager.onFailedToRecycleView(holder)

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        delegatesManager.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        delegatesManager.onViewDetachedFromWindow(holder)
    }

    /**
     * Shows or hides the bottom loading row, a CompositeMarker item that the subclass's loading
     * delegate draws. Repeated calls add no second row and remove no real item.
     */
    fun setProgressVisible(visible: Boolean) {
        val shown = items.lastOrNull() is CompositeMarker
        if (visible && !shown) {
            items.add(CompositeMarker())
            notifyItemInserted(items.size - 1)
        } else if (!visible && shown) {
            items.removeAt(items.size - 1)
            notifyItemRemoved(items.size)
        }
    }

    /** Adds a loaded page after the current rows. */
    fun appendItems(page: List<Any>) {
        val start = items.size
        items.addAll(page)
        notifyItemRangeInserted(start, page.size)
    }

    private fun requestNextPageNear(position: Int) {
        if (items.isNotEmpty() && position >= items.size - PAGE_THRESHOLD) {
            nextPageListener.invoke()
        }
    }

    companion object {
        /** How many rows from the end binding starts the next page. */
        const val PAGE_THRESHOLD = 3
    }
}
