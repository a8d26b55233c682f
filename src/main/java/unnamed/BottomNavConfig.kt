/*
 * Maps each TabItem to a numeric tab id and back. Only NEWS, WEATHER and PROFILE get non-negative
 * ids, matching the three entries in tabs. EXCHANGE and AFISHA get negative ids, which hasScreen
 * reads as "no tab".
 */
package unnamed

class BottomNavConfig : TabsContainer {

    override val newsId = 0
    override val weatherId = 1
    override val profileId = 2
    /**
     * Negative ids mark screens that have no tab here; they must not collide with the ids 0 to 2.
     */
    override val exchangeId = -1
    val afishaId = -2

    private val tabs = listOf(
            TabData(R.drawable.selector_tab_menu_news, R.string.tab_news),
            TabData(R.drawable.selector_tab_menu_weather, R.string.tab_weather),
            TabData(R.drawable.selector_tab_menu_profile, R.string.tab_profile)
    )


    override fun getScreenId(screen: TabItem) = when (screen) {
        TabItem.NEWS -> newsId
        TabItem.WEATHER -> weatherId
        TabItem.EXCHANGE -> exchangeId
        TabItem.AFISHA -> afishaId
        TabItem.PROFILE -> profileId
    }

    override fun hasScreen(screen: TabItem): Boolean {
        // For example, EXCHANGE maps to -1, so this returns false.
        return getScreenId(screen) >= 0
    }

    /**
     * Any id not listed falls back to NEWS, so getScreenById(5) gives NEWS. Note that -1 and -2
     * still map back to EXCHANGE and AFISHA.
     */
    override fun getScreenById(id: Int) = when (id) {
        newsId -> TabItem.NEWS
        weatherId -> TabItem.WEATHER
        exchangeId -> TabItem.EXCHANGE
        afishaId -> TabItem.AFISHA
        profileId -> TabItem.PROFILE
        else -> TabItem.NEWS
    }
}
