/*
 * Picks the NewsNavigator by device type: NewsNavigatorImpl on tablets, NewsNavigatorImpl1
 * otherwise.
 */
package unnamed

import android.content.Context

object LayoutProviderFactory {

    fun create(context: Context): NewsNavigator {
        return if (context.isTablet())
            NewsNavigatorImpl() else NewsNavigatorImpl1()
    }

}
