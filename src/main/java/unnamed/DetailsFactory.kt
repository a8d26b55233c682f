/*
 * Turns one NewsDetails2 into the flat, ordered list of blocks a details screen shows, plus the
 * photos found in that list. build rejects removed details. buildDetailsItems assembles header,
 * body, live posts, related cards, notices and footer through addHeaderBlocks. It then appends a
 * rating item, the link group, a divider and ad slots, and passes the list to the ads callback.
 * collectImages walks the finished list, the compact flag only changes where each post's subtitle
 * goes, and the preferences decide ad insertion and the extra lead paragraphs.
 */
package unnamed

import java.util.ArrayList
import ru.fenroria.news.lib.core.entity.DoublePhotoDetailItem

class DetailsFactory(private val compact: Boolean) : DetailsBuilder {

    private fun addAdIfNeeded(
        index: Int,
        details: MutableList<Block>,
        ng: PreferencesFacade,
    ) {
        // Ads go only to unregistered users, before every tenth post but never the first: 25 posts
        // get ads before indexes 10 and 20.
        val showAd = !ng.isRegistered()
        if (showAd && index != 0 && index % 10 == 0) {
            details.add(BannerAdItem())
        }
    }

    private fun addFooterBlock(newsDetails: NewsDetails2, details: MutableList<Any>) {
        buildTagGroup(newsDetails)
            ?.let(details::add)
    }

    private fun insertDivider(itemHeader: String, details: MutableList<Any>) {
        // The divider lands right after the last TestItem; with none present the list is left
        // unchanged.
        var addPlace = details
            .indexOfLast {  item -> item is TestItem }

        if (addPlace != -1 && addPlace < details.size) {
            addPlace += 1
            details.add(addPlace, DividerItem(itemHeader))
        }
    }

    private fun buildRelatedItems(newsDetails: NewsDetails2): List<Block> {
        // No cards means no trailing EmptyOutcomeHandler either.
        if (newsDetails.cardList.isEmpty()) {
            return emptyList()
        }
        val relatedDetails = mutableListOf<Block>()
        for (card in newsDetails.cardList) {
            // Each card becomes a header item with an empty list, followed by that card's own
            // blocks.
            relatedDetails.add(CardItem(card.id, card.header, emptyList()))
            relatedDetails.addAll(card.details)
        }
        relatedDetails.add(EmptyOutcomeHandler())
        return relatedDetails
    }

    private fun buildFooter(newsDetails: NewsDetails2): FooterItem {
        // Authors are joined with the default ", " separator.
        val authors = if (newsDetails.authors.isEmpty()) ""
        else newsDetails.authors.joinToString(transform = CharSequence::toString)
        return FooterItem(
            authors,
            newsDetails.viewsCount,
            newsDetails.commercialLabel,
            newsDetails.tags,
            buildFooterInfo(newsDetails)
        )
    }

    private fun buildFooterInfo(newsDetails: NewsDetails2) =
        VotesContainer(
            newsDetails.votes,
            "",
            newsDetails.updateTimeStamp
        )

    private fun collectImages(details: List<Any?>?): List<DetailsPhotoItem> {
        val images = mutableListOf<DetailsPhotoItem>()
        // A null or empty input yields an empty list.
        if (details.isNullOrEmpty()) return images
        for (detail in details) {
            when (detail) {
                is ImagesPollItem -> images.addAll(detail.answers.map {
                    DetailsPhotoItem(
                        it.url,
                        "",
                        "",
                        it.width,
                        it.height,
                        imageType = it.type
                    )
                })
                is DetailsPhotoItem -> images.add(detail)
                is DoublePhotoDetailItem -> images.addAll(listOf(detail.left, detail.right))
                is GalleryItem -> images.addAll(detail.photos)
            }
        }
        // Positions are written into the photo objects themselves, counting from 0 across all
        // sources. For example, a double photo then a three-photo gallery get positions 0 to 4.
        images.forEachIndexed { index, photo -> photo.position = index }
        return images
    }

    private fun buildHeader(newsDetails: NewsDetails2) = ArticleHeaderItem(
        title = newsDetails.title,
        commentsCount = newsDetails.commentsCount,
        viewsCount = newsDetails.viewsCount,
        date = newsDetails.publishAt,
        subHeader = cleanHtml(newsDetails.subheader),
        formats = newsDetails.formats,
        rubrics = newsDetails.rubrics,
        labels = newsDetails.themes
    )

    private fun buildTagLinks(newsDetails: NewsDetails2, ng: PreferencesFacade): List<Block> {
        return try {
            val leadList = newsDetails.leadList
            // Lead paragraphs are shown only when the list is non-empty and the user id equals
            // 478.
            if (leadList.isEmpty() || ng.getUserId() != 478)
                emptyList<Block>()
            else
                leadList.map { ParagraphItem(
                    text = ((it as ParagraphDetailItem)).text
                ) }
        } catch (e: Exception) {
            // Any failure, including a lead item that is not a ParagraphDetailItem, drops all lead
            // paragraphs.
            emptyList()
        }
    }
    private fun buildTagGroup(newsDetails: NewsDetails2): LinkedNewsBlock? {
        val links = newsDetails.links
        return if (links.isEmpty()) null
        else LinkedNewsBlock("", links.map { Link(cleanHtml(it.url), it.title) })
    }

    private fun buildPostItems(newsDetails: NewsDetails2, order: ListOrder, ng: PreferencesFacade): List<Block> {
        if (newsDetails.posts.isEmpty()) return emptyList()

        val postDetails = mutableListOf<Block>()
        val posts = newsDetails.posts
        // For reversed order, the active flag is the opposite of isStarted.
        val isActive = if (order == ListOrder.REVERSED) !newsDetails.isStarted else newsDetails.isStarted
        postDetails.add(BroadcastHeader(newsDetails.isStarted, isActive))
        when (order) {
            ListOrder.DEFAULT -> posts.forEachIndexed { index, post ->
                addAdIfNeeded(index, postDetails, ng)
                addPostBlocks(postDetails, post)
            }
            else -> {
                val count = posts.size
                for (i in (count -1).downTo(0)) {
                    // The ad index counts in display order: with 3 posts, posts[2] is shown first
                    // with index 0.
                    addAdIfNeeded(count - 1 - i, postDetails, ng)
                    addPostBlocks(postDetails, posts[i])
                }
            }
        }
        return postDetails
    }

    private fun addPostBlocks(postDetails: MutableList<Block>, post: Post) {
        // In compact mode the subtitle rides inside PostItem. Otherwise PostItem gets an empty
        // subtitle, and a non-empty one follows the post's blocks as a FootnoteItem.
        if (compact) {
            postDetails.apply {
                add(
                    PostItem(
                        post.id,
                        post.publishAt,
                        post.url,
                        post.subtitle
                    )
                )
                addAll(post.details)
            }
        } else {
            postDetails.apply {
                add(
                    PostItem(
                        post.id,
                        post.publishAt,
                        post.url,
                        ""
                    )
                )
                addAll(post.details)
                if (post.subtitle.isNotEmpty()) {
                    add(
                        FootnoteItem(
                            text = post.subtitle
                        )
                    )
                }
            }
        }
    }

    /**
     * "&nbsp;" is replaced before "&nbsp" so that no stray semicolon is left.
     */
    private fun cleanHtml(content: String?) =
        if (content.isNullOrEmpty()) ""
        else content.replace("\r", " ").replace("\n", " ").replace("&nbsp;", " ").replace("&nbsp", " ")

    private fun buildDetailsItems(
            newsDetails: NewsDetails2?,
            order: ListOrder,
            adsHandler: ListCallback<Any>,
            ng: PreferencesFacade,
    ): List<Any> {
        // Null details give an empty list and the ads callback is not called.
        return if (newsDetails == null) emptyList()
        else {
            val details = ArrayList<Any>()
            addHeaderBlocks(details, newsDetails, order, ng)
            details.add(AppRateItem())
            addFooterBlock(newsDetails, details)
            // Runs after all blocks are added, so it can find the last TestItem anywhere in the
            // list.
            insertDivider(newsDetails.title, details)
            details.add(SliderAdItem())
            if (!newsDetails.isCommercial) {
                // The callback receives the very list that is returned, so any change it makes
                // appears in the result.
                adsHandler.onListLoaded(details)
            }
            details
        }
    }

    private fun addHeaderBlocks(
            list: MutableList<Any>,
            newsDetails: NewsDetails2,
            order: ListOrder,
            ng: PreferencesFacade,
    ) {
        list.add(buildHeader(newsDetails))
        list.addAll(buildTagLinks(newsDetails, ng))
        list.addAll(newsDetails.detailsList)
        list.addAll(buildPostItems(newsDetails, order, ng))
        list.addAll(buildRelatedItems(newsDetails))
        if (newsDetails.isBaa) {
            list.add(AttentionConsumerImageItem(true))
        }
        if (newsDetails.isContraindications) {
            list.add(AttentionConsumerImageItem(showContraindications = true))
        }
        if (newsDetails.sourceAndAuthors.isNotEmpty()) {
            list.add(FootnoteItem(newsDetails.sourceAndAuthors))
        }
        list.add(buildFooter(newsDetails))
    }

    override fun build(
        newsDetailsContainer: DetailsContainer,
        order: ListOrder,
        adsHandler: ListCallback<Any>,
        preferencesFacade: PreferencesFacade,
    ): PreparedNewsDetails {
        if (newsDetailsContainer.details.isRemoved)
            // Removed details are refused before anything is built.
            throw IllegalStateException()
        val details = buildDetailsItems(newsDetailsContainer.details, order, adsHandler, preferencesFacade)
        return PreparedNewsDetails(
            details = newsDetailsContainer.details,
            items = details,
            images = collectImages(details))
    }
}
