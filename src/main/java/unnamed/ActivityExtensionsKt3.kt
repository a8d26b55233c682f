/*
 * Gets the app-wide NewsComponent by casting the application and then its component.
 */
package unnamed

import android.app.Activity
import ru.fenroria.news.lib.core.CoreApp

fun Activity.getCoreComponent(): NewsComponent {
    return (application as CoreApp).getComponent() as NewsComponent
}
