package unnamed

import android.content.SharedPreferences
import ru.fenroria.news.lib.core.entity.ScrollController

/** What the bottom-bar component takes from the core graph and the network (config) component. */
interface MainDependencies {
    fun preferencesFacade(): PreferencesFacade
    fun feedContainerStore(): FeedContainerStore
    fun appRateController(): AppRateController
    fun scrollController(): ScrollController
    fun stateHolder(): StateHolder
    fun billing(): Analytics
    fun sharedPreferences(): SharedPreferences
}
