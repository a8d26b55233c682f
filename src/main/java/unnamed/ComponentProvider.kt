package unnamed

import android.app.Activity
import ru.fenroria.news.NuevoApp

/** The navigation component of the activity's application. */
object ComponentProvider {
    fun getComponent(activity: Activity): FeatureComponent = (activity.application as NuevoApp).getNavigation()
}
