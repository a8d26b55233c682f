/*
 * Builds the feed by registering one delegate per kind of feed row in init. The delegates share
 * the same click listener, Glide request manager and widgetDarkTheme value. Items arrive through
 * setItems, which swaps the list contents without notifying. Two delegates get position predicates
 * that read the current items list at bind time.
 */
package ru.fenroria.news.lib.news.presentation.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import ru.fenroria.news.lib.core.AppComponent
import ru.fenroria.news.lib.core.ads.AdsStorage
import unnamed.AdDelegate
import unnamed.ArticleListAdapter
import unnamed.BaseItemAdapter
import unnamed.ContentItem
import unnamed.Item
import unnamed.NewsSectionAdapter
import unnamed.NewsSectionAdapter2
import unnamed.SectionAdapter
import unnamed.SectionAdapterDelegate
import unnamed.SectionClickListener
import unnamed.SectionDelegate
import unnamed.SectionFollowDelegate
import unnamed.SectionMoreDelegate
import unnamed.WidgetsSectionDelegate

class FeedAdapter(
    onSectionClickListener: SectionClickListener,
    adsStorage: AdsStorage,
    adsConfig: AppComponent,
    glide: RequestManager,
    widgetDarkTheme: Int,
    poolHorizontal: RecyclerView.RecycledViewPool?,
    itemSpacing: ItemSpacing?
) : BaseItemAdapter<Any, List<Item>>() {

    init {
        delegatesManager.apply {
            addDelegate(
                SectionDelegate(
                    widgetDarkTheme,
                    onSectionClickListener,
                    glide,
                    { position -> position == 0 }
                )
            )
            addDelegate(ArticleListAdapter(onSectionClickListener, glide, widgetDarkTheme))
            addDelegate(SectionAdapterDelegate(onSectionClickListener))
            addDelegate(SectionMoreDelegate(onSectionClickListener))
            addDelegate(NewsSectionAdapter(onSectionClickListener))
            addDelegate(
                SectionFollowDelegate(
                    onSectionClickListener,
                    { position -> isFollowedBySection(position) },
                    glide,
                    widgetDarkTheme
                )
            )
            addDelegate(AdDelegate(adsStorage, adsConfig.adsUnitId))
            addDelegate(
                NewsSectionAdapter2(
                    poolHorizontal!!,
                    onSectionClickListener,
                    itemSpacing!!,
                    glide,
                    widgetDarkTheme
                )
            )
            addDelegate(
                SectionAdapter(
                    poolHorizontal,
                    onSectionClickListener,
                    itemSpacing,
                    glide,
                    widgetDarkTheme
                )
            )
            addDelegate(WidgetsSectionDelegate(onSectionClickListener))
        }
    }

    /**
     * True when a next row exists and is a ContentItem. With 3 items, position 1 checks items[2].
     * Position 2 gives 3 < 3, which is false, so the last row is never followed.
     */
    private fun isFollowedBySection(position: Int) =
        position + 1 < items.size && items[position + 1] is ContentItem

    fun setItems(model: List<Item>) {
        items.clear()
        items.addAll(model)
    }
}
