/*
 * Android BaseAdapter for a gallery. Positions first cover the stored items, then only the visible
 * adding items. Adding items of type -1 get view type 0 and LinearGalleryAddingItemView;
 * everything else gets LinearGalleryItemView. Most mutations report through a replaceable
 * DataChangeListener, and each default callback just calls notifyDataSetChanged. Per-path progress
 * lives in two maps that clear and setItems empty.
 */
package ru.fenroria.news.lib.support.presentation.widget.gallery

import android.content.Context
import android.os.RecoverySystem
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.annotation.StyleRes
import java.util.Collections

class GalleryAdapter(private val context: Context, private val editable: Boolean) : BaseAdapter(), LinearGalleryItemView.RemoveButtonClickListener, AbstractGalleryItem.VisibilityListener {
    /**
     * Subclasses may override every callback except onVisibilityChanged, which is final because it
     * is not declared open.
     */
    open class DataChangeListener {
        open fun onItemAdded(adapter: GalleryAdapter, item: GalleryItem) {
            adapter.notifyDataSetChanged()
        }

        fun onVisibilityChanged(adapter: GalleryAdapter) {
            adapter.notifyDataSetChanged()
        }

        open fun onCleared(adapter: GalleryAdapter) {
            adapter.notifyDataSetChanged()
        }

        open fun onOrderChanged(adapter: GalleryAdapter) {
            adapter.notifyDataSetChanged()
        }

        open fun onItemRemoved(adapter: GalleryAdapter, item: GalleryItem) {
            adapter.notifyDataSetChanged()
        }

        open fun onItemsSet(adapter: GalleryAdapter) {
            adapter.notifyDataSetChanged()
        }

        open fun onProgressRemoved(adapter: GalleryAdapter, item: GalleryItem) {
            adapter.notifyDataSetChanged()
        }
    }

    companion object

    /**
     * Both drag and long-click listeners reach item views only when editable is true, and stay
     * null until their setters are called.
     */
    private var longClickListener: View.OnLongClickListener? = null
    private var dragListener: View.OnDragListener? = null
    /**
     * Styles are applied only when a new view is created, so changing one later leaves recycled
     * views as they were.
     */
    @StyleRes
    private var itemStyle: Int = 0
    @StyleRes
    private var addingStyle: Int = 0
    private val items = mutableListOf<GalleryItem>()
    private val addingItems = mutableListOf<AbstractGalleryItem>()
    private var dataChangeListener: DataChangeListener = DataChangeListener()

    /**
     * Any key here, even one mapped to null, makes bindItemView show the progress bar for that
     * path.
     */
    private val progressByPath: MutableMap<String?, Int> = HashMap()
    /**
     * Holds the item view last bound for each path; storing a LinearGalleryItemView here requires
     * it to be a RecoverySystem.ProgressListener.
     */
    private val progressViewsByPath: MutableMap<String?, RecoverySystem.ProgressListener?> = HashMap()

    private fun bindAddingView(position: Int, convertView: View?): View {
        val linearGalleryAddingItemView: LinearGalleryAddingItemView = if (convertView == null) {
            LinearGalleryAddingItemView(context).apply {
                setStyle(context, addingStyle)
            }
        } else {
            // The cast depends on the list recycling only views of the same view type, which
            // getItemViewType keeps apart.
            convertView as LinearGalleryAddingItemView
        }
        val galleryItem = getItem(position) as AbstractGalleryItem
        linearGalleryAddingItemView.setGalleryItem(galleryItem)
        linearGalleryAddingItemView.setOnAddClickListener(galleryItem.addClickListener)
        // Example with ButtonGalleryAddingItem and limit 3: two type-0 items give 2 < 3, so the
        // subtitle shows; a third item switches the button to the title.
        if (this.countItemsOfType(galleryItem.textResId) < galleryItem.iconResId) {
            linearGalleryAddingItemView.setButtonText(galleryItem.subtitle)
        } else {
            linearGalleryAddingItemView.setButtonText(galleryItem.title)
        }
        return linearGalleryAddingItemView
    }

    /**
     * The index counts visible adding items only. For [hidden A, visible B, visible C], index 1
     * returns C, and index 2 returns null.
     */
    private fun getAddingItemAt(index: Int): GalleryItem? {
        var counter = 0
        for (item in addingItems) {
            if (item.isVisible()) {
                if (counter == index) return item
                counter++
            }
        }
        return null
    }

    private fun bindItemView(position: Int, convertView: View?): View {
        val view = if (convertView == null) {
            LinearGalleryItemView(context).also { itemView ->
                itemView.setStyle(context, itemStyle)
            }
        } else {
            convertView as LinearGalleryItemView
        }
        // Position must be below items.size, or the list access throws.
        view.setGalleryItem(items[position])
        view.setOnRemoveButtonClickListener(this)
        if (editable) {
            view.setOnLongClickListener(longClickListener)
            view.setOnDragListener(dragListener)
        }
        val path = items[position].getPath()
        // Hiding the progress bar in the else branch stops a recycled view from keeping another
        // item's progress.
        if (progressByPath.containsKey(path)) {
            view.setProgressVisible(true)
            progressViewsByPath[path] = view
            view.onProgress(progressByPath[path] ?: 0)
        } else {
            view.setProgressVisible(false)
        }
        return view
    }

    /**
     * The flag is ignored: any visibility change alters addingItemCount and therefore positions,
     * so a refresh is always requested.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        dataChangeListener.onVisibilityChanged(this)
    }

    override fun onRemoveClick(item: GalleryItem?) {
        removeItem(item)
    }

    /**
     * No callback fires here, so the new item appears only after the next refresh.
     */
    fun addAddingItem(item: AbstractGalleryItem) {
        addingItems += item
        item.setVisibilityListener(this)
    }

    fun addItem(item: GalleryItem) {
        items += item
        dataChangeListener.onItemAdded(this, item)
    }

    fun clear() {
        items.clear()
        progressByPath.clear()
        progressViewsByPath.clear()
        // Detaching first stops discarded adding items from triggering refreshes of this adapter.
        for (addingItem in addingItems) {
            addingItem.setVisibilityListener(null)
        }
        addingItems.clear()
        dataChangeListener.onCleared(this)
    }

    override fun getCount(): Int {
        // Example: four items plus two visible adding items give six positions.
        return items.size + addingItemCount
    }

    override fun getViewTypeCount(): Int {
        return 2
    }

    // Adding items (type -1) use view type 0, everything else view type 1
    override fun getItemViewType(position: Int): Int {
        // A null item, meaning a position past the visible adding items, falls into view type 1.
        return if (getItem(position) == null || getItem(position)!!.getType() != -1) 1 else 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return when (getItemViewType(position)) {
            0 -> bindAddingView(position, convertView)
            1 -> bindItemView(position, convertView)
            else -> {
                throw IllegalArgumentException("Unknown type of view")
            }
        }
    }

    /**
     * Ids are positions, so they change whenever items move or are removed.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun getItem(position: Int): GalleryItem? {
        return if (position >= items.size)
            getAddingItemAt(position - items.size)
        else
            items[position]
    }

    val dataCount: Int
        get() = items.size

    fun countItemsOfType(type: Int): Int {
        return items.count { it.getType() == type }
    }

    val addingItemCount: Int
        get() = addingItems.count { it.isVisible() }

    /**
     * Returns the index in items, or -1 when the item is absent; adding items are never found.
     */
    fun getItemId(galleryItem: GalleryItem): Int = items.indexOf(galleryItem)

    fun moveItem(toIndex: Int, galleryItem: GalleryItem, numColumns: Int) {
        // An out-of-range index or an unknown item changes nothing and fires no callback.
        // numColumns must be non-zero, because integer division by zero throws.
        if (toIndex > -1 && toIndex < items.size && items.contains(galleryItem)) {
            val fromIndex = items.indexOf(galleryItem)
            // Same row means remove and insert, which shifts the items between the two indexes;
            // different rows means a swap. With three columns, moving from 1 to 2 shifts, while
            // moving from 1 to 4 swaps.
            if (toIndex / numColumns - fromIndex / numColumns == 0) {
                items.remove(galleryItem)
                items.add(toIndex, galleryItem)
            } else {
                Collections.swap(items, toIndex, fromIndex)
            }
            dataChangeListener.onOrderChanged(this)
        }
    }

    /**
     * Puts item in the place of the item with the same path; an unknown path changes nothing.
     */
    fun updateItem(item: GalleryItem) {
        val index = items.indexOfFirst { it.getPath() == item.getPath() }
        if (index > -1) {
            items[index] = item
            // Refreshes directly, bypassing dataChangeListener.
            notifyDataSetChanged()
        }
    }

    fun removeItem(item: GalleryItem?) {
        if (item == null) {
            return
        }
        // Only the first equal item is removed, and the callback fires even if nothing matched.
        items.remove(item)
        dataChangeListener.onItemRemoved(this, item)
    }

    fun setAddingStyle(@StyleRes addingStyle: Int) {
        this.addingStyle = addingStyle
    }

    fun setItems(items: List<GalleryItem>) {
        this.items.clear()
        // Copies the references, so later changes to the caller's list do not reach the adapter;
        // progress for the old items is dropped.
        this.items.addAll(items)
        this.progressByPath.clear()
        this.progressViewsByPath.clear()
        dataChangeListener.onItemsSet(this)
    }

    fun setDataChangeListener(dataChangeListener: DataChangeListener) {
        // A replacement that skips notifyDataSetChanged leaves views stale after mutations.
        this.dataChangeListener = dataChangeListener
    }

    fun setItemStyle(@StyleRes itemStyle: Int) {
        this.itemStyle = itemStyle
    }

    fun setOnDragListener(dragListener: View.OnDragListener) {
        this.dragListener = dragListener
    }

    fun setOnLongClickListener(longClickListener: View.OnLongClickListener) {
        this.longClickListener = longClickListener
    }

    fun removeProgress(item: GalleryItem) {
        // The callback fires only when the path had a progress entry.
        if (progressByPath.containsKey(item.getPath())) {
            progressByPath.remove(item.getPath())
            progressViewsByPath.remove(item.getPath())
            dataChangeListener.onProgressRemoved(this, item)
        }
    }
}
