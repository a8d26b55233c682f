/*
 * Turns a DigestModel into a flat, mixed list of feed rows and renders each row through one of the
 * delegates registered in init. replaceItems runs every block through layoutStrategy.layoutItems
 * and joins the results in block order. Most delegates share the same recycled view pool, click
 * listener, Glide manager, scroll store and index, so nested lists can reuse views and their
 * scroll positions. saveState and restoreState forward to the ScrollPositionStore, which carries
 * the per-section positions through a Bundle.
 */
package ru.fenroria.news.lib.news.presentation.ui.adapter

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import ru.fenroria.news.lib.core.AppComponent
import ru.fenroria.news.lib.core.ads.AdsStorage
import unnamed.BaseItemAdapter
import unnamed.BannerAdapterDelegate
import unnamed.CommentsPresenter
import unnamed.ContentBundle
import unnamed.ContentItem
import unnamed.DeviceLayout
import unnamed.ArticleListAdapter
import unnamed.AutoSectionAdapter
import unnamed.HotNewsAdapter
import unnamed.ItemObservable
import unnamed.ItemsView
import unnamed.LinkSelectionListener
import unnamed.NewsAdapter
import unnamed.DigestModel
import unnamed.NewsSectionAdapter
import unnamed.NewsSectionAdapter2
import unnamed.OpinionAdapter
import unnamed.PhotoSectionDelegate
import unnamed.ProgressReporter
import unnamed.SectionListAdapter
import unnamed.SectionAdapterDelegate
import unnamed.SectionClickListener
import unnamed.SectionDelegate
import unnamed.SectionFeedAdapter
import unnamed.SectionFooterDelegate
import unnamed.SectionItem
import unnamed.SectionMoreDelegate
import unnamed.SectionStoriesDelegate
import unnamed.ShapeType
import unnamed.StoriesController
import unnamed.TopNewsSectionDelegate
import unnamed.VideoSectionDelegate
import unnamed.WidgetKind
import unnamed.WidgetsSectionDelegate

/**
 * Only layoutStrategy and listStateController are kept as properties. Every other argument is
 * handed to delegates in init and is not stored by the adapter itself.
 */
internal class FeedAdapter2(
    recycledViewPool: RecyclerView.RecycledViewPool,
    onSectionClickListener: SectionClickListener,
    onWidgetClickListener: LinkSelectionListener,
    adsStorage: AdsStorage,
    adsConfig: AppComponent,
    feedController: ItemsView,
    autoController: CommentsPresenter,
    private val layoutStrategy: DeviceLayout,
    private val listStateController: ScrollPositionStore,
    glide: RequestManager,
    sharedElementObserver: ProgressReporter,
    onSharedViewChanged: (View) -> Unit,
    index: Int,
    hotNewController: ItemObservable,
    storiesController: StoriesController
) : BaseItemAdapter<Any, DigestModel>() {

    /**
     * Delegates are registered once, at construction. The two lambdas passed below read items
     * when called, not when registered, so they see whatever replaceItems last set.
     */
    init {
        delegatesManager.apply {
            addDelegate(WidgetsSectionDelegate(onSectionClickListener))
            // This is the only delegate given sharedElementObserver and onSharedViewChanged.
            addDelegate(
                PhotoSectionDelegate(
                    recycledViewPool,
                    onSectionClickListener,
                    listStateController,
                    glide,
                    sharedElementObserver,
                    onSharedViewChanged,
                    index)
            )
            addDelegate(
                VideoSectionDelegate(
                    recycledViewPool,
                    onSectionClickListener,
                    listStateController,
                    glide,
                    index
                )
            )
            addDelegate(NewsAdapter(ShapeType.CIRCLE, onSectionClickListener))
            addDelegate(SectionMoreDelegate(onSectionClickListener))
            addDelegate(SectionAdapterDelegate(onSectionClickListener))
            addDelegate(
                SectionDelegate(
                    index,
                    onSectionClickListener, glide,
                    { isAfterHeader(it) }
                )
            )
            addDelegate(NewsSectionAdapter2(recycledViewPool,
                onSectionClickListener,
                listStateController,
                glide,
                index))
            addDelegate(SectionListAdapter(recycledViewPool,
                onSectionClickListener,
                listStateController,
                glide,
                index))
            addDelegate(OpinionAdapter())
            // This is the only delegate given autoController and onWidgetClickListener, and its
            // kind is fixed to WidgetKind.DIGEST.
            addDelegate(
                AutoSectionAdapter(
                    autoController,
                    onWidgetClickListener,
                    listStateController,
                    WidgetKind.DIGEST
                )
            )
            addDelegate(
                SectionFooterDelegate(
                    onSectionClickListener,
                    { isBeforeFooter(it) },
                    glide,
                    index
                )
            )
            // The banner delegate gets only adsConfig.bannerConfig. TopNewsSectionDelegate below
            // gets the whole AppComponent together with the same adsStorage.
            addDelegate(BannerAdapterDelegate(adsStorage, adsConfig.bannerConfig))
            addDelegate(
                TopNewsSectionDelegate(
                    onSectionClickListener,
                    adsStorage,
                    adsConfig,
                    glide,
                    index,
                    recycledViewPool,
                    listStateController
                )
            )
            addDelegate(
                ArticleListAdapter(
                    onSectionClickListener,
                    glide,
                    index
                )
            )
            addDelegate(NewsSectionAdapter(onSectionClickListener))
            addDelegate(SectionFeedAdapter(onSectionClickListener, listStateController, feedController))
            addDelegate(HotNewsAdapter(onSectionClickListener, hotNewController))
            addDelegate(SectionStoriesDelegate(onSectionClickListener, storiesController))
        }
    }

    /**
     * True for the first position, or when the previous item is a ContentBundle, either bare or
     * wrapped in a SectionItem. Position 0 returns before any lookup, so position - 1 is never -1.
     * Example: position 3 checks items[2].
     */
    private fun isAfterHeader(position: Int): Boolean {
        // The as? cast yields null for anything that is not a SectionItem, and null is not a
        // ContentBundle, so such items count as false. If item 2 is a SectionItem wrapping a
        // ContentBundle, position 3 returns true.
        return position == 0 || items[position - 1] is ContentBundle ||
                (items[position - 1] as? SectionItem)?.item is ContentBundle
    }

    // Looks at the following item only when there is one
    private fun isBeforeFooter(position: Int) =
        position < items.size - 1 && (items[position + 1] is ContentItem
                || (items[position + 1] as? SectionItem)?.item is ContentItem)

    /**
     * Any exception from savePositions is caught and dropped, so a failed save leaves outState
     * without positions instead of crashing. A null outState stores nothing.
     */
    fun saveState(outState: Bundle?) {
        try {
            listStateController.savePositions(outState)
        } catch (e: Exception) {
        }
    }

    /**
     * Exceptions are swallowed here too. With a null bundle, or one without a map under the
     * store's key, the store keeps its current positions.
     */
    fun restoreState(bundle: Bundle?) {
        try {
            listStateController.restorePositions(bundle)
        } catch (e: Exception) {
        }
    }

    /**
     * Clears first, so the model replaces the previous rows, and an empty blocks list leaves the
     * adapter empty. Each block can yield any number of rows: two blocks producing three rows and
     * one row give four items, in block order.
     */
    fun replaceItems(model: DigestModel) {
        items.clear()
        model.blocks.forEach {
            // This local name shadows the adapter's items, which is why the next line must write
            // through this.items.
            val items = layoutStrategy.layoutItems(it)
            this.items.addAll(items)
        }
    }
}
