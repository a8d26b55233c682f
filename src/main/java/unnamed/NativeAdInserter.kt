/*
 * For users who are not registered, inserts ad placeholders into the top-news sections of a loaded
 * feed. Each TopNewsSectionItem's items are copied, placeholders go into the copy, and a new
 * section with the same id map replaces the old one at the same index.
 */
package unnamed

class NativeAdInserter(private val preferencesFacade: SettingsStore2) : ListCallback<FeedSection> {

    override fun onListLoaded(list: MutableList<FeedSection>) {
        if (!preferencesFacade.isRegistered()) {
            try {
                val listSize = list.size
                if (listSize > 0) {
                    for (i in 0 until listSize) {
                        if (list[i] is TopNewsSectionItem) {
                            val topNewsSectionItem = list[i] as TopNewsSectionItem
                            val copyTopNew = topNewsSectionItem.items.toMutableList()


                            // counts content items seen; an ad slot is considered at every fourth one
                            var contentCount = 0
                            var adCount = 0
                            val size = topNewsSectionItem.items.size
                            if (1 < size) {
                                for (j in 1 until size) {
                                    if (topNewsSectionItem.items[j] is ContentItem) {
                                        try {
                                            if (contentCount % 4 == 0) {
                                                // Scanning starts at index 1, and adCount shifts the
                                                // index past placeholders already added. Example: a
                                                // first ContentItem at j=1 gives 1, too small to
                                                // subtract 2 from, so it becomes 2; a fifth
                                                // ContentItem at j=5 gives 5+1-2=4.
                                                var adPosition = j + adCount

                                                if (adPosition - 2 >= 0)
                                                    adPosition -= 2
                                                else
                                                    adPosition += 1

                                                // Reaching 4 ends this section's scan, so in the
                                                // example above only one placeholder is added.
                                                if (adPosition == 4) break

                                                // An index past the copy's end throws; the catch
                                                // below skips that slot while contentCount still
                                                // advances.
                                                copyTopNew.add(adPosition, AdPlaceholderItem())
                                                adCount++
                                            }
                                        } catch (e: java.lang.Exception) {
                                            "ee " + e
                                        }
                                        contentCount++
                                    }
                                }
                            }

                            // Removing and re-adding at i keeps the list size unchanged, so the
                            // outer loop's indices stay valid.
                            list.removeAt(i)
                            list.add(i, TopNewsSectionItem(copyTopNew as ArrayList, topNewsSectionItem.sectionIdMap))
                        }

                    }
                }
            } catch (e: java.lang.Exception) {
                "ee2 " + e
            }

        }
    }
}
