package unnamed

/**
 * The bottom bar's tabs (BottomNavConfig): each shown tab's index in the bar, and the tab at an
 * index. A tab the build does not show has a negative id.
 */
interface TabsContainer {
    val newsId: Int
    val weatherId: Int
    val profileId: Int
    val exchangeId: Int

    fun getScreenId(screen: TabItem): Int
    fun hasScreen(screen: TabItem): Boolean
    fun getScreenById(id: Int): TabItem

    fun indexOf(tab: TabItem): Int = getScreenId(tab)
    fun getTab(index: Int): TabItem = getScreenById(index)
}
