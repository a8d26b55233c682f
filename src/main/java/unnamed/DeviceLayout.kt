/*
 * Turns a section's items into SectionItems, each paired with a SectionLayoutBinder that gives its
 * position in the section. PHONE, TABLET_PORT and DEFAULT use the shared per-item rules, while
 * TABLET_LAND turns a TopNewsSectionItem into one item that covers the whole section.
 */
package unnamed

enum class DeviceLayout {
    PHONE,
    TABLET_PORT,
    TABLET_LAND {
        // A TopNewsSectionItem becomes a single SectionItem that wraps the section itself at
        // SECTION; any other source falls back to the per-item rules.
        override fun layoutItems(section: ItemSource2): List<SectionItem> {
            return if (section is TopNewsSectionItem) {
                buildTopNews(section)
            } else super.layoutItems(section)

        }

        private fun buildTopNews(section: TopNewsSectionItem): List<SectionItem> {
            return listOf(
                    SectionItem(section, SectionLayoutBinder(SectionPosition.SECTION, AnchorPosition.NONE))
            )

        }
    },
    DEFAULT;

    /**
     * Calls createItem for each item in order, passing its index and the list size; an empty list
     * gives an empty result.
     */
    open fun layoutItems(section: ItemSource2): List<SectionItem> {
        val items = section.items
        val out = ArrayList<SectionItem>()
        val count = items.size
        if (count > 0) {
            var counter = 0
            while (counter < count) {
                out.add(createItem(items[counter], counter, items.size))
                counter++
            }
        }
        return out
    }

    protected open fun createItem(newsItem: Item2, index: Int, count: Int): SectionItem {
        // Item types are checked before position, so an ad placeholder, widget section, content
        // bundle or empty source keeps its own position wherever it sits. For three plain items,
        // indexes 0, 1 and 2 give FIRST, MIDDLE and LAST; a lone item gives SINGLE.
        return when {
            newsItem is AdPlaceholderItem -> SectionItem(newsItem, SectionLayoutBinder(SectionPosition.BANNER, AnchorPosition.NONE))
            newsItem is WidgetSectionItem -> SectionItem(newsItem, SectionLayoutBinder(SectionPosition.WIDGET_SECTION, AnchorPosition.NONE))
            newsItem is ContentBundle -> SectionItem(newsItem, SectionLayoutBinder(SectionPosition.WIDGET, AnchorPosition.NONE))
            newsItem is EmptyItemSource -> SectionItem(newsItem, SectionLayoutBinder(SectionPosition.NONE, AnchorPosition.NONE))
            index == 0 && count == 1 -> SectionItem(newsItem, SectionLayoutBinder(SectionPosition.SINGLE, AnchorPosition.NONE))
            index == 0 -> SectionItem(newsItem, SectionLayoutBinder(SectionPosition.FIRST, AnchorPosition.NONE))
            index > 0 && index < count - 1 -> SectionItem(newsItem, SectionLayoutBinder(SectionPosition.MIDDLE, AnchorPosition.NONE))
            index == count - 1 -> SectionItem(newsItem, SectionLayoutBinder(SectionPosition.LAST, AnchorPosition.NONE))
            else -> SectionItem(newsItem, SectionLayoutBinder(SectionPosition.NONE, AnchorPosition.NONE))
        }
    }


}
