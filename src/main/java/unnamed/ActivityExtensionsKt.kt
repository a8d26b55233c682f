package unnamed

import android.app.Activity
import ru.fenroria.news.lib.core.CoreApp

/**
 * Throws ClassCastException unless the application is a CoreApp whose content component is a
 * ContentComponent.
 */
fun Activity.getCoreAppComponent(): ContentComponent {
    return (application as CoreApp).contentComponent as ContentComponent
}
