package unnamed

/**
 * Layout types
 */
internal enum class SectionLayout {
    PHONE,
    TABLET,
    TABLET_LARGE {
        /**
         * Compose top news and ads to the content item
         *
         * @return new layout
         */
        override fun arrangeSections(list: List<ListItem>): List<ListItem> {
            val newSectionList = arrayListOf<ListItem>()

            // Sorted by original index of each AdGroupItem, so firstKey() and lastKey() give the
            // first and last group positions.
            val adPlaceholderPositionList = sortedMapOf<Int, ListItem>()
            val existingAdSectionList = hashMapOf<Long, NewsDetails2>()
            val topNewsSectionList = hashMapOf<Long, NewsDetails2>()
            for (i in list.indices) {
                if (list[i] is AdGroupItem) {
                    adPlaceholderPositionList[i] = list[i]
                }
            }
            var topNewsCount = 0
            var topicHeaderItem: DividerItem? = null
            var items: List<SectionEntry>? = null

            for (i in list.indices) {
                when (val item = list[i]) {
                    is TopNewsItem -> {
                        topNewsCount++
                        existingAdSectionList.putAll(item.sectionIdMap)
                        items = item.items
                    }
                    is AdPlaceholderItem -> {
                        // Without any AdGroupItem the placeholder stays in place. Placeholders
                        // before the last group are merged into it;
                        // later ones stay in place.
                        if (adPlaceholderPositionList.isNotEmpty() && adPlaceholderPositionList.lastKey() > i) {
                            adPlaceholderPositionList[i] = item
                        } else {
                            newSectionList.add(item)
                        }
                    }
                    is AdGroupItem -> {
                        topNewsSectionList.putAll(item.sectionIdMap)
                    }
                    is DividerItem -> {
                        newSectionList.add(item)
                        topicHeaderItem = item
                    }
                    else -> {
                        newSectionList.add(item)
                    }
                }
            }

            // The first group's index, shifted back by the TopNewsItems before it, which are never copied.
            // Example: group at 3 with one TopNewsItem gives 2. -1 means no group was found.
            var insertIndex = if (adPlaceholderPositionList.isNotEmpty())
                adPlaceholderPositionList.firstKey() - list.subList(0, adPlaceholderPositionList.firstKey()).count { it is TopNewsItem } else -1
            val topNews = arrayListOf<SectionEntry>()
            val newsAndAdItems = arrayListOf<SectionEntry>()
            // Entries of all groups and merged placeholders, joined in original index order.
            for ((_, value) in adPlaceholderPositionList) {
                topNews.addAll(value.items)
            }
            // The first entry is kept as is; later ContentItems are rewrapped as
            // ArticleSectionItem.
            topNews.forEachIndexed { index, item ->
                if (index == 0) {
                    newsAndAdItems.add(item)
                } else {
                    if (item is ContentItem) {
                        newsAndAdItems.add(ArticleSectionItem(item.newsDetails))
                    } else {
                        newsAndAdItems.add(item)
                    }
                }
            }

            // Maps from TopNewsItem are merged only when the last TopNewsItem had items, and they
            // overwrite group keys on conflict.
            if (!items.isNullOrEmpty()) {
                topNewsSectionList.putAll(existingAdSectionList)
            }
            if (insertIndex != -1) {
                if (topicHeaderItem != null) {
                    newSectionList.remove(topicHeaderItem)
                    newsAndAdItems.add(0, topicHeaderItem)
                    // With a divider, the divider heads the merged group, which is then always put
                    // at index 2, or at the end when the list holds fewer than two items.
                    insertIndex = minOf(2, newSectionList.size)
                }
                newSectionList.add(
                    insertIndex,
                    AdGroupItem(newsAndAdItems, topNewsSectionList, placeholders = items ?: emptyList())
                )
            }

            return newSectionList
        }
    },
    DEFAULT;

    /**
     * Default implementation
     *
     * @return same list that was passed
     */
    open fun arrangeSections(list: List<ListItem>): List<ListItem> = list
}
