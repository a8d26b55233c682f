/*
 * Inserts ad placeholder items into the news sections of a freshly loaded list when the user is
 * not registered. onListLoaded picks one of two spacing strategies from the is_landscape boolean
 * resource. Each strategy walks the list, copies the items of every TopNewsSectionItem, adds
 * AdPlaceholderItem entries to the copy and puts a new section at the same index. The caller's
 * list is changed in place, so there is no return value.
 */
package unnamed

import android.content.Context

class AdInserter(private val applicationContext: Context, private val preferencesFacade: SettingsStore2) : ListCallback<ListItem> {

    override fun onListLoaded(list: MutableList<ListItem>) {
        // Registered users get the list back untouched.
        val addAds = !preferencesFacade.isRegistered()
        if (addAds) {
            val isLandscape = applicationContext.resources.getBoolean(R.bool.is_landscape)
            if (isLandscape) {
                insertPlaceholdersEveryFifth(list)
            } else {
                insertPlaceholdersBeforeContent(list)
            }
        }
    }

    private fun insertPlaceholdersEveryFifth(list: MutableList<ListItem>) {
        // Any exception ends the walk without a report, and sections already replaced stay
        // replaced.
        try {
            // The size is read once, which holds because each removeAt is followed by an add at
            // the same index, so the list never grows or shrinks.
            val listSize = list.size
            if (listSize > 0) {
                var i = 0
                do {
                    if (list[i] is TopNewsSectionItem) {
                        val section = list[i]
                        val copy = section.items.toMutableList()
                        // each inserted placeholder shifts the following positions by one
                        var inserted = 0
                        // The range is built from the copy's size before any insert, so it covers
                        // original indices only. With 12 items, positions 5 and 9 give inserts at
                        // 5 and 10, since 9 is shifted by the earlier insert.
                        for (position in 5 until copy.size step 4) {
                            copy.add(inserted + position, AdPlaceholderItem())
                            inserted++
                        }
                        list.removeAt(i)
                        list.add(i, TopNewsSectionItem(copy as ArrayList, section.sectionIdMap))
                    }
                    i++
                } while (i < listSize)
            }
        } catch (ignored: Exception) {

        }
    }

    private fun insertPlaceholdersBeforeContent(list: MutableList<ListItem>) {
        try {
            val listSize = list.size
            if (listSize > 0) {
                var i = 0
                do {
                    if (list[i] is TopNewsSectionItem) {
                        val section = list[i]
                        val copy = section.items.toMutableList()
                        val copySize = section.items.size
                        var available = 0
                        var inserted = 0
                        // Index 0 is never checked, and the loop reads the original items while
                        // inserting into the copy.
                        var j = 1
                        while (j < copySize) {
                            if (section.items[j] is ContentItem) {
                                // a placeholder before every fourth content item
                                if (available % 4 == 0) {
                                    // as in NativeAdInserter, a slot before the start goes after the item
                                    val position = j + inserted
                                    // Example with a header and then six content items: j=1 gives
                                    // position 1, too low, so the placeholder lands at 2; j=5,
                                    // with one earlier insert, gives position 6 and lands at 4.
                                    copy.add(if (position - 2 >= 0) position - 2 else position + 1, AdPlaceholderItem())
                                    inserted += 1
                                }
                                available += 1
                            }
                            j++
                        }
                        list.removeAt(i)
                        list.add(i, TopNewsSectionItem(copy as ArrayList, section.sectionIdMap))
                    }
                    i++
                } while (i < listSize)
            }
        } catch (ignored: Exception) {

        }
    }

}
