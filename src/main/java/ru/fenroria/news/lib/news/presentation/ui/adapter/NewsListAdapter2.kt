/*
 * Shows a paged news list. NewsListAdapter2 fills its items from a NewsList through DiffUtil, asks
 * for the next page as binding nears the end, and can append or remove a CompositeMarker footer as
 * the last row. A banner delegate is registered only when both adsStorage and adsConfig are
 * supplied.
 */
package ru.fenroria.news.lib.news.presentation.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.fenroria.news.lib.core.AppComponent
import ru.fenroria.news.lib.core.ads.AdsStorage
import unnamed.BannerDelegate
import unnamed.BaseItemAdapter
import unnamed.CollectionUtils
import unnamed.CommentUpdater
import unnamed.CompositeMarker
import unnamed.Item
import unnamed.LoadingAdapter
import unnamed.NewsDiffCallback
import unnamed.NewsList
import unnamed.NewsListParameter
import unnamed.NewsTextDelegate
import unnamed.TimestampBinder

open class NewsListAdapter2(
    private val onListItemClickListener: CommentUpdater,
    private val nextPageListener: () -> Unit,
    listItemStyle: TimestampBinder,
    newsListParameter: NewsListParameter? = null,
    adsStorage: AdsStorage? = null,
    adsConfig: AppComponent? = null,
    glide: com.bumptech.glide.RequestManager,
    viewMode: Int
) : BaseItemAdapter<Item, NewsList>() {
    init {
        // NewsTextDelegate is typed by the news rows (NewsListItem) while this list also holds
        // other items; it only claims TextNewsItem rows (an `is` check), so it serves this list.
        @Suppress("UNCHECKED_CAST")
        delegateManager.addDelegate(
            NewsTextDelegate(
                listener = onListItemClickListener,
                listItemStyle = listItemStyle,
                newsStyle = newsListParameter,
                glide = glide,
                viewMode = viewMode
            ) as AdapterDelegate<List<Item>>
        )
        delegateManager.addDelegate(LoadingAdapter())
        // If either ads argument is null, only the text-news and loading delegates are registered.
        if (adsStorage != null && adsConfig != null) {
            delegateManager.addDelegate(BannerDelegate(adsStorage, adsConfig.listBannerBlockId))
        }
    }

    /**
     * This is true only when the list is non-empty and its last element is a CompositeMarker.
     * setLoadingFooter only ever appends the marker at the end, so only the last slot is checked.
     */
    private fun hasLoadingFooter() = try {
        if (items.size == 0) false else {
            items[items.size - 1] is CompositeMarker
        }
    } catch (e: Exception) {
        false
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        // Fires when the row ten from the end is bound: with 50 items, binding position 40
        // requests the next page. With fewer than ten items the target is negative, so no page
        // request is made from here.
        if (position == items.size - 10) {
            nextPageListener.invoke()
        }
    }

    fun setNews(model: NewsList) {
        try {
            // The old list is copied before items is cleared because DiffUtil compares that
            // snapshot against newList, and updates are dispatched only once items holds the new
            // data. A loading footer present before is dropped unless model.newsList contains one.
            val oldList = CollectionUtils.copy(items)
            val newList = model.newsList
            val result = DiffUtil.calculateDiff(NewsDiffCallback(oldList, newList))
            items.clear()
            items.addAll(model.newsList)
            result.dispatchUpdatesTo(this)
        } catch (e: Exception) {
        }
    }

    fun setLoadingFooter(show: Boolean) {
        try {
            // An empty list never gets a footer. Otherwise a marker is appended or removed only
            // when that changes the current state, so repeated calls with the same flag do
            // nothing.
            if (items.size == 0) {
                return
            }
            when {
                show && !hasLoadingFooter() -> {
                    items.add(CompositeMarker())
                    notifyItemInserted(items.size - 1)
                }
                !show && hasLoadingFooter() -> {
                    val index = items.size - 1
                    items.removeAt(index)
                    notifyItemRemoved(index)
                }
            }
        } catch (e: Exception) {
        }
    }

}
