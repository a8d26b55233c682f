package unnamed

import android.app.Activity
import ru.fenroria.news.lib.core.CoreApp

/**
 * Throws ClassCastException unless the application is a CoreApp whose component is an
 * AppComponent.
 */
fun Activity.getCoreAppComponent(): AppComponent {
    return (application as CoreApp).getComponent() as AppComponent
}
