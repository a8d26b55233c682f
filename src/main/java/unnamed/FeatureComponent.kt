package unnamed

import ru.fenroria.news.lib.core.Preferences
import ru.fenroria.news.navigation.presentation.ui.activity.BottomBarNavigationActivity

/**
 * The navigation feature as the app and its activity reach it (NuevoApp.getNavigation): the push
 * manager (NuevoApp.timer) and the activity's injection.
 */
interface FeatureComponent {
    val timer: Preferences

    fun inject(activity: BottomBarNavigationActivity)
}
