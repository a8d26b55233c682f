/*
 * Gets the ProfileComponent from the application, which must be a CoreApp, or the casts throw.
 */
package unnamed

import android.app.Activity
import ru.fenroria.news.lib.core.CoreApp

val Activity.component: ProfileComponent
    get() {
        return (application as CoreApp).profileComponent as ProfileComponent
    }
