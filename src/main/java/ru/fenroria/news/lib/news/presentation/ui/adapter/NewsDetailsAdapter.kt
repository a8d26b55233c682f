/*
 * Renders one news article as a single RecyclerView list of mixed rows: body blocks, ads, polls,
 * tests, comment blocks and related widgets. NewsDetailsAdapter builds on PagingAdapter, handing
 * it the next-page callback, and registers one delegate per row kind at construction. Each
 * delegate gets the controllers and listeners it needs, and many of them share the same listener,
 * fontController and glide instances. Callers replace the row list through setItems or trim it
 * through removeRange, and the StickyHeaders contract pins the comment-block title rows. Positions
 * held by listStateController are saved to and restored from a Bundle, and web-backed rows are
 * resumed and paused as they enter and leave the window.
 */
package ru.fenroria.news.lib.news.presentation.ui.adapter

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.comments.domain.entity.CommentsBlockTitleItem
import ru.fenroria.news.lib.comments.domain.entity.PopularCommentsBlockTitleItem
import ru.fenroria.news.lib.core.AppComponent
import ru.fenroria.news.lib.core.ads.AdsStorage
import ru.fenroria.news.lib.core.ads.pager.SliderAdSource
import ru.fenroria.news.lib.core.ui.widget.StickyHeaders
import ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details.AdsBannerDelegate
import ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details.AdsStorageDelegate
import ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details.AudioDelegate
import ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details.DividerDelegate
import ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details.DisclaimerDelegate
import ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details.LoadingDelegate
import ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details.ParagraphDelegate
import ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details.BroadcastHeaderDelegate
import ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details.PhotoDelegate
import ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details.CardDelegate
import ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details.ClickableTextDelegate
import ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details.PollDelegate
import ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details.ContactDelegate
import ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details.CustomWidgetDelegate
import ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details.BannerAdsDelegate
import ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details.YesNoTestDelegate
import ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details.PostDelegate
import ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details.EmptyStateDelegate
import ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details.SubtitleDelegate
import ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details.FeedbackDelegate
import ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details.TableDelegate
import ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details.ArticleFooterDelegate
import ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details.TestItemDelegate
import ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details.FootnoteDelegate
import ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details.TestResultDelegate
import ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details.GalleryDelegate
import ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details.VideoDelegate
import ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details.WhitespaceDelegate
import ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details.HeaderDelegate
import ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details.IframeAdapterDelegate
import ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details.ImageDelegate
import ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details.ImagesPollDelegate
import ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details.InsetDelegate
import ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details.InstagramDelegate
import ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details.LeadDelegate
import ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details.SliderAdDelegate
import ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details.LineDelegate
import ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details.LinkedNewsDelegate
import ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details.AttentionImageDelegate
import ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details.LogoDelegate
import ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details.DocumentDelegate
import ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details.ReferenceDelegate
import ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details.SharingDelegate
import ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details.QuoteDelegate
import ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details.TextDelegate
import unnamed.AppRateAdapter
import unnamed.AppRateController
import unnamed.AuthFacade
import unnamed.AutoSectionAdapter
import unnamed.CommentButtonAdapterDelegate
import unnamed.CommentListAdapter
import unnamed.CommentsController
import unnamed.CommentsEmptyDelegate
import unnamed.CommentsBlockTitleAdapter
import unnamed.CommentsTopBlockAdapter
import unnamed.CommentsPresenter
import unnamed.CommentsView
import unnamed.CommentsLoadingDelegate
import unnamed.CurrencyChartView
import unnamed.FileTransfer
import unnamed.FrameListener
import unnamed.LinkSelectionListener
import unnamed.ListenerRegistry
import unnamed.PagingAdapter
import unnamed.PageCache
import unnamed.PollImagesController
import unnamed.PollResultsLoader
import unnamed.PopularCommentsTitleAdapter
import unnamed.ResultView
import unnamed.SendPollUseCase
import unnamed.SpacerDelegate
import unnamed.ViewCallbacks
import unnamed.ViewsCounter
import unnamed.WebViewHolder
import unnamed.WidgetKind

/**
 * Most parameters are stored only to be handed to delegates in init, so swapping a shared instance
 * such as listener or fontController changes the behaviour of most rows. nextPageListener is not
 * kept here but passed to PagingAdapter. sourceIndex reaches only HeaderDelegate. adsStorage and
 * postAdsStorage share a type but are paired with different block ids from adsConfig, so
 * exchanging the two arguments would route each ad slot to the other storage.
 */
class NewsDetailsAdapter(
    private val listener: FrameListener,
    private val widgetListener: LinkSelectionListener,
    private val commentListener: CommentsView,
    private val testController: PageCache,
    private val yesNoTestController: ViewCallbacks,
    private val viewsCounter: ViewsCounter,
    private val fontController: CurrencyChartView,
    private val getPollDataInteractor: PollResultsLoader,
    private val sendPollDataInteractor: SendPollUseCase,
    private val authFacade: AuthFacade,
    private val glide: com.bumptech.glide.RequestManager,
    private val appRateController: AppRateController,
    private val autoController: CommentsPresenter,
    private val articleVotesController: CommentsController,
    private val listStateController: ScrollPositionStore,
    private val audioController: FileTransfer,
    nextPageListener: () -> Unit,
    private val adsStorage: AdsStorage,
    private val adsConfig: AppComponent,
    private val listController: ListenerRegistry,
    private val postAdsStorage: AdsStorage,
    private val adsUnitStorage: SliderAdSource,
    private val sourceIndex: Int,
    private val onAnswerWithPicturesClickListener: ResultView,
    private val pollImagesController: PollImagesController
) : PagingAdapter(nextPageListener), StickyHeaders {

    init {
        // The two AdsStorage-backed ad delegates differ only in the storage they receive and the
        // adsConfig block id paired with it: bannerBlockId for one, postBlockId for the other.
        delegateManager.addDelegate(AdsBannerDelegate())
        delegateManager.addDelegate(AdsStorageDelegate(adsStorage, adsConfig.bannerBlockId))
        delegateManager.addDelegate(SliderAdDelegate(adsUnitStorage))
        delegateManager.addDelegate(BannerAdsDelegate(postAdsStorage, adsConfig.postBlockId))

        // The article body delegates follow; most take the shared listener and fontController, and
        // the ones that show pictures also take glide.
        delegateManager.addDelegate(DisclaimerDelegate(glide))
        delegateManager.addDelegate(ParagraphDelegate(listener, fontController))
        delegateManager.addDelegate(
            ArticleFooterDelegate(
                listener,
                fontController,
                articleVotesController
            )
        )
        delegateManager.addDelegate(FootnoteDelegate(listener, fontController))
        delegateManager.addDelegate(TextDelegate(fontController))
        delegateManager.addDelegate(GalleryDelegate(listener, glide, fontController))
        delegateManager.addDelegate(PhotoDelegate(listener, fontController, glide))
        delegateManager.addDelegate(LogoDelegate(listener, glide))
        delegateManager.addDelegate(ClickableTextDelegate(listener, fontController))
        delegateManager.addDelegate(ImageDelegate(listener, fontController, glide))
        delegateManager.addDelegate(FeedbackDelegate(listener, fontController, glide))
        // PollDelegate receives both the loader and the sender of poll data together with
        // authFacade, the same authFacade later given to ImagesPollDelegate.
        delegateManager.addDelegate(
            PollDelegate(
                getPollDataInteractor,
                sendPollDataInteractor,
                authFacade,
                listener,
                glide
            )
        )
        delegateManager.addDelegate(QuoteDelegate())
        delegateManager.addDelegate(SubtitleDelegate())
        delegateManager.addDelegate(TableDelegate())
        // testController is passed to both TestItemDelegate and TestResultDelegate, so both rows
        // work against one controller instance.
        delegateManager.addDelegate(TestItemDelegate(testController, glide))
        delegateManager.addDelegate(
            TestResultDelegate(
                listener,
                testController,
                glide
            )
        )
        delegateManager.addDelegate(
            YesNoTestDelegate(
                listener,
                yesNoTestController,
                glide
            )
        )
        // HeaderDelegate is the only consumer of viewsCounter and sourceIndex.
        delegateManager.addDelegate(
            HeaderDelegate(
                listener,
                fontController,
                viewsCounter,
                sourceIndex
            )
        )
        delegateManager.addDelegate(WhitespaceDelegate())
        delegateManager.addDelegate(IframeAdapterDelegate(listener))
        delegateManager.addDelegate(EmptyStateDelegate())
        delegateManager.addDelegate(CustomWidgetDelegate())
        delegateManager.addDelegate(ContactDelegate())
        delegateManager.addDelegate(InsetDelegate())
        delegateManager.addDelegate(ReferenceDelegate(listener))
        delegateManager.addDelegate(InstagramDelegate(listener, glide))
        delegateManager.addDelegate(LinkedNewsDelegate(listener, fontController))
        delegateManager.addDelegate(BroadcastHeaderDelegate(listener))
        delegateManager.addDelegate(PostDelegate())
        delegateManager.addDelegate(VideoDelegate(listener, glide))
        // Every comment-related delegate from here on receives commentListener, and
        // CommentListAdapter and CommentsTopBlockAdapter additionally share listController and
        // fontController.
        delegateManager.addDelegate(CommentButtonAdapterDelegate(commentListener))
        delegateManager.addDelegate(CommentsBlockTitleAdapter(commentListener))

        delegateManager.addDelegate(PopularCommentsTitleAdapter(commentListener))
        delegateManager.addDelegate(LoadingDelegate())
        delegateManager.addDelegate(SpacerDelegate())

        delegateManager.addDelegate(
            CommentListAdapter(
                commentListener,
                listController,
                fontController
            )
        )
        delegateManager.addDelegate(CommentsEmptyDelegate())
        delegateManager.addDelegate(CommentsLoadingDelegate())
        delegateManager.addDelegate(
            CommentsTopBlockAdapter(
                commentListener,
                listController,
                fontController
            )
        )
        delegateManager.addDelegate(AppRateAdapter(appRateController))

        delegateManager.addDelegate(DocumentDelegate(listener, fontController))
        // AutoSectionAdapter is configured with WidgetKind.DETAILS and is the only delegate given
        // widgetListener and listStateController, the same store that saveState and restoreState
        // work through.
        delegateManager.addDelegate(
            AutoSectionAdapter(
                autoController,
                widgetListener,
                listStateController,
                WidgetKind.DETAILS
            )
        )
        delegateManager.addDelegate(AudioDelegate(audioController, glide))
        delegateManager.addDelegate(
            ImagesPollDelegate(
                onAnswerWithPicturesClickListener,
                fontController,
                pollImagesController, authFacade
            )
        )
        delegateManager.addDelegate(CardDelegate(listener, fontController))
        delegateManager.addDelegate(LineDelegate())
        delegateManager.addDelegate(DividerDelegate())
        delegateManager.addDelegate(AttentionImageDelegate())
        delegateManager.addDelegate(LeadDelegate(listener, fontController))
        delegateManager.addDelegate(SharingDelegate())
    }

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        return super.onFailedToRecycleView(holder)
    }

    /**
     * Resume runs after the superclass handles the attach, while the detach path pauses before
     * calling super, so a WebViewHolder is resumed only while its view is attached; holders of
     * other types are left untouched.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is WebViewHolder) {
            holder.onResume()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder is WebViewHolder) {
            holder.onPause()
        }
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * The possibly null bundle is forwarded as is, and any exception from restorePositions is
     * caught and dropped, so the caller never sees a failed restore.
     */
    fun restoreState(bundle: Bundle?) {
        try {
            listStateController.restorePositions(bundle)
        } catch (e: Exception) {
        }
    }

    /**
     * subList's end is exclusive, so removeRange(3, 2) computes endIndex 5, clears positions 3 and
     * 4, and then notifies a removal of 2 items at position 3. A negative or out-of-bounds range
     * makes subList throw before anything is cleared; the exception is dropped and no notification
     * is sent. A count of 0 clears nothing and notifies an empty range.
     */
    fun removeRange(startIndex: Int, count: Int) {
        try {
            val endIndex = startIndex + count
            items.subList(startIndex, endIndex).clear()
            notifyItemRangeRemoved(startIndex, count)
        } catch (e: Exception) {
        }
    }

    /**
     * Mirror of restoreState: positions are written into the bundle by listStateController, and
     * any exception is swallowed.
     */
    fun saveState(bundle: Bundle?) {
        try {
            listStateController.savePositions(bundle)
        } catch (e: Exception) {
        }
    }

    /**
     * The whole list is replaced in place with no notify call, so the RecyclerView shows the new
     * rows only after the caller issues a change notification.
     */
    fun setItems(model: List<Any>) {
        this.items.clear()
        this.items.addAll(model)
    }

    /**
     * An out-of-range position makes the list lookup throw, and that is caught and reported as not
     * sticky; within range, only the two comment-block title item types are pinned.
     */
    override fun isStickyHeader(position: Int): Boolean {
        return try {
            items[position] is CommentsBlockTitleItem
                    || items[position] is PopularCommentsBlockTitleItem
        } catch (e: Exception) {
            false
        }
    }

}
