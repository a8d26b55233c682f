/*
 * Adds a BannerItem every twenty positions, in place, when the user is not registered and the
 * enabled flag is set. Otherwise the list is left unchanged.
 */
package unnamed

class PlaceholderInserter(
    private val preferencesFacade: SettingsStore2,
    private val enabled: Boolean
) : ListCallback<Item2> {

    override fun onListLoaded(list: MutableList<Item2>) {
        if (!preferencesFacade.isRegistered() && enabled) {
            var i = 2
            // Already inserted placeholders (ad rows, BannerItem) shift the following positions
            var inserted = 0
            // The size is taken before inserting, so the added banners don't extend the loop. With
            // 45 items, banners go in at 2, 23 and 44, ahead of original items 2, 22 and 42.
            val s = list.size
            while (i < s) {
                list.add(i + inserted, BannerItem())
                inserted++
                i += 20
            }
        }
    }
}
