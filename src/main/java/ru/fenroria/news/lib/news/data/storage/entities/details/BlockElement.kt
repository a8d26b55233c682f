/*
 * Keeps one block of a details record in Realm as a holder with a nullable slot for each block
 * kind. parseToDetailItem reads the slots in a fixed priority order and turns the first filled one
 * into a Block for display. cascadeDelete removes the filled slots and then the holder itself.
 * Both methods need a live managed object, and cascadeDelete must run inside a Realm write
 * transaction.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmObject
import unnamed.AdsBannerItem
import unnamed.Block
import unnamed.Cascadable
import unnamed.CustomWidgetDetailItem
import unnamed.DisclaimerDetailItem
import unnamed.IFrameDetailItem
import unnamed.InsetDetailItem
import unnamed.OpinionDisclaimerDetailItem
import unnamed.ParagraphDetailItem
import unnamed.QuoteItem
import unnamed.ReferenceDetailItem
import unnamed.SubtitleDetailItem
import unnamed.TableDetailItem
import unnamed.TwitterDetailItem
import unnamed.WhitespaceDetailItem
import unnamed.toAudioItem
import unnamed.toDocumentItem
import unnamed.toDoublePhotoItem
import unnamed.toFeedbackItem
import unnamed.toGalleryItem
import unnamed.toGifItem
import unnamed.toImagesPollItem
import unnamed.toInstagramItem
import unnamed.toLogoItem
import unnamed.toPhotoItem
import unnamed.toPollItem
import unnamed.toTestItem
import unnamed.toVideoItem
import unnamed.toYesNoTestItem

/**
 * Base storage model of item in details data
 */
@Suppress("unused", "PropertyName")
open class BlockElement(
    var adsBanner: AdsBannerStoredObject? = null,
    var audio: AudioStoredObject? = null,
    var customWidget: CustomWidgetStoredObject? = null,
    var detailsPhoto: PhotoStoredObject? = null,
    var disclaimer: DisclaimerStoredObject? = null,
    var doublePhoto: DoublePhotoStoredObject? = null,
    var document: DocumentStoredObject? = null,
    var gallery: GalleryStoredObject? = null,
    var gif: GifStoredObject? = null,
    var iframe: IFrameStoredObject? = null,
    var instagram: InstagramStoredObject? = null,
    var logo: LogoStoredObject? = null,
    var paragraph: ParagraphStoredObject? = null,
    var poll: PollStoredObject? = null,
    var quote: QuoteStoredObject? = null,
    var inset: InsetStoredObject? = null,
    var opinionDisclaimer: OpinionDisclaimerStoredObject? = null,
    var reference: ReferenceStoredObject? = null,
    var subtitle: SubtitleStoredObject? = null,
    var test: TestStoredObject? = null,
    var yesNoTest: YesNoTestStoredObject? = null,
    var table: TableStoredObject? = null,
    var twitter: TwitterStoredObject? = null,
    var video: VideoStoredObject? = null,
    var whitespace: WhitespaceStoredObject? = null,
    var feedback: FeedbackStoredObject? = null,
    var imagesPoll: ImagesPollStoredObject? = null
) : RealmObject(), Cascadable {

    /**
     * Removes every filled slot, then this holder. The audio, doublePhoto, gallery, poll, test and
     * yesNoTest slots go through their own cascadeDelete, and all other slots are removed with
     * deleteFromRealm. The safe calls skip empty slots, so a holder with a single filled slot
     * deletes just that slot and itself.
     */
    override fun cascadeDelete() {

        adsBanner?.deleteFromRealm()
        audio?.cascadeDelete()
        customWidget?.deleteFromRealm()
        detailsPhoto?.deleteFromRealm()
        disclaimer?.deleteFromRealm()
        doublePhoto?.cascadeDelete()
        document?.deleteFromRealm()
        gallery?.cascadeDelete()
        gif?.deleteFromRealm()
        iframe?.deleteFromRealm()
        instagram?.deleteFromRealm()
        inset?.deleteFromRealm()
        logo?.deleteFromRealm()
        quote?.deleteFromRealm()
        opinionDisclaimer?.deleteFromRealm()
        paragraph?.deleteFromRealm()
        poll?.cascadeDelete()
        reference?.deleteFromRealm()
        subtitle?.deleteFromRealm()
        test?.cascadeDelete()
        table?.deleteFromRealm()
        twitter?.deleteFromRealm()
        video?.deleteFromRealm()
        whitespace?.deleteFromRealm()
        yesNoTest?.cascadeDelete()
        feedback?.deleteFromRealm()
        imagesPoll?.deleteFromRealm()

        // Must come last, because once the holder is deleted its fields can no longer be read, so
        // deleting the slots afterwards would fail.
        deleteFromRealm()
    }

    /**
     * Returns the item for the first filled slot in this order, which differs from the field
     * order. When several slots are set, the earlier check wins: a holder with both paragraph and
     * quote yields a ParagraphDetailItem, and feedback is checked before disclaimer. Missing text
     * fields become empty strings rather than null.
     */
    fun parseToDetailItem(): Block? {
        // Only the slot's presence matters here, and no stored field is read, as with whitespace
        // below.
        adsBanner?.let { return AdsBannerItem() }
        audio?.let { return it.toAudioItem() }
        customWidget?.let { return CustomWidgetDetailItem(it.source ?: "") }
        detailsPhoto?.let { return it.toPhotoItem() }
        feedback?.let { return it.toFeedbackItem() }
        disclaimer?.let { return DisclaimerDetailItem(it.source ?: "") }
        doublePhoto?.let { return it.toDoublePhotoItem() }
        document?.let { return it.toDocumentItem() }
        gallery?.let { return it.toGalleryItem() }
        gif?.let { return it.toGifItem() }
        // Each of source, caption and author falls back to an empty string separately, so one
        // missing value does not blank the others.
        iframe?.let { return IFrameDetailItem(it.source ?: "", it.caption ?: "", it.author ?: "") }
        logo?.let { return it.toLogoItem() }
        paragraph?.let { return ParagraphDetailItem(it.text ?: "") }
        poll?.let { return it.toPollItem() }
        quote?.let { return QuoteItem(it.author ?: "", it.text ?: "") }
        inset?.let { return InsetDetailItem(it.text ?: "") }
        // An instagram block without url falls through to the next kinds
        instagram?.takeIf { it.url != null }?.let { return it.toInstagramItem() }
        reference?.let { return ReferenceDetailItem(it.text ?: "") }
        subtitle?.let { return SubtitleDetailItem(it.text ?: "") }
        test?.let { return it.toTestItem() }
        yesNoTest?.let { return it.toYesNoTestItem() }
        whitespace?.let { return WhitespaceDetailItem() }
        video?.let { return it.toVideoItem() }
        table?.let { return TableDetailItem(it.tableHtml ?: "") }
        // The stored id is passed as it is, with no empty-string fallback like the text-based
        // kinds.
        twitter?.let { return TwitterDetailItem(it.id) }
        opinionDisclaimer?.let { return OpinionDisclaimerDetailItem(it.text ?: "") }
        imagesPoll?.let { return it.toImagesPollItem() }

        // Reached when no slot is filled, or when the only filled slot is an instagram block
        // without url.
        return null
    }
}
