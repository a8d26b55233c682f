/*
 * Adds ad items to a loaded list unless ads are hidden: at most one banner, placed by the first
 * header, footer, paragraph pair or divider found, then a native item or placeholder appended at
 * the end.
 */
package unnamed

class AdsInjectingListCallback(
        private val placement: Int,
        private val hideAds: Boolean
) : ListCallback<Any> {

    override fun onListLoaded(list: MutableList<Any>) {
        if (!hideAds) {
            try {
                // The last index is left out so list[i + 1] stays in range; an empty or one-item
                // list skips the loop.
                val listSize = list.count() - 1
                qLoop@ for (i in 0 until listSize) {
                    // A header or footer at index 0 has no previous item, so it is treated as not
                    // following a spacer.
                    if (list[i] is BroadcastHeader || list[i] is BroadcastFooter) {
                        // A header or footer right after a spacer stops the search with no banner.
                        if (i > 0 && list[i - 1] is SpacerItem) {
                            break@qLoop
                        } else {
                            list.add(i, AdsBannerItem())
                            break@qLoop
                        }
                    } else if (list[i] is ParagraphDetailItem && list[i + 1] is ParagraphDetailItem) {
                        list.add(i + 1, AdsBannerItem())
                        break@qLoop
                    } else if (list[i] is DividerItem) {
                        list.add(i, AdsBannerItem())
                        break@qLoop
                    }
                }
            } catch (e: Exception) {
            }
            // Placement 478 gets a native item at the end; any other gets placeholder 1.
            if (placement == 478) {
                list.add(AdsNativeItem())
            } else {
                list.add(AdsPlaceholderItem(1))
            }
        }
    }
}
